/*
 * Holds a crop region, as fractions of the source bitmap's size, plus an extra scale factor.
 */
package taxo.base.views

class CropSettings (val cropType: CropType) {

    var offsetX = 0f
    var offsetY = 0f
    var widthRatio = 0f
    var heightRatio = 0f
    var scale = 1f
}
