/*
 * Runs Google sign-in and hands the result to Firebase, publishing each step in authState. signIn
 * launches the Google picker through the caller's launcher, and the activity result must then go
 * to onGoogleSignedIn. That method reads the account and passes its ID token to
 * firebaseAuthWithGoogle. A successful Firebase sign-in re-reads the current user, so authState
 * becomes Signed. Any failure in onGoogleSignedIn emits Error and then signs out, which moves the
 * state on to Idle and then Loading.
 */
package taxo.disp.login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import taxo.disp.R
import taxo.disp.app
import taxo.disp.login.AuthState.Error
import taxo.disp.login.AuthState.Idle
import taxo.disp.login.AuthState.Loading
import taxo.disp.login.AuthState.Signed
import taxo.disp.login.AuthState.SignedOut

class AuthInteractor {
    /**
     * Starts as Signed when Firebase already holds a user, else as Loading.
     */
    val authState = MutableStateFlow(getCurrentAuthState())

    suspend fun onGoogleSignedIn(activity: AppCompatActivity, data: Intent?) {
        authState.emit(SignedOut)

        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            val account = task.await()
            // A null ID token throws here and lands in the catch below as an Error.
            firebaseAuthWithGoogle(account.idToken!!)
        } catch (e: Exception) {
            authState.emit(Error("Authorization error ${e.message}"))
            signOut(activity)
        }
    }

    suspend fun signIn(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        authState.emit(SignedOut)

        createGoogleSignInClient(activity).apply {
            launcher.launch(signInIntent)
        }
    }

    suspend fun signOut(activity: Activity) {
        authState.emit(Idle)
        try {
            FirebaseAuth.getInstance().signOut()
            createGoogleSignInClient(activity).revokeAccess().await()
        } catch (e: Exception) {
            // failures while signing out are ignored
        }
        // Reached whether or not sign-out succeeded, so Loading marks having no signed-in user.
        authState.emit(Loading)
    }

    suspend fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        try {
            FirebaseAuth.getInstance().signInWithCredential(credential).await()
            authState.emit(getCurrentAuthState())
        } catch (e: Exception) {
            authState.emit(Error("Authorization error ${e.message}"))
        }
    }

    companion object {
        fun createGoogleSignInClient(activity: Activity): GoogleSignInClient {
            // The ID token requested here is what onGoogleSignedIn passes on to Firebase.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(app.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            return GoogleSignIn.getClient(activity, gso)
        }

        private fun getCurrentAuthState(): AuthState =
            if (FirebaseAuth.getInstance().currentUser != null) {
                Signed(FirebaseAuth.getInstance().currentUser!!)
            } else {
                Loading
            }

    }
}
