package taxo.disp.login

import com.google.firebase.auth.FirebaseUser

/**
 * Sealed, so a when over these states can be exhaustive.
 */
sealed class AuthState {
    object Idle : AuthState()
    object Loading : AuthState()
    object SignedOut : AuthState()
    class Signed(val user: FirebaseUser) : AuthState()
    class Error(val message:String) : AuthState()
}
