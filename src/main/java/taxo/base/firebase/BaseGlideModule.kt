/*
 * Registers a loader with Glide so image requests can use a Firebase Storage reference as their
 * model and get its bytes as an input stream.
 */
package taxo.base.firebase

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.google.firebase.storage.StorageReference
import java.io.InputStream

@GlideModule
class BaseGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // Appending puts this loader after any already registered for the same model and data
        // types.
        registry.append(
            StorageReference::class.java,
            InputStream::class.java,
            FirebaseImageLoader.StorageLoaderFactory()
        )
    }
}
