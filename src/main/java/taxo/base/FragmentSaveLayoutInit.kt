package taxo.base

import org.jetbrains.anko.o

/**
 * Leaves the given layout unchanged, so it keeps its own defaults.
 */
internal object FragmentSaveLayoutInit : (o) -> Unit {
    override fun invoke(view: o) {
    }
}
