package taxo.base

import org.jetbrains.anko.i_2

/**
 * Leaves the given layout unchanged, so it keeps its own defaults.
 */
internal object FragmentActionLayoutInit : (i_2) -> Unit {
    override fun invoke(view: i_2) {
    }
}
