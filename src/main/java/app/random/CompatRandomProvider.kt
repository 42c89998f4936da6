package app.random

import kotlin.random.Random
import kotlin.random.asKotlinRandom

open class CompatRandomProvider : platform.PlatformDefaults() {
    final override fun createRandom(): Random {
        val sdk = SdkVersion.sdkInt
        // An unknown SDK level selects ModernRandom; only a known level below 34 uses java.util.Random.
        return if (sdk != null && sdk < 34) java.util.Random().asKotlinRandom() else modern.ModernRandom()
    }

    private object SdkVersion {
        // Read reflectively; null when unavailable or not positive.
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                ?.let { (it as? Int)?.takeIf { value -> value > 0 } }
        }.getOrNull()
    }
}
