package taxo.disp.login

import org.jetbrains.anko.dip
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.padding
import taxo.base.compose.AppTheme

internal class LoginScreenLayout(private val screen: FLogin) : (_FrameLayout) -> Unit {

    override fun invoke(layout: _FrameLayout) {
        with(layout) {
            padding = dip(20)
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
