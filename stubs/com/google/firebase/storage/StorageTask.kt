// Stand-in for Firebase Storage's StorageTask (firebase-storage is not served): a play-services Task whose work
// the local store has already done; every call goes to that finished Task.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * Wraps a finished play-services Task and forwards state, result, exception and listener calls to
 * it, so isInProgress is always false here. cancel always returns false, unlike Firebase Storage,
 * where cancelling a task still in progress can succeed and returns true.
 */
abstract class StorageTask<T> internal constructor(private val task: Task<T>) : Task<T>() {

    val isInProgress: Boolean
        get() = !task.isComplete

    /** Nothing is left to cancel once the work is done. */
    fun cancel() = false

    override fun isComplete() = task.isComplete

    override fun isSuccessful() = task.isSuccessful

    override fun isCanceled() = task.isCanceled

    override fun getResult(): T = task.result

    override fun <X : Throwable?> getResult(exceptionType: Class<X>): T = task.getResult(exceptionType)

    override fun getException(): Exception? = task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in T>) = task.addOnSuccessListener(listener)

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in T>) =
        task.addOnSuccessListener(activity, listener)

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>) =
        task.addOnSuccessListener(executor, listener)

    override fun addOnFailureListener(listener: OnFailureListener) = task.addOnFailureListener(listener)

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) =
        task.addOnFailureListener(activity, listener)

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) =
        task.addOnFailureListener(executor, listener)

    override fun addOnCompleteListener(listener: OnCompleteListener<T>) = task.addOnCompleteListener(listener)

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>) =
        task.addOnCompleteListener(executor, listener)
}
