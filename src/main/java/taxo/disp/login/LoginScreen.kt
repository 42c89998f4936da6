/*
 * Account screen that places LoginScreenLayout in its frame. On back press, it finishes the
 * hosting activity and returns true while no Firebase user is signed in, and returns false
 * otherwise.
 */
package taxo.disp.login

import android.widget.FrameLayout
import com.google.firebase.auth.FirebaseAuth
import taxo.base.BaseSingletone
import taxo.base.fragmentLayout
import taxo.disp.BaseDetailsScreen

class LoginScreen(
    private val authInteractor: AuthInteractor
): BaseDetailsScreen(BaseSingletone.strings.account(), false) {

    override fun injectView(layout: FrameLayout) {
        layout.fragmentLayout(LoginScreenLayout(this))
    }

    override fun onBackPressed(): Boolean = authInteractor.let {
        // Check if the user is logged in
        if (FirebaseAuth.getInstance().currentUser == null) {
            activity?.finish()
            true
        } else false
    }
}
