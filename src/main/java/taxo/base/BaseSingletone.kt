package taxo.base

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.strings.BelarusianStrings
import app.strings.DutchStrings
import app.strings.KyrgyzStrings
import app.strings.LocaleStrings
import app.strings.RussianStrings
import app.strings.SpanishStrings
import app.strings.StringsEn
import app.strings.UkrainianStrings

/**
 * The application context, once App.onCreate has stored it in BaseSingletone.
 */
val appContext: Context
	get() = BaseSingletone.appContext!!

/**
 * The object keeps an Android Context in a static field, so the lint warning about static fields
 * holding a Context is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object BaseSingletone {

	const val INITIAL_LEVEL = 0

	var appContext: Context? = null

	private val themeSettings = ThemeSettings()

	fun settings() = themeSettings

	/**
	 * Only chooseStrings replaces the strings; until it runs, English strings are used.
	 */
	var strings: LocaleStrings = StringsEn()
		private set

	val activationLevelFlow: MutableStateFlow<Int> = MutableStateFlow(0)

	val profiActivatedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

	/**
	 * When profiActivatedFlow is true the level is forced to 2 whatever activationLevelFlow holds;
	 * otherwise it passes activationLevelFlow through.
	 */
	val profiLevelState = combine(
		activationLevelFlow,
		profiActivatedFlow
	) { profiLevel, profiActivated ->
		if (profiActivated) 2 else profiLevel
	}.stateIn(
		scope = GlobalScope,
		started = SharingStarted.Eagerly,
		initialValue = INITIAL_LEVEL
	)

	/**
	 * appContext must be set before this call, or the !! throws.
	 */
	fun chooseStrings() {
		val localeList = ArrayList<String>().apply {
			// "default" matches no branch below, so in practice the first device locale decides.
			add("default")
			add(ConfigurationCompat.getLocales(appContext!!.resources.configuration)[0]!!.language)
		}

		for (lang in localeList) {
			// basically this code searches strings for set language from the beginning of the list
			// if it is not found then it searches strings of the next language
			val locale: LocaleStrings? = when (lang) {
				"be" -> BelarusianStrings()
				"en" -> StringsEn()
				"es" -> SpanishStrings()
				"ky" -> KyrgyzStrings()
				"ru" -> RussianStrings()
				"uk" -> UkrainianStrings()
				"nl" -> DutchStrings()
				else -> null
			}
			if (locale != null) {
				strings = locale
				return
			}
		}
		// English strings are used when no language of the list has strings
		strings = StringsEn()
	}
}
