/*
 * Detaches a snapshot listener from its database reference when an Rx subscription is cancelled,
 * so events stop arriving.
 */
package taxo.base

import com.google.firebase.database.DatabaseReference
import io.reactivex.rxjava3.functions.Cancellable

class ListenerCancellable(val ref: DatabaseReference, val listener: SnapshotEventListener) : Cancellable {
	@Throws(Throwable::class)
	override fun cancel() {
		ref.removeEventListener(listener)
	}
}
