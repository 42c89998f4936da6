// Stand-in for Firebase Storage (firebase-storage is not served): a working local store of files by path,
// kept under <localDir("storage")>/<bucket>/<path> (see ../LocalFiles.kt).
package com.google.firebase.storage

import java.net.URI

class FirebaseStorage private constructor() {

    /** Takes a gs://bucket/path URL. */
    fun getReferenceFromUrl(fullUrl: String): StorageReference =
        URI(fullUrl).let { StorageReference(it.host, it.path.orEmpty()) }

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}
