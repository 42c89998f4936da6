package taxo.base

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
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
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.toast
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
 * Builds a TextInputLayout holding one EditText. The init block runs last, so callers can override
 * the hint, colors and layout set here.
 */
fun ViewManager.textInputLayout(
    hintText: String,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
    weight: Float = 0f,
    margin: Float = 0f,
    init: TextInputLayout.() -> Unit = {}
): TextInputLayout = ankoView({
    TextInputLayout(it)
}, 0, {
    // Layout params are replaced only for a non-zero weight. With weight 0 the margin argument is
    // ignored, and the parent's default params stay.
    if (weight != 0f) layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent, weight).apply {
        // The margin is applied to the right side only.
        setMargins(0, 0, androidx.activity.s_2.P(context, margin), 0)
    }

    // One watcher is created before the child EditText so it can be attached to it below.
    val errorWatcher = ErrorClearingWatcher(this)

    hint = hintText

    // Only the enabled state is listed; for any other state ColorStateList falls back to its
    // default color.
    hintTextColor = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ThemeValues.hintColor)
    )

    editText {
        textSize = ThemeValues.scaleTiny
        setTextColor(ThemeValues.textColor)
        // `this.` is required because the parameters shadow the EditText properties; without it
        // the assignment would target the read-only parameter and not compile.
        this.imeOptions = imeOptions
        this.inputType = inputType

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

    // This runs after every default above, so its settings win.
    init()
})

val TextInputLayout.textAsFloat: Float? get() {
    // Empty text gives null and, through validateNotEmpty, also shows the required-field error.
    // Non-empty text goes to parseFloatOrZero.
    return if (validateNotEmpty) editText!!.text.toString().parseFloatOrZero() else null
}

/**
 * Reading this has a side effect: an empty field gets its error set. A non-empty field returns
 * true without clearing an existing error. Whitespace-only text counts as non-empty.
 */
val TextInputLayout.validateNotEmpty: Boolean get() {
    // Throws if the layout has no EditText; textInputLayout always adds one.
    val editText = editText!!
    if (editText.text.isNotEmpty()) {
        return true
    } else {
        error = kotlin.reflect.p_2.z().fieldRequired
        return false
    }
}

fun ViewManager.detailLine(init: VDetailLine.() -> Unit) {
    ankoView({ VDetailLine(it) }, 0, init)
}

var TextInputLayout.textValue: String
    get() {
        val editText = editText!!
        return editText.text.toString()
    }
    set(t) {
        // Unlike the getter, the setter silently does nothing when there is no EditText.
        editText?.setText(t)
    }

/**
 * The text is an icon glyph shown with IconFont.typeface. It is kept to one line, without font
 * padding, so the icon's box fits the glyph.
 */
fun ViewManager.iconView(icon: CharSequence, init: TextView.() -> Unit): TextView = textView {
    typeface = IconFont.typeface
    maxLines = 1
    includeFontPadding = false
    text = icon
    init()
}

fun _LinearLayout.iconToolbarView(init: TextView.() -> Unit = {}): TextView = iconView("\ue63b") {
    init()
}

fun _LinearLayout.dopIcon(code: Int, text: String? = null, size: Float = ThemeValues.iconSize, init: DopIconView.() -> Unit = {}): DopIconView =
    ankoView({ DopIconView(it, code, text, size) }, 0, init)

fun _LinearLayout.fareIcon(code: Int, text: String?, size: Float = ThemeValues.iconSize, init: FareIconView.() -> Unit = {}): FareIconView =
    ankoView({ FareIconView(it, code, text, size) }, 0, init)

fun _FrameLayout.questionViewF(text: CharSequence) {
    iconView("\ue63e") {
        setOnClickListener { context.toast(text) }
    }
}

fun _LinearLayout.questionViewL(hint: String) {
    iconView("\ue63e") {
        setOnClickListener { context.toast(hint) }
    }
}

/**
 * The label fills the whole width. The icon is added after it, so it draws on top at the right and
 * takes taps within its own bounds.
 */
fun ViewManager.workButtonWithQView(text: String?, hint: String, onClick: (View) -> Unit) {
    var label: TextView? = null
    frameLayout {
        label = textView {
            setBackgroundDrawable(kotlin.reflect.p_2.W(false))
            setTextColor(ThemeValues.textColor)
            textSize = ThemeValues.scaleTiny
            kotlinx.coroutines.internal.c_2.k(androidx.activity.s_2.Q(context, 10), this)
            kotlinx.coroutines.internal.c_2.j(androidx.activity.s_2.Q(context, 10), this)
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            includeFontPadding = false

            layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                setMargins(0, androidx.activity.s_2.Q(context, 3), 0, androidx.activity.s_2.Q(context, 3))
                gravity = Gravity.LEFT
            }

            setOnClickListener { onClick(it) }

            this.text = text
        }

        iconView("\ue63e") {
            setOnClickListener { context.toast(hint) }
        }.layoutParams = FrameLayout.LayoutParams(wrapContent, matchParent).apply { gravity = Gravity.RIGHT }
    }
    label!!
}

fun ViewManager.singleLineText(text: CharSequence, onClick: (View) -> Unit): TextView = textView {
    setBackgroundDrawable(kotlin.reflect.p_2.W(false))
    setTextColor(ThemeValues.textColor)
    textSize = ThemeValues.scaleTiny
    val padding = androidx.activity.s_2.Q(context, 10)
    setPadding(padding, padding, padding, padding)
    setSingleLine(true)
    ellipsize = TextUtils.TruncateAt.END
    gravity = Gravity.CENTER
    includeFontPadding = false

    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
        setMargins(0, androidx.activity.s_2.Q(context, 3), 0, androidx.activity.s_2.Q(context, 3))
        gravity = Gravity.LEFT
    }

    setOnClickListener { onClick(it) }

    this.text = text
}

fun ViewManager.recyclerView(init: RecyclerView.() -> Unit): RecyclerView =
    ankoView({ RecyclerView(it) }, 0, init)

fun _FrameLayout.cropImageView(aspectRatio: Float, init: CropImageView.() -> Unit = {}): CropImageView =
    ankoView({ CropImageView(it, aspectRatio) }, 0, init)

fun FrameLayout.fragmentActionLayout(action: () -> Unit, init: _FrameLayout.() -> Unit) {
    frameLayout {
        frameLayout {
            // Precondition: the context must be a BaseActivity, or this cast throws. The top
            // padding keeps content below the status bar.
            setPadding(0, (context as BaseActivity).statusBarHeight(), 0, 0)
            // A clickable container consumes touches, so taps do not fall through to views stacked
            // behind this one.
            isClickable = true
            setBackgroundColor(ThemeValues.backgroundColor)

            init()
        }

        iconView("\ue633") {
            setOnClickListener { action() }
        }.layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = Gravity.RIGHT }
    }
}

fun ViewManager.fragmentLayout(init: _FrameLayout.() -> Unit) {
    frameLayout {
        setPadding(0, (context as BaseActivity).statusBarHeight(), 0, 0)
        isClickable = true
        setBackgroundColor(ThemeValues.backgroundColor)

        init()
    }
}

fun FrameLayout.fragmentLinearLayout(doneTitle: String?, doneAction: (() -> Unit)?, layoutInit: _LinearLayout.() -> Unit, bottomInit: _LinearLayout.() -> Unit) {
    frameLayout {
        linearLayout {
            orientation = LinearLayout.VERTICAL
            setPadding(0, (context as BaseActivity).statusBarHeight(), 0, 0)
            isClickable = true
            setBackgroundColor(ThemeValues.backgroundColor)

            scrollView {
                linearLayout {
                    orientation = LinearLayout.VERTICAL

                    layoutInit()
                }.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            }.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent, 1f)

            linearLayout(bottomInit)
        }

        // The icon is shown whenever a title is given; if doneAction is null, tapping it does
        // nothing.
        if (doneTitle != null) {
            iconView(doneTitle) {
                setOnClickListener { doneAction?.invoke() }
            }.layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = Gravity.RIGHT }
        }
    }
}

fun FrameLayout.fragmentSaveLayout(action: () -> Unit, doneTitle: CharSequence?, doneAction: (() -> Unit)?, initFunc: _LinearLayout.() -> Unit): FrameLayout =
    frameLayout {
        linearLayout {
            orientation = LinearLayout.VERTICAL
            setPadding(0, (context as BaseActivity).statusBarHeight(), 0, 0)
            isClickable = true
            setBackgroundColor(ThemeValues.backgroundColor)

            scrollView {
                linearLayout {
                    orientation = LinearLayout.VERTICAL

                    initFunc()
                }.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            }.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent, 1f)

            singleLineText(BaseSingletone.strings.saveText) { action() }
        }

        // Unlike fragmentLinearLayout, the icon appears only when both the title and the action
        // are present.
        if (doneTitle != null && doneAction != null) {
            iconView(doneTitle) {
                setOnClickListener { doneAction() }
            }.layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply { gravity = Gravity.RIGHT }
        }
    }

fun ViewManager.textViewSecond(str: CharSequence, init: TextView.() -> Unit = {}): TextView = textView {
    text = str
    setTextColor(ThemeValues.textColorSecondary)
    textSize = ThemeValues.scaleMini
    init()
}

fun ViewManager.textViewMain(str: CharSequence, init: TextView.() -> Unit = {}): TextView = textView {
    text = str
    setTextColor(ThemeValues.textColor)
    textSize = ThemeValues.scaleTiny
    init()
}

fun _LinearLayout.accentTextView(str: String, init: TextView.() -> Unit): TextView = textView {
    text = str
    setTextColor(ThemeValues.accentTextColor)
    textSize = ThemeValues.scaleTiny
    init()
}

fun _LinearLayout.workButtonIconView(
    icon: String,
    width: Int = matchParent,
    layoutGravity: Int = Gravity.LEFT,
    iconColor: Int = 0,
    onClickListener: (View) -> Unit = {}
) {
    iconView(icon) {
        layoutParams = LinearLayout.LayoutParams(width, wrapContent).apply { gravity = layoutGravity }
        // 0 means "keep the default color". So a fully transparent color (0x00000000) cannot be
        // requested here.
        if (iconColor != 0) setTextColor(iconColor)
        setOnClickListener { onClickListener(it) }
    }
}

fun ViewManager.clickableDetailRow(str: String, buttonText: String, buttonColor: Int, buttonTextColor: Int, action: () -> Unit) {
    linearLayout {
        textView {
            text = str
            setTextColor(ThemeValues.textColor)
            textSize = ThemeValues.scaleTiny
            val padding = androidx.activity.s_2.Q(context, 10)
            setPadding(padding, padding, padding, padding)
        }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent, 1f)

        textView {
            text = buttonText
            gravity = Gravity.CENTER
            val radius = androidx.activity.s_2.Q(kotlin.reflect.p_2.q(), 10).toFloat()
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            // Eight values: an x and a y radius for each of the four corners.
            drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            drawable.setColor(buttonColor)
            setBackgroundDrawable(kotlin.reflect.p_2.R(drawable, drawable, drawable))
            setTextColor(buttonTextColor)
            textSize = ThemeValues.scaleTiny
            val padding = androidx.activity.s_2.Q(context, 8)
            setPadding(padding, padding, padding, padding)
        }.layoutParams = LinearLayout.LayoutParams(androidx.compose.animation.k_2.c(this, "context", 100), wrapContent)

        setGravity(Gravity.CENTER_VERTICAL)

        // The inner TextViews have no click listeners, so a tap anywhere in the row, including the
        // button, reaches this listener.
        setOnClickListener { action() }
    }
}

fun ViewManager.addDivider() {
    view {
        layoutParams = ViewGroup.LayoutParams(matchParent, androidx.activity.s_2.Q(context, 1))
        setBackgroundColor(ThemeValues.dividerColor)
    }
}

fun ViewManager.addLightDivider() {
    view {
        layoutParams = ViewGroup.LayoutParams(matchParent, androidx.activity.s_2.Q(context, 1))
        setBackgroundColor(ThemeValues.lightDividerColor)
    }
}

fun FrameLayout.addGravityDivider(gravity: Int) {
    view {
        layoutParams = FrameLayout.LayoutParams(matchParent, androidx.activity.s_2.Q(context, 1)).apply {
            this.gravity = gravity
        }
        setBackgroundColor(ThemeValues.dividerColor)
        kotlinx.coroutines.internal.c_2.j(androidx.activity.s_2.Q(context, 10), this)
    }
}

fun Activity.hideKeyboard() {
    try {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val content = findViewById<View>(android.R.id.content) as? ViewGroup
        // If the content view is missing or has no child, `!!` throws and the catch swallows it,
        // so the call then does nothing.
        inputManager.hideSoftInputFromWindow(content?.getChildAt(0)!!.windowToken, 0)
    } catch (e: Exception) {}
}

fun View.hideView() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun _LinearLayout.settingLine(initValues: VSettingLine.() -> Unit, text: CharSequence, onClick: View.() -> Unit): VSettingLine =
    ankoView({ VSettingLine(it, initValues, text, onClick) }, 0) {}

fun ViewManager.selectLine(withIcon: Boolean = false, withAltIcon: Boolean = false, init: VSelectLine.() -> Unit = {}): VSelectLine =
    ankoView({ VSelectLine(it, withIcon, withAltIcon) }, 0, init)

fun _LinearLayout.switchLine(header: String, desc: Int, init: VSwitchLine.() -> Unit) {
    // The init lambda is passed to the VSwitchLine constructor, so the ankoView init is left
    // empty.
    ankoView({ VSwitchLine(it, header, desc, init) }, 0) {}
}
