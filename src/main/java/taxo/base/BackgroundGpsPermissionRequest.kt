/*
 * When invoked as a callback, asks for background, fine and coarse location under request code 1.
 * BaseActivity forwards the result to the top fragment when the first, background, permission is
 * granted.
 */
package taxo.base

import android.Manifest
import androidx.core.app.ActivityCompat

class BackgroundGpsPermissionRequest(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            1
        )
    }
}
