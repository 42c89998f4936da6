// Stand-in for Firebase Storage's StreamDownloadTask (firebase-storage is not served): a download from the local
// store as an open stream.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import java.io.InputStream

class StreamDownloadTask internal constructor(task: Task<TaskSnapshot>) : StorageTask<StreamDownloadTask.TaskSnapshot>(task) {

    class TaskSnapshot internal constructor(val stream: InputStream)
}
