// Stand-in for Firebase Storage's UploadTask (firebase-storage is not served): an upload into the local store.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task

class UploadTask internal constructor(task: Task<TaskSnapshot>) : StorageTask<UploadTask.TaskSnapshot>(task) {

    class TaskSnapshot internal constructor()
}
