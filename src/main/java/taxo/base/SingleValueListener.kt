package taxo.base

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.rxjava3.core.SingleEmitter

class SingleValueListener(private val emitter: SingleEmitter<DataSnapshot>) : ValueEventListener {
	override fun onDataChange(snapshot: DataSnapshot) {
		emitter.onSuccess(snapshot)
	}

	override fun onCancelled(error: DatabaseError) {
		// Cancellation becomes a DBException so Rx subscribers receive it as an ordinary
		// error.
		emitter.onError(error.toDbException())
	}
}
