/*
 * Builds the company details form inside a given container: a logo image with the company name
 * beside it, multi-line print header and footer inputs, a spacer and a save action. Each input and
 * the logo are stored on fields of the fragment, so the fragment can read or fill them later.
 * Tapping the logo opens the gallery screen, and the save action calls fragment.save().
 */
package taxo.disp.home

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import app.strings.DrawableLoader
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.space
import taxo.base.BaseSingletone
import taxo.base.singleLineText
import taxo.base.textInputLayout
import taxo.base.ui.gallery.FGallery
import taxo.disp.R

/**
 * It implements Function1<ViewGroup, Unit>, so an instance can be called like a lambda that takes
 * the container. It keeps the fragment so it can store views on it and send clicks to it.
 */
class CompanyDetailsInjectViewLambda(private val fragment: FCompanyDetails) : Function1<ViewGroup, Unit> {
    override fun invoke(layout: ViewGroup) {
        with(layout) {
            padding = dip(20)
            linearLayout {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                linearLayout {
                    // The row uses the default horizontal orientation, so the 100dp logo sits to
                    // the left of the name input.
                    imageView {
                        setImageDrawable(DrawableLoader.loadTinted(R.drawable.svg_fire))
                        setOnClickListener { onGalleryClick(fragment, it) }
                    }.lparams(dip(100), dip(100)) {
                        setMargins(0, dip(5), dip(5), dip(5))
                    }.also {
                        // The view is stored only after its layout params are set, so the fragment
                        // holds the view at its final size.
                        fragment.vLogo = it
                    }
                    // Inside the horizontal row, MATCH_PARENT gives the name input the width left
                    // over after the logo.
                    fragment.vCompanyName = textInputLayout(BaseSingletone.strings.companyName).lparams(width = MATCH_PARENT, height = WRAP_CONTENT)
                }.lparams(MATCH_PARENT, WRAP_CONTENT)
                // The input grows from one line up to twenty. IME_FLAG_NO_ENTER_ACTION keeps Enter
                // inserting a newline instead of firing an editor action. The safe call skips the
                // line limits if there is no edit text.
                fragment.vPrintHeader = textInputLayout(BaseSingletone.strings.printHeader, inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION, init = { editText?.run { minLines = 1; maxLines = 20 } }).lparams(width = MATCH_PARENT, height = WRAP_CONTENT)
                fragment.vPrintFooter = textInputLayout(BaseSingletone.strings.printFooter, inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION, init = { editText?.run { minLines = 1; maxLines = 20 } }).lparams(width = MATCH_PARENT, height = WRAP_CONTENT)
                // Fills the remaining height so the save action sits at the bottom
                space().lparams(MATCH_PARENT, MATCH_PARENT, 1f)
                singleLineText(BaseSingletone.strings.save) { fragment.save() }
            }
        }
    }

    companion object {
        /**
         * It does nothing when the fragment has no activity, because activity is null then.
         */
        fun onGalleryClick(fragment: FCompanyDetails, view: View?) {
            fragment.activity?.pushFragment(FGallery(BaseSingletone.strings.selectLogo))
        }
    }
}
