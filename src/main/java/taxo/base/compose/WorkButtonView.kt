/*
 * Builds a rounded, pressable button on top of TextViewMain and tints its face while a press is in
 * progress. The interaction source carries press events from clickable to the background choice,
 * and a preview shows the button inside AppTheme.
 */
package taxo.base.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun WorkButtonView(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val themeColors = LocalTheme.current
    // remember keeps the same source across recompositions; a new one each time would lose the
    // press state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // Modifier order matters here. The outer 3 dp horizontal padding stays clickable, the second
    // background paints over the first on the same rounded bounds, and the final 10 dp padding
    // spaces the text from the edge.
    TextViewMain(
        text = text,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = onClick,
            )
            .padding(horizontal = 3.dp)
            .background(themeColors.onBackground, shape = RoundedCornerShape(10.dp))
            .background(
                color = if (isPressed.value) Color(0x40FFE100) else themeColors.background,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(10.dp),
        textAlign = TextAlign.Center,
    )
}

@Preview(widthDp = 500, heightDp = 500)
@Composable
fun WorkButtonViewPreview() {
    AppTheme {
        WorkButtonView(
            text = "Play"
        ) {
        }
    }
}
