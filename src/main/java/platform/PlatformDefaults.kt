package platform

import kotlin.random.Random

/**
 * Base of the platform-specific defaults: a subclass picks the Random that suits the platform.
 */
abstract class PlatformDefaults {
    abstract fun createRandom(): Random
}
