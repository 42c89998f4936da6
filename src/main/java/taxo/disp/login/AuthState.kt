package taxo.disp.login

import com.google.firebase.auth.FirebaseUser

/**
 * Sealed, so a when over these states can be exhaustive.
 * Each sign-in outcome the login flow can report; Signed carries the Firebase user.
 */
sealed interface AuthState {
    object Idle : AuthState
    object Loading : AuthState
    object SignedOut : AuthState
    data class Signed(val user: FirebaseUser) : AuthState
    data class Error(val message: String) : AuthState
}
