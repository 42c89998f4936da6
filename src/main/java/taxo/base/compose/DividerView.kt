package taxo.base.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.strings.ThemeValues

@Composable
fun DividerView() {
	// The Box has no content, so its height and background alone make the line visible.
	Box(
		Modifier
			.fillMaxWidth()
			.height(1.dp)
			.background(Color(ThemeValues.divider()), RectangleShape)
	)
}
