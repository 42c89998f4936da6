package modern

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * A Random that draws from the calling thread's ThreadLocalRandom.
 */
class ModernRandom : Random() {
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
