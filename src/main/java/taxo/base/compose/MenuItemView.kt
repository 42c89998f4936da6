/*
 * Draws one menu entry as a single line of text that fills the row width and ends in an ellipsis
 * when too long. It is styled from ThemeValues rather than LocalTheme.
 */
package taxo.base.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.ThemeValues

@Composable
fun MenuItemView(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // clickable comes after padding, so taps register only inside the 10 dp by 5 dp inset, not on
    // the padding band around it.
    BasicText(
        text = text,
        modifier = modifier
            .fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable(onClick = onClick),
        style = TextStyle(
            color = Color(ThemeValues.itemColor),
            fontSize = ThemeValues.scaleTiny.sp,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
