/*
 * Draws the login screen from the view model's auth state and reports a fresh sign-in to the
 * caller. The state flow is collected into Compose state, so each new value recomposes the screen
 * and picks which branch is shown. The sign-in button hands the activity and a result launcher to
 * the view model. The launcher's result comes back through onActivityResult, which is expected to
 * move the state on.
 */
package taxo.disp.login

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.koin.androidx.compose.koinViewModel

import taxo.base.BaseSingletone
import taxo.base.compose.CircularProgressIndicator
import taxo.base.compose.LocalTheme
import taxo.base.compose.TextViewMain
import taxo.base.compose.WorkButtonView


/**
 * With no argument, the view model is resolved from Koin.
 */
@Composable
fun LoginScreen(authModel: LoginViewModel = koinViewModel(), onLoginSuccess: () -> Unit){


    // Sign-in and sign-out are run against the hosting activity
    val activity = LocalContext.current as AppCompatActivity

    val authState = authModel.authStates.collectAsState().value

    // State seen on first composition; only a later switch to Signed counts as a new login
    val initialStateCapture = remember{authState}


    val themeColors = LocalTheme.current


    // The launcher must be registered during composition, so it is created here and reused by the
    // sign-in button. The result's data, which may be null, is forwarded unchanged.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            authModel.onActivityResult(activity, result.data)
        }
    )

    Column(

    Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.spacedBy(20.dp),
    horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Keyed on authState, so the effect restarts on each state change. For example, opening in
        // Loading and then reaching Signed fires onLoginSuccess once. Opening already Signed does
        // not fire it.
        LaunchedEffect(authState) {
            if(authState is AuthState.Signed && authState != initialStateCapture)
            {
                onLoginSuccess()
            }
        }

        // Loading shows the sign-in prompt and Signed shows the logout option. Every other state
        // falls to the spinner branch.
        when(authState){

            is AuthState.Loading -> {

                TextViewMain(
                    text = BaseSingletone.strings.account(),
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                    fontSize = 40.sp,
                    textAlign = TextAlign.Center
                )
                TextViewMain(
                    text = BaseSingletone.strings.googleSignInHint,
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                )
                // This only starts the flow. The outcome arrives through the launcher callback
                // above.
                WorkButtonView(text = BaseSingletone.strings.signIn, modifier = Modifier.fillMaxWidth(), onClick = {
                    authModel.signIn(activity, launcher)
                })
            }
            is AuthState.Signed -> {

                TextViewMain(
                    text = BaseSingletone.strings.welcome,
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center
                )
                WorkButtonView(text = BaseSingletone.strings.logout, modifier = Modifier.fillMaxWidth(), onClick = {
                    authModel.signOut(activity)
                })
            }
            else -> {
                Box(modifier = Modifier.fillMaxHeight()){
                    CircularProgressIndicator(
                        Modifier
                            .align(Alignment.Center),
                        color = themeColors.onBackground,
                    )
                }
            }
        }
    }


}
