/*
 * Renders text in the theme's accent color, read from LocalTheme. When no AppTheme sits above it,
 * it falls back to the default ThemeColors.
 */
package taxo.base.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun TextViewMain(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit? = null,
    textAlign: TextAlign = TextAlign.Left,
    oneLine: Boolean = false,
) {
    val themeColors = LocalTheme.current
    // A null fontSize means 20 sp. Without oneLine, Clip with an unlimited line count lets text
    // wrap and cuts only what exceeds the given bounds.
    BasicText(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = themeColors.accent,
            fontSize = fontSize ?: 20.sp,
            textAlign = textAlign,
        ),
        // oneLine keeps the text on one line and cuts what does not fit with an ellipsis.
        overflow = if (oneLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (oneLine) 1 else Int.MAX_VALUE,
    )
}
