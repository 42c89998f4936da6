/*
 * When invoked as a callback, asks for fine and coarse location under request code 1, the code the
 * background request also uses. A fragment therefore receives 1 for either request.
 */
package taxo.base

import android.Manifest
import androidx.core.app.ActivityCompat

class GpsPermissionRequest(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            1
        )
    }
}
