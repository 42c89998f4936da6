/*
 * Suspending helper that emits the given flag on BaseSingletone.profiActivatedFlow.
 */
package taxo.disp.firebase

import taxo.base.BaseSingletone

internal suspend fun emitProfiActivated(profi: Boolean) {
    BaseSingletone.profiActivatedFlow.emit(profi)
}
