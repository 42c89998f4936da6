/*
 * Supplies ThemeColors to composables through LocalTheme. AppTheme provides a new instance, and
 * reads outside it get the default instance built by the factory.
 */
package taxo.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalTheme: ProvidableCompositionLocal<ThemeColors> = compositionLocalOf { ThemeColors() }

@Composable
fun AppTheme(
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalTheme provides ThemeColors(), content = content)
}
