/*
 * Starts a one-shot database read when a Single is subscribed, and hands the emitter to
 * SingleValueListener, which delivers the snapshot or turns a cancellation into an error.
 */
package taxo.base

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class SingleValueOnSubscribe(private val ref: DatabaseReference) : SingleOnSubscribe<DataSnapshot> {
	@Throws(Throwable::class)
	override fun subscribe(emitter: SingleEmitter<DataSnapshot>) {
		ref.addListenerForSingleValueEvent(SingleValueListener(emitter))
	}
}
