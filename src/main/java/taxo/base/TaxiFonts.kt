/*
 * Loads taxi.ttf from assets once, when the object is first accessed.
 */
package taxo.base

import android.graphics.Typeface

object TaxiFonts {
	val typeface: Typeface = Typeface.createFromAsset(appContext.assets, "taxi.ttf")
}
