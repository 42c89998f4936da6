/*
 * Extension functions that build themed Android views inside Anko layout blocks. They cover text
 * input fields with required-field checks, icon glyph views, single-line click rows, fragment
 * screens padded below the toolbar, text styles, dividers and custom line views. Most builders add
 * the view to the receiver through ankoView or textView, apply ThemeValues colours and sizes, and
 * run the caller's init block last, so callers can override any default. Plain functions that take
 * the parent or layout as an argument forward to the extensions; @JvmName keeps their JVM
 * signatures from clashing.
 */
package taxo.base

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import taxo.base.ui.settings.VSettingLine
import taxo.base.ui.settings.VSwitchLine
import taxo.base.views.CropImageView
import taxo.base.views.DopIconView
import taxo.base.views.FareIconView
import taxo.base.views.VDetailLine
import taxo.base.views.VSelectLine
import app.strings.ThemeValues

/**
 * Builds a TextInputLayout holding one EditText. A weight of 0 means no weight, a maxLength of 0
 * or less means no length limit, and init runs after every default below.
 */
fun ViewManager.textInputLayout(
    hintText: String,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
    weight: Float = 0f,
    marginEnd: Float = 0f,
    maxLength: Int = 0,
    init: TextInputLayout.() -> Unit = {}
): TextInputLayout = ankoView({
    TextInputLayout(it)
}, 0, {
    // Margins are set only in the weighted branch, so marginEnd is ignored when weight is 0. With
    // weight 1f and marginEnd 8f, the field is match_parent wide, has weight 1 and a right margin
    // of dip(8) pixels.
    if (weight != 0f) layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent, weight).apply {
        setMargins(0, 0, context.dip(marginEnd), 0)
    }

    // The watcher is built from the layout before the EditText exists, so it can be registered on
    // that child below.
    val errorWatcher = ErrorClearingWatcher(this)

    hint = hintText

    // hintTextColor uses hintColor, while defaultHintTextColor further down uses
    // textColorSecondary. Each list has one state and one colour.
    hintTextColor = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ThemeValues.hintColor)
    )

    editText {
        textSize = ThemeValues.scaleTiny
        setTextColor(ThemeValues.textColor)
        this.imeOptions = imeOptions
        this.inputType = inputType
        // This assigns a new filters array holding only the length filter, so it replaces any
        // filters the EditText already had.
        if (maxLength > 0) filters = arrayOf(InputFilter.LengthFilter(maxLength))

        addTextChangedListener(errorWatcher)
    }

    setHelperTextColor(ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ThemeValues.textColorSecondary)
    ))

    defaultHintTextColor = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ThemeValues.textColorSecondary)
    )

    init()
})

/**
 * Gives no way to set weight, margin, maxLength or init, so those keep their defaults.
 */
fun textInputLayout(parent: ViewGroup, hintText: String, inputType: Int = InputType.TYPE_CLASS_TEXT, imeOptions: Int = EditorInfo.IME_ACTION_NEXT) =
    parent.textInputLayout(hintText, inputType, imeOptions)

/**
 * Returns null when the field is empty; in that case validateNotEmpty has already set the error.
 * Otherwise the text goes to parseFloatOrZero. Throws if the layout has no EditText.
 */
fun TextInputLayout.textAsFloat(): Float? {
    return if (validateNotEmpty()) editText!!.text.toString().parseFloatOrZero() else null
}

/**
 * Any non-empty text passes, whitespace included, so "  " returns true. On empty text it sets the
 * fieldRequired string as the error and returns false. It never clears the error on success.
 */
fun TextInputLayout.validateNotEmpty(): Boolean {
    val editText = editText!!
    if (editText.text.isNotEmpty()) {
        return true
    } else {
        error = BaseSingletone.strings.fieldRequired
        return false
    }
}

/**
 * Without the rename, this function and the extension above would both compile to a static
 * validateNotEmpty(TextInputLayout) and clash on the JVM.
 */
@JvmName("validateNotEmptyOf")
fun validateNotEmpty(layout: TextInputLayout) = layout.validateNotEmpty()

/**
 * Returns Unit, so callers cannot get the created VDetailLine from this call.
 */
fun ViewManager.detailLine(init: VDetailLine.() -> Unit) {
    ankoView({ VDetailLine(it) }, 0, init)
}

fun detailLine(parent: ViewGroup, init: VDetailLine.() -> Unit) = parent.detailLine(init)

/**
 * Throws when the layout has no EditText, while setTextValue below does nothing in that case.
 */
fun TextInputLayout.getEditTextString(): String {
        val editText = editText!!
        return editText.text.toString()
    }

fun TextInputLayout.setTextValue(text: String) {
        editText?.setText(text)
    }

/**
 * Renamed for the same JVM signature clash as validateNotEmptyOf; the same holds for
 * setTextValueOf.
 */
@JvmName("editTextStringOf")
fun getEditTextString(layout: TextInputLayout) = layout.getEditTextString()

@JvmName("setTextValueOf")
fun setTextValue(layout: TextInputLayout, text: String) = layout.setTextValue(text)

/**
 * The text is an icon glyph shown with TaxiFonts.typeface. It is kept to one line, without font
 * padding, so the icon's box fits the glyph.
 */
fun ViewManager.iconView(icon: CharSequence, init: TextView.() -> Unit): TextView = textView {
    typeface = TaxiFonts.typeface
    maxLines = 1
    includeFontPadding = false
    text = icon
    init()
}

/**
 * The caller's init is wrapped in IconToolbarViewSetup, and the result becomes the iconView init
 * block.
 */
fun _LinearLayout.iconToolbarView(init: TextView.() -> Unit = {}): TextView = iconView("\ue63b", IconToolbarViewSetup(init))

fun _LinearLayout.dopIcon(icon: Int, acronym: String? = null, size: Float = ThemeValues.iconSize, init: DopIconView.() -> Unit = {}): DopIconView =
    ankoView({ DopIconView(it, icon, acronym, size) }, 0, init)

/**
 * Unlike dopIcon, acronym has no default, so callers must pass it, even as null.
 */
fun _LinearLayout.fareIcon(icon: Int, acronym: String?, size: Float = ThemeValues.iconSize, init: FareIconView.() -> Unit = {}): FareIconView =
    ankoView({ FareIconView(it, icon, acronym, size) }, 0, init)

/**
 * The FrameLayout variant takes the text for its setup object, and the LinearLayout variant takes
 * a hint; both use the same glyph.
 */
fun _FrameLayout.questionView(text: CharSequence) {
    iconView("\ue63e", QuestionViewFSetup(text))
}

fun _LinearLayout.questionViewWithHint(hint: String) {
    iconView("\ue63e", QuestionViewLSetup(hint))
}

/**
 * Builds a frame with a full-width label and an icon view stacked over its right edge. Only the
 * label calls onClick, and the icon gets hint through its setup object.
 */
fun ViewManager.workButtonWithQView(text: String?, hint: String, onClick: (View) -> Unit) {
    var label: TextView? = null
    frameLayout {
        label = textView {
            setBackgroundDrawable(workButtonBackground(false))
            setTextColor(ThemeValues.textColor)
            textSize = ThemeValues.scaleTiny
            verticalPadding = dip(10)
            horizontalPadding = dip(10)
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            includeFontPadding = false

            layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                setMargins(0, dip(3), 0, dip(3))
                gravity = Gravity.LEFT
            }

            setOnClickListener { onClick(it) }

            this.text = text
        }

        // These params are assigned after iconView returns, so they replace any layout params its
        // setup block set: wrap width, full frame height, pinned right.
        iconView("\ue63e", WorkButtonWithQViewSetup(hint)).layoutParams = FrameLayout.LayoutParams(wrapContent, matchParent).apply { gravity = Gravity.RIGHT }
    }
    label!!
}

/**
 * Its layout params are LinearLayout params, so it is built for a LinearLayout parent. The click
 * listener is always set, so the view is clickable even with the default no-op onClick.
 */
fun ViewManager.singleLineText(text: CharSequence, onClick: (View) -> Unit = {}): TextView = textView {
    setBackgroundDrawable(workButtonBackground(false))
    setTextColor(ThemeValues.textColor)
    textSize = ThemeValues.scaleTiny
    val padding = dip(10)
    setPadding(padding, padding, padding, padding)
    setSingleLine(true)
    ellipsize = TextUtils.TruncateAt.END
    gravity = Gravity.CENTER
    includeFontPadding = false

    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
        setMargins(0, dip(3), 0, dip(3))
        gravity = Gravity.LEFT
    }

    setOnClickListener { onClick(it) }

    this.text = text
}

/**
 * The plain form needs onClick, because it has no default here.
 */
fun singleLineText(parent: ViewGroup, text: CharSequence, onClick: (View) -> Unit) = parent.singleLineText(text, onClick)

fun ViewManager.recyclerView(init: RecyclerView.() -> Unit): RecyclerView =
    ankoView({ RecyclerView(it) }, 0, init)

fun _FrameLayout.cropImageView(aspectRatio: Float, init: CropImageView.() -> Unit = {}): CropImageView =
    ankoView({ CropImageView(it, aspectRatio) }, 0, init)

/**
 * The content frame is added first and the action icon second, so the icon is drawn over the
 * content at the top right. The context must be a BaseActivity, or the cast throws.
 */
fun FrameLayout.fragmentActionLayout(action: () -> Unit, init: _FrameLayout.() -> Unit) {
    frameLayout {
        frameLayout {
            // The top padding equals the toolbar height, so content starts below the toolbar,
            // which covers this area.
            setPadding(0, (context as BaseActivity).toolbarHeight, 0, 0)
            // A clickable view takes the touches that land on its background, so they do not reach
            // views beneath this frame.
            isClickable = true
            setBackgroundColor(ThemeValues.backgroundColor)

            init()
        }

        iconView("\ue633", FragmentIconSetup(action)).layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = Gravity.RIGHT }
    }
}

@JvmName("fragmentActionLayoutIn")
fun fragmentActionLayout(layout: FrameLayout, action: () -> Unit, init: _FrameLayout.() -> Unit) = layout.fragmentActionLayout(action, init)

fun ViewManager.fragmentLayout(init: _FrameLayout.() -> Unit) {
    frameLayout {
        setPadding(0, (context as BaseActivity).toolbarHeight, 0, 0)
        isClickable = true
        setBackgroundColor(ThemeValues.backgroundColor)

        init()
    }
}

fun fragmentLayout(layout: FrameLayout, init: _FrameLayout.() -> Unit) = layout.fragmentLayout(init)

/**
 * The scroll area has weight 1 and fills the height left over, and the bottomInit row sits below
 * it. With height H, toolbar T and bottom row B, the scroll area gets H − T − B. The done icon
 * appears only when doneTitle is not null, and a null doneAction makes its tap do nothing.
 */
fun FrameLayout.fragmentLinearLayout(doneTitle: String?, doneAction: (() -> Unit)?, layoutInit: _LinearLayout.() -> Unit, bottomInit: _LinearLayout.() -> Unit) {
    frameLayout {
        linearLayout {
            orientation = LinearLayout.VERTICAL
            setPadding(0, (context as BaseActivity).toolbarHeight, 0, 0)
            isClickable = true
            setBackgroundColor(ThemeValues.backgroundColor)

            scrollView {
                linearLayout {
                    orientation = LinearLayout.VERTICAL

                    // ScrollView is a FrameLayout, hence FrameLayout params. The wrap_content
                    // height lets the column grow taller than the viewport and scroll.
                    layoutInit()
                }.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            }.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent, 1f)

            // The bottom row keeps LinearLayout's default horizontal orientation.
            linearLayout(bottomInit)
        }

        if (doneTitle != null) {
            iconView(doneTitle, FragmentIconSetup { doneAction?.invoke() }).layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = Gravity.RIGHT }
        }
    }
}

/**
 * Same shell as fragmentLinearLayout, but the bottom row is a save row made by singleLineText. The
 * delete icon appears only when both deleteIcon and delete are non-null. Returns the outer frame.
 */
fun FrameLayout.fragmentSaveLayout(action: () -> Unit, deleteIcon: CharSequence?, delete: (() -> Unit)?, initFunc: _LinearLayout.() -> Unit): FrameLayout =
    frameLayout {
        linearLayout {
            orientation = LinearLayout.VERTICAL
            setPadding(0, (context as BaseActivity).toolbarHeight, 0, 0)
            isClickable = true
            setBackgroundColor(ThemeValues.backgroundColor)

            scrollView {
                linearLayout {
                    orientation = LinearLayout.VERTICAL

                    initFunc()
                }.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            }.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent, 1f)

            singleLineText(BaseSingletone.strings.save, FragmentSaveLayoutSaveClick(action))
        }

        if (deleteIcon != null && delete != null) {
            iconView(deleteIcon, FragmentIconSetup(delete)).layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = Gravity.RIGHT }
        }
    }

/**
 * Secondary style: secondary colour at scaleMini. The main style uses scaleTiny with the main
 * colour, and the accent style uses scaleTiny with the accent colour and takes a String. Each runs
 * init last.
 */
fun ViewManager.textViewSecond(str: CharSequence, init: TextView.() -> Unit = {}): TextView = textView {
    text = str
    setTextColor(ThemeValues.textColorSecondary)
    textSize = ThemeValues.scaleMini
    init()
}

fun ViewManager.textViewSecondSimple(str: CharSequence): TextView = textViewSecond(str)

/**
 * Calls textViewSecond directly, which gives the same result as textViewSecondSimple.
 */
fun textViewSecondSimple(parent: ViewGroup, str: CharSequence) = parent.textViewSecond(str)

fun ViewManager.textViewMain(str: CharSequence, init: TextView.() -> Unit = {}): TextView = textView {
    text = str
    setTextColor(ThemeValues.textColor)
    textSize = ThemeValues.scaleTiny
    init()
}

fun textViewMain(parent: ViewGroup, str: CharSequence, init: TextView.() -> Unit = {}) = parent.textViewMain(str, init)

fun ViewManager.textViewMainSimple(str: CharSequence): TextView = textViewMain(str)

fun textViewMainSimple(parent: ViewGroup, str: CharSequence) = parent.textViewMain(str)

fun ViewManager.textViewAccent(str: String, init: TextView.() -> Unit = {}): TextView = textView {
    text = str
    setTextColor(ThemeValues.accentTextColor)
    textSize = ThemeValues.scaleTiny
    init()
}

/**
 * Returns Unit. Width, gravity, right margin and the listener all go to the setup object.
 */
fun _LinearLayout.workButtonIconView(
    icon: String,
    width: Int = matchParent,
    layoutGravity: Int = Gravity.LEFT,
    rightMargin: Int = 0,
    onClickListener: (View) -> Unit = {}
) {
    iconView(icon, WorkButtonIconViewSetup(width, onClickListener, rightMargin, layoutGravity))
}

/**
 * The text takes the free width with weight 1, and the button is a fixed dip(100) wide. The click
 * listener is on the whole row, so a tap anywhere on it runs action.
 */
fun ViewManager.clickableDetailRow(str: String, buttonText: String, buttonColor: Int, buttonTextColor: Int, action: () -> Unit) {
    linearLayout {
        textView {
            text = str
            setTextColor(ThemeValues.textColor)
            textSize = ThemeValues.scaleTiny
            val padding = dip(10)
            setPadding(padding, padding, padding, padding)
        }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent, 1f)

        textView {
            text = buttonText
            gravity = Gravity.CENTER
            // The radius is converted with appContext's density, not the view's context.
            val radius = appContext.dip(10).toFloat()
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            // cornerRadii takes eight values, an x and a y radius for each of the four corners, so
            // every corner is rounded the same.
            drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            drawable.setColor(buttonColor)
            // The same drawable is passed in all three arguments, so the button background does
            // not change with state.
            setBackgroundDrawable(stateListDrawable(drawable, drawable, drawable))
            setTextColor(buttonTextColor)
            textSize = ThemeValues.scaleTiny
            val padding = dip(8)
            setPadding(padding, padding, padding, padding)
        }.layoutParams = LinearLayout.LayoutParams(dip(100), wrapContent)

        setGravity(Gravity.CENTER_VERTICAL)

        setOnClickListener { action() }
    }
}

/**
 * A 1dp full-width line with plain ViewGroup params, so it has no margins. addLightDivider differs
 * only in colour.
 */
fun ViewManager.addDivider() {
    view {
        layoutParams = ViewGroup.LayoutParams(matchParent, dip(1))
        setBackgroundColor(ThemeValues.dividerColor)
    }
}

fun addDivider(parent: ViewGroup) = parent.addDivider()

fun ViewManager.addLightDivider() {
    view {
        layoutParams = ViewGroup.LayoutParams(matchParent, dip(1))
        setBackgroundColor(ThemeValues.lightDividerColor)
    }
}

fun addLightDivider(parent: ViewGroup) = parent.addLightDivider()

/**
 * Gravity places the line in the frame; Gravity.BOTTOM, for example, puts it along the bottom
 * edge.
 */
fun FrameLayout.addGravityDivider(gravity: Int) {
    view {
        layoutParams = FrameLayout.LayoutParams(matchParent, dip(1)).apply {
            this.gravity = gravity
        }
        setBackgroundColor(ThemeValues.dividerColor)
        horizontalPadding = dip(10)
    }
}

fun Activity.hideKeyboard() {
    try {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val content = findViewById<View>(android.R.id.content) as? ViewGroup
        // The window token comes from the first child of the content view. If there is no such
        // child, the !! throws and the catch ends the call with nothing done.
        inputManager.hideSoftInputFromWindow(content?.getChildAt(0)!!.windowToken, 0)
    } catch (e: Exception) {}
}

/**
 * GONE removes the view from layout, so it takes no space, unlike INVISIBLE.
 */
fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * bindData, label and onClick go to the constructor, so the ankoView init block is empty.
 */
fun _LinearLayout.settingLine(bindData: VSettingLine.() -> Unit, label: CharSequence? = null, onClick: (View) -> Unit): VSettingLine =
    ankoView({ VSettingLine(it, bindData, label, onClick) }, 0) {}

fun ViewManager.selectLine(withIcon: Boolean = false, withAltIcon: Boolean = false, init: VSelectLine.() -> Unit = {}): VSelectLine =
    ankoView({ VSelectLine(it, withIcon, withAltIcon) }, 0, init)

fun _LinearLayout.switchLine(header: String, state: Int, onCheckedChange: (Int) -> Unit) {
    // The callback is passed to the VSwitchLine constructor, so the ankoView init is left
    // empty.
    ankoView({ VSwitchLine(it, header, state, onCheckedChange) }, 0) {}
}
