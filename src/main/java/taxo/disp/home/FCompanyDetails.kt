/*
 * Edits a company's name, print header, print footer and logo. On start it loads the company from
 * the owner info stream and fills the fields; a load error shows an alert and goes back. A cropped
 * image returned as a fragment result is kept as a local path and previewed. Saving uploads that
 * image first, when there is one, so the upload consumer can set the logo name before saveDetails
 * writes the fields; otherwise saveDetails runs directly.
 */
package taxo.disp.home

import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import taxo.base.BaseSingletone
import taxo.base.fragmentLayout
import taxo.base.getEditTextString
import taxo.base.setTextValue
import taxo.base.firebase.StorageImages
import taxo.base.ui.gallery.ImageFile
import taxo.disp.BaseDetailsScreen
import taxo.disp.DispatchState
import taxo.disp.firebase.CompanyInfoDriversSubscriber
import taxo.disp.firebase.FirebaseRepository
import taxo.base.appContext

class FCompanyDetails(val comId: String)
    : BaseDetailsScreen(BaseSingletone.strings.myCompany(), true) {

    lateinit var vLogo: ImageView
    lateinit var vCompanyName: TextInputLayout
    lateinit var vPrintHeader: TextInputLayout
    lateinit var vPrintFooter: TextInputLayout

    /**
     * Local path of a newly cropped logo; while it is null, save skips the upload.
     */
    private var logoPath: String? = null
    /**
     * Set by onStart's success callback; save and saveDetails read it, so that load must have
     * finished first.
     */
    lateinit var company: DispatchState

    override fun injectView(container: FrameLayout) {
        container.fragmentLayout(CompanyDetailsInjectViewLambda(this))
    }

    override fun onStart() {
        showProgress(BaseSingletone.strings.loading())
        FirebaseRepository.ownerInfo.subscribe(
            { appState ->
                company = appState.companies[comId]!!
                hideProgressBar()

                // The callback can arrive after the screen is destroyed, and then the views are
                // left untouched.
                if (!isDestroyed) {
                    // logo holds the stored logo name set after upload; without it no logo is
                    // loaded.
                    company.logo?.let {
                        StorageImages.loadFireIcon(company.currentUserKey(), it, vLogo)
                    }
                    vCompanyName.setTextValue(company.name ?: "")
                    vPrintFooter.setTextValue(company.printFooter ?: "")
                    vPrintHeader.setTextValue(company.printHeader ?: "")
                }
            },
            {
                hideProgressBar()
                showAlert(this, BaseSingletone.strings.connectionError()) {
                    activity?.onBackPressed()
                }
            }
        )
    }

    override fun onFragmentResult(resultCode: Int, data: HashMap<String, Any>) {
        // A RESULT_CHANGED result carries the cropped image under "crop_item"; its local path is kept
        // until save uploads it.
        if (resultCode == RESULT_CHANGED) {
            val imageFile = data["crop_item"] as ImageFile

            logoPath = imageFile.path
            // Clearing first cancels any pending Glide load on the view, such as the stored logo,
            // so it cannot overwrite the new preview.
            Glide.with(appContext).clear(vLogo)
            Glide.with(appContext)
                    .load(logoPath)
                    .centerCrop()
                    .into(vLogo)
        }
    }

    fun save() {
        showProgress(BaseSingletone.strings.saving)
        if (logoPath != null) {
            // the uploaded logo is named "L" followed by the current time
            val name = "L" + System.currentTimeMillis()
            StorageImages.uploadImage(
                    name, StorageImages.buildImageRef(company.currentUserKey(), name), logoPath!!)
                    .subscribe(LogoUploadConsumer(this), UploadErrorConsumer(this))
        } else {
            saveDetails()
        }
    }

    fun saveDetails() {
        // Blank fields are stored as null, so an emptied name clears the value rather than saving
        // an empty string.
        company.name = getEditTextString(vCompanyName).let { if (it.isEmpty()) null else it }
        company.printFooter = getEditTextString(vPrintFooter).let { if (it.isEmpty()) null else it }
        company.printHeader = getEditTextString(vPrintHeader).let { if (it.isEmpty()) null else it }

        // Success closes the screen; failure keeps it open and shows a default error.
        Single.create<Boolean>(CompanyInfoDriversSubscriber(company, 0)).subscribe(
            {
                hideProgressBar()
                activity?.onBackPressed()
            },
            {
                hideProgressBar()
                showDefaultError()
            })
    }
}
