/*
 * Lets Glide load images from Firebase Storage: for each StorageReference it builds a load made of
 * a cache key and a fetcher. The key compares and hashes by the reference, and it feeds only the
 * reference's path to the disk-cache digest, so the same path maps to the same cached entry. The
 * fetcher starts a stream download when Glide calls loadData. It keeps the task so cancel can stop
 * it, and keeps the opened stream so cleanup can close it. The factory hands Glide a new loader on
 * each build.
 */
package taxo.base.firebase

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.DataFetcher.DataCallback
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.StreamDownloadTask
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest

class FirebaseImageLoader : ModelLoader<StorageReference, InputStream> {

    override fun buildLoadData(
        model: StorageReference,
        width: Int,
        height: Int,
        options: Options
    ) = LoadData(ReferenceCacheKey(model), FirebaseStorageFetcher(model))

    /**
     * Every reference is accepted; there is no model this loader refuses.
     */
    override fun handles(model: StorageReference) = true

    private class ReferenceCacheKey(
        private val reference: StorageReference
    ) : Key {

        override fun equals(other: Any?): Boolean = when {
            this === other -> true

            // Uses an exact class match, so a subclass instance never equals this key.
            other == null || ReferenceCacheKey::class.java != other.javaClass -> false

            else -> reference == (other as ReferenceCacheKey).reference

        }

        override fun hashCode() = reference.hashCode()

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The path is encoded with the platform default charset before hashing.
            messageDigest.update(reference.path.toByteArray(Charset.defaultCharset()))
        }

    }

    private class FirebaseStorageFetcher(
        private val reference: StorageReference
    ) : DataFetcher<InputStream> {

        /**
         * Null until loadData runs, so a cancel before that does nothing.
         */
        private var downloadTask: StreamDownloadTask? = null
        /**
         * Set only when the download succeeds; cleanup closes it and then clears it.
         */
        private var stream: InputStream? = null
        override fun getDataClass() = InputStream::class.java

        override fun cancel() {
            downloadTask?.run {
                if (isInProgress) {
                    cancel()
                }
            }
        }

        override fun cleanup() {
            stream?.run {
                try {
                    close()
                    // Cleared only after a successful close; if close throws, the field keeps the
                    // stream and a later cleanup tries again.
                    stream = null
                } catch (e: IOException) {
                    Log.w("test", "Could not close stream", e)
                }

            }
        }

        override fun getDataSource() = DataSource.REMOTE

        override fun loadData(priority: Priority, callback: DataCallback<in InputStream>) {
            // Reading the stream property starts the download task. On success the opened stream
            // goes to Glide; on failure the exception goes to onLoadFailed.
            reference.stream.run {
                downloadTask = this
                addOnSuccessListener {
                    stream = it.stream
                    callback.onDataReady(stream)
                }.addOnFailureListener(callback::onLoadFailed)
            }
        }

    }

    class StorageLoaderFactory : ModelLoaderFactory<StorageReference, InputStream> {

        /**
         * Ignores the multi-model factory; the loader it returns holds no state of its own.
         */
        override fun build(factory: MultiModelLoaderFactory) = FirebaseImageLoader()

        override fun teardown() = Unit

    }

}
