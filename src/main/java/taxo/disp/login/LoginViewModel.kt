/*
 * Exposes the interactor's authentication state and forwards sign-in, sign-out and the Google
 * sign-in result to AuthInteractor, each in its own coroutine.
 */
package taxo.disp.login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    val interactor: AuthInteractor,
) : ViewModel() {
    //Сообщаем, что произошло с авторизацией
    val authStates: StateFlow<AuthState> get() = interactor.authState

    fun signIn(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // Launching in viewModelScope ties the call to this ViewModel, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            interactor.signIn(activity, launcher)
        }
    }

    fun signOut(
        activity: Activity,
    ) {
        viewModelScope.launch {
            interactor.signOut(activity)
        }
    }

    fun onActivityResult(
        activity: AppCompatActivity,
        intent: Intent?,
    ) {
        // The intent may be null, and it is passed to the interactor unchecked.
        viewModelScope.launch {
            interactor.onGoogleSignedIn(activity, intent)
        }
    }
}
