package taxo.disp.login

import org.jetbrains.anko.dip
import org.jetbrains.anko.i_2
import org.jetbrains.anko.padding
import taxo.base.compose.AppTheme

internal class LoginScreenLayout(private val screen: FLogin) : (i_2) -> Unit {

    override fun invoke(layout: i_2) {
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
