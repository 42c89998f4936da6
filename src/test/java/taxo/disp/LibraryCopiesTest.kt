/*
 * Plain JUnit tests, without Robolectric or AppTest, for a persistent ordered set, a transcoder
 * registry and a random provider.
 */
package taxo.disp

import app.random.CompatRandomProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import persistent.collections.PersistentOrderedSet
import transcode.ResourceTranscoder
import transcode.TranscoderRegistry
import transcode.UnitTranscoder

/** The library-like copies that nothing in the app calls still do their work. */
class LibraryCopiesTest {

    @Test
    fun orderedSetKeepsInsertionOrderAndOldVersions() {
        @Suppress("UNCHECKED_CAST")
        val abc = (PersistentOrderedSet.EMPTY as PersistentOrderedSet<String>).add("a").add("b").add("c").add("a")
        val ac = abc.remove("b")
        assertEquals(listOf("a", "b", "c"), abc.toList())
        assertEquals(listOf("a", "c"), ac.toList())
        assertEquals(listOf("c", "d"), ac.remove("a").add("d").toList())
        assertTrue(ac.remove("a").remove("c").isEmpty())
        assertTrue("b" in abc && "b" !in ac)
    }

    @Test
    fun transcoderRegistryFindsTheRegisteredTranscoder() {
        val registry = TranscoderRegistry()
        val toText = ResourceTranscoder<Number, String> { _, _ -> null }
        registry.register(Number::class.java, String::class.java, toText)
        // Lookup matches through subtypes, so Integer→CharSequence finds the Number→String
        // transcoder. Integer→Number gets UnitTranscoder, and String→Number throws.
        assertSame(toText, registry.get(Integer::class.java, CharSequence::class.java))
        assertSame(UnitTranscoder.getInstance(), registry.get(Integer::class.java, Number::class.java))
        assertThrows(IllegalArgumentException::class.java) { registry.get(String::class.java, Number::class.java) }
    }

    @Test
    fun compatRandomProviderGivesAWorkingRandom() {
        val random = CompatRandomProvider().createRandom()
        // Each of the 10 values must show up in 300 draws. For a uniform random, the chance of
        // missing any value is about 10×0.9^300, roughly 2×10^-13.
        val draws = List(300) { random.nextInt(10) }
        assertEquals((0 until 10).toSet(), draws.toSet())
    }
}
