package taxo.base.views

/**
 * The shape a crop is saved in.
 */
enum class CropType {
    SQUARE
}
