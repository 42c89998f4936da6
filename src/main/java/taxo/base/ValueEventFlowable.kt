/*
 * Turns continuous value events at a database reference into a Flowable. The cancellable is
 * registered before the listener is attached, so cancelling the subscription removes that listener
 * through ListenerCancellable.
 */
package taxo.base

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe

class ValueEventFlowable(private val ref: DatabaseReference) : FlowableOnSubscribe<DataSnapshot> {
	override fun subscribe(emitter: FlowableEmitter<DataSnapshot>) {
		val listener = SnapshotEventListener(emitter)
		emitter.setCancellable(ListenerCancellable(ref, listener))
		ref.addValueEventListener(listener)
	}
}
