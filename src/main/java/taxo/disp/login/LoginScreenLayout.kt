package taxo.disp.login

import android.view.ViewManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko._FrameLayout
import taxo.base.compose.AppTheme

internal class LoginScreenLayout(private val screen: LoginScreen) : (_FrameLayout) -> Unit {

    override fun invoke(layout: _FrameLayout) {
        with(layout) {
            // 20dp round the content, below the toolbar padding that fragmentLayout gives
            setPadding(dip(20), paddingTop + dip(20), dip(20), dip(20))
            composeView {
                AppTheme {
                    LoginScreen {
                        // Throws if the screen has no activity when LoginScreen invokes this
                        // callback.
                        screen.activity!!.onLayoutReady()
                    }
                }
            }
        }
    }
}

/**
 * Adds a ComposeView that shows [content] to this layout.
 */
internal fun ViewManager.composeView(content: @Composable () -> Unit): ComposeView =
    ankoView({ ComposeView(it) }, 0) { setContent(content) }
