/*
 * A composable lambda that renders WorkButtonView with the fixed text argument "Xxx".
 */
package taxo.base.compose

import androidx.compose.runtime.Composable

internal val workButtonPreview: @Composable () -> Unit = {
	WorkButtonView("Xxx")
}
