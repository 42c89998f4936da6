// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): one file of the local
// store. Uploads and downloads run at once and return a finished task.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.localDir
import java.io.File

class StorageReference internal constructor(private val bucket: String, pathString: String) {

    /** The path in the bucket, starting with "/". */
    val path = "/" + pathString.split('/').filter { it.isNotEmpty() }.joinToString("/")

    /** Opens the stored file; Glide's loader reads images through it. A missing file fails the task. */
    val stream: StreamDownloadTask
        get() = StreamDownloadTask(done { StreamDownloadTask.TaskSnapshot(file().inputStream()) })

    fun child(pathString: String) = StorageReference(bucket, "$path/$pathString")

    /** Copies a file:// Uri into the store. */
    fun putFile(uri: Uri) = upload { File(uri.path!!).copyTo(file(), true) }

    fun putBytes(bytes: ByteArray) = upload { file().writeBytes(bytes) }

    override fun equals(other: Any?) = other is StorageReference && other.bucket == bucket && other.path == path

    override fun hashCode() = 31 * bucket.hashCode() + path.hashCode()

    private fun upload(write: () -> Unit) = UploadTask(done { write(); UploadTask.TaskSnapshot() })

    private fun file() = File(localDir("storage"), bucket + path).apply { parentFile?.mkdirs() }

    /** The work done at once: a task with its result, or with the exception it threw. */
    private fun <T> done(work: () -> T): Task<T> = try {
        Tasks.forResult(work())
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
