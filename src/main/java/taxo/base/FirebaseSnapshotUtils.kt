package taxo.base

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter

fun DatabaseError.toDbException(): DBException {
	// Joins code, message and details with single spaces.
	return DBException("$code $message $details")
}

/**
 * Rx and value helpers over Realtime Database snapshots and references.
 */
object FirebaseSnapshotUtils {

	/**
	 * A missing child gives 0.0; a present value that is not a Number throws ClassCastException.
	 */
	fun readDouble(snapshot: DataSnapshot, key: String): Double {
		return if (snapshot.hasChild(key)) {
			(snapshot.child(key).value as Number).toDouble()
		} else {
			0.0
		}
	}

	@Suppress("UNUSED_EXPRESSION")
	fun readLong(snapshot: DataSnapshot, key: String) {
		if (snapshot.hasChild(key)) {
			// only checks that the child holds a Long, the value itself is not used
			snapshot.child(key).value as Long
		}
	}

	/**
	 * A missing onShift child reads as false.
	 */
	fun readOnShift(snapshot: DataSnapshot): Boolean {
		return if (snapshot.hasChild("onShift")) {
			snapshot.child("onShift").value as Boolean
		} else {
			false
		}
	}

	/**
	 * Each subscriber adds its own listener, removed again when the subscription is disposed. BUFFER
	 * keeps every snapshot while downstream is slow.
	 */
	fun observeValues(reference: DatabaseReference): Flowable<DataSnapshot> {
		return Flowable.create<DataSnapshot>(ValueEventFlowable(reference), BackpressureStrategy.BUFFER)
	}

}

class SnapshotEventListener(private val emitter: FlowableEmitter<DataSnapshot>) : ValueEventListener {

	/**
	 * A cancelled listener ends the stream with an error.
	 */
	override fun onCancelled(error: DatabaseError) {
		emitter.onError(error.toDbException())
	}

	override fun onDataChange(snapshot: DataSnapshot) {
		emitter.onNext(snapshot)
	}

}
