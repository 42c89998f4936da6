/*
 * Shows image files from the export directory as a grid of square cells whose first cell is a
 * camera button, and opens FCrop for a picked or newly taken photo. onStart asks for storage
 * permission, and a grant with request code 2 lists the directory in a Single;
 * GalleryUpdateConsumer passes the result to updateItems. While resumed, a StringHolder opens
 * FCrop for its path and a TakePhotoEvent launches the camera, whose result returns to
 * onResultReceived. scale, requestId, targetSize and allowMultiple are forwarded unchanged to each
 * FCrop it opens.
 */
package taxo.base.ui.gallery

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import taxo.base.BaseFragment
import taxo.base.TakePhotoEvent
import taxo.base.FormatUtils
import taxo.base.StringHolder
import taxo.base.fragmentLayout
import taxo.base.iconView
import taxo.base.recyclerView
import app.strings.ThemeValues
import org.jetbrains.anko.dip
import taxo.base.applySchedulers

class FGallery(
    customTitle: String,
    private val scale: Float = 1.0f, 
    private val requestId: Int = 0
) : BaseFragment(customTitle, true) {

    /**
     * Passed to FCrop, which hands it to CropTransformation as the size argument of the crop.
     */
    private val targetSize = 300f
    private val allowMultiple: Boolean = false

    /**
     * Assigned inside the fragmentLayout block of injectView. GalleryUpdateConsumer casts its
     * adapter, so the list must exist before any directory listing is delivered.
     */
    lateinit var vList: RecyclerView

    override fun injectView(container: FrameLayout) {

        fragmentLayout(container) {

            vList = recyclerView {
                val contentPadding = context.dip(10)
                setPadding(contentPadding, contentPadding, contentPadding, contentPadding)
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                // 3 columns in portrait and 5 otherwise. The same choice is repeated for columns
                // below and must stay in step with it.
                layoutManager = GridLayoutManager(context,
                    if (activity!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5)
                // Each cell gets 5 dp on every side, so neighbouring cells sit 10 dp apart, which
                // matches the one spacing per column in itemSize.
                addItemDecoration(GridSpacingDecoration(context.dip(10)))
            }

        }

        // Starts empty. Items appear only after updateItems, which also puts the camera entry at
        // position 0.
        val galleryItems = ArrayList<String>()

        val context = container.context
        val displaySize = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(displaySize)

        // Cell side is screen width minus the list's padding on both sides and one spacing per
        // column (half on each side of a cell), divided by the column count. Example: 1080 px
        // wide, spacing 30 px, portrait: (1080 - 150) / 3 = 310 px.
        val columns = if (activity!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
        // Integer division drops any remainder, so the cells never overflow the row; for example,
        // 1000 px wide in portrait gives 850 / 3 = 283 px.
        val itemSize = (displaySize.x - context.dip(10) * (columns + 2)) / columns

        vList.adapter = GalleryAdapter(galleryItems, itemSize)
    }

    override fun onStart() {

        // Thumbnails are not loaded here. Loading waits for the grant to arrive in
        // onPermissionGranted.
        activity?.requestStoragePermission()
    }

    override fun onResultReceived(requestCode: Int, resultCode: Int) {
        // 1365 is the request code of the camera capture started in onResume
        if (requestCode == 1365 && resultCode == RESULT_OK) {
            // The newest plain file by modification time is taken as the captured photo. A missing
            // directory, or one with no files, gives a null path and the method returns.
            val exportDirectory = FormatUtils.getExportDirectory(activity!!)
            val photo = exportDirectory?.listFiles { file ->
                file.isFile
            }?.maxByOrNull { file -> file.lastModified() }

            val path = photo?.absolutePath

            if (path == null)
                return

            if (!TextUtils.isEmpty(path))
                activity?.replaceFragment(FCrop(path, scale, requestId, targetSize, allowMultiple))
        }
    }

    override fun onResume() {
        super.onResume()

        subscriptions.subscribe(StringHolder::class) {
            // PreviewClickListener posts a StringHolder with the tapped thumbnail's path, and this
            // opens the crop screen for it.
            activity?.replaceFragment(FCrop(it.value!!, scale, requestId, targetSize, allowMultiple))
        }

        // TakePhotoEvent starts a camera capture into a new file in the export directory.
        subscriptions.subscribe(TakePhotoEvent::class) {

            val caller = activity!!

            // The name has one-second resolution. If a file with that name exists it is deleted
            // first, and if the delete fails photoFile becomes null and no capture starts.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())

            var photoFile: File? = null
            val exportDirectory = FormatUtils.getExportDirectory(caller)

            if (exportDirectory != null) {
                photoFile = File(exportDirectory, "$timeStamp.jpg")
                if (photoFile.exists() && !photoFile.delete())
                    photoFile = null
            }

            if (photoFile != null) {

                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                // resolveActivity returns null when no app handles image capture, and in that case
                // the event is ignored.
                if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
                    // The camera app writes through a content URI of the app's file provider.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(caller, caller.packageName + ".fileprovider", photoFile))

                    // The result comes back to onResultReceived, which finds this file as the
                    // newest one in the export directory.
                    activity?.startActivityForResult(takePictureIntent, 1365)
                }
            }
        }
    }

    override fun onConfigurationChanged() {
        activity?.replaceFragment(this)
    }

    override fun onPermissionGranted(requestCode: Int) {
        // Thumbnails are reloaded only for request code 2, the storage permission.
        if (requestCode == 2) {
            // Lists the directory inside a Single passed through applySchedulers. A missing
            // directory or a failed listing gives an empty list rather than an error.
            val single = Single.create<ArrayList<String>> {

                val context = activity!!

                val exportDirectory = FormatUtils.getExportDirectory(context)

                val items = ArrayList<String>()

                exportDirectory?.listFiles { file ->
                    file.isFile
                }?.filterNotNull()?.mapTo(items) { file -> file.absolutePath }

                it.onSuccess(items)
            }

            // ErrorConsumer discards failures, so on error the grid keeps its current items.
            applySchedulers(single)
                .subscribe(GalleryUpdateConsumer(this), ErrorConsumer)
        }
    }

    fun getAllowMultiple(): Boolean {
        return allowMultiple
    }

    fun getScale(): Float {
        return scale
    }

    fun getTargetSize(): Float {
        return targetSize
    }

    fun getRequestId(): Int {
        return requestId
    }

    class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                    state: RecyclerView.State) {
            outRect.left = spacing / 2
            outRect.right = spacing / 2
            outRect.top = spacing / 2
            outRect.bottom = spacing / 2
        }
    }

    abstract class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(path: String)
    }

    class GalleryAdapter(private val mediaItems: ArrayList<String>, private val itemSize: Int) :
            RecyclerView.Adapter<GalleryViewHolder>() {

        /**
         * Only position 0 gets view type 0, which onCreateViewHolder turns into the camera cell.
         * Every other position shows a thumbnail.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0)
                0
            else
                1
        }

        override fun getItemCount(): Int {
            return mediaItems.size
        }

        override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
            // The camera cell's bind ignores the path, so its placeholder entry is never loaded as
            // an image.
            holder.bind(mediaItems[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
            return when (viewType) {
                1 -> ImageViewHolder(parent.context, itemSize)
                else -> CameraViewHolder(parent.context, itemSize)
            }
        }

        /**
         * Keeps only the old first entry, then appends the new paths. On the first call the list
         * is empty, so "photo" is added instead and lands at position 0, the camera cell.
         */
        fun updateItems(newItems: ArrayList<String>) {

            // Keeping the old head means repeated reloads never add a second camera entry; for
            // example, [photo, a, b] updated with [c] becomes [photo, c].
            val head = if (mediaItems.size > 0) mediaItems[0] else null

            mediaItems.clear()

            if (head != null)
                mediaItems.add(head)
            else
                mediaItems.add("photo")

            mediaItems.addAll(newItems)

            notifyDataSetChanged()
        }
    }

    class ImageViewUI(context: Context, itemSize: Int) {
        val imageView: ImageView

        init {
            imageView = AnkoContext.create(context).imageView {
                layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
                backgroundColor = ThemeValues.backgroundColor
            }
        }
    }

    class ImageViewHolder(private val ui: ImageViewUI) :
            GalleryViewHolder(ui.imageView) {

        constructor(context: Context, itemSize: Int) : this(ImageViewUI(context, itemSize))

        override fun bind(path: String) {

            // centerCrop fills the square cell and cuts off any part of the image that falls
            // outside it.
            Glide.with(ui.imageView.context)
                .load(path)
                .centerCrop()
                .into(ui.imageView)

            // The listener is set on each bind because holders are recycled across positions and
            // the path changes.
            ui.imageView.setOnClickListener(PreviewClickListener(path))
        }
    }

    class CameraViewHolderUI(context: Context, itemSize: Int) {
        val root: FrameLayout

        init {

            root = AnkoContext.create(context).frameLayout {
                layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
                backgroundColor = ThemeValues.backgroundColor

                iconView("\ue63c") {
                    textColor = ThemeValues.textColor
                    textSize = ThemeValues.textBodySize
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    class CameraViewHolder(private val ui: CameraViewHolderUI) :
            GalleryViewHolder(ui.root) {

        constructor(context: Context, itemSize: Int) : this(CameraViewHolderUI(context, itemSize))

        override fun bind(path: String) {
            // The path here is the camera placeholder at position 0 and is unused. The click is
            // handled by GalleryClickListener.
            ui.root.setOnClickListener(GalleryClickListener())
        }
    }
}
