/*
 * Keeps the day palette, the night palette and the active theme type in the "config"
 * SharedPreferences, storing each palette as Gson JSON of a ColorSet, and pushes the active
 * palette into ThemeValues. The theme type and the font scale are read from prefs once and then
 * cached in fields. When no type or palette has been saved yet, initDefaultThemes writes defaults
 * chosen by the UITheme pref and finishes with setThemeType, which reloads the palette through
 * theme().
 */
package taxo.base

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.Locale
import app.strings.ColorSet
import app.strings.Theme
import app.strings.ThemeValues

class ThemeSettings {

	/**
	 * Each field is null until it is first read from prefs or set here; after that the cached
	 * value is returned.
	 */
	private var themeType: Int? = null
	private var fontSize: Int? = null

	private fun initDefaultThemes() {
		// UITheme 0, the default, gives the day type; 1 gives the night type with the same
		// palettes; any other value gives the night type with a different night ColorSet.
		val systemTheme: Int = getPrefs().getInt("UITheme", 0)
		//0-day, 1-night
		when(systemTheme) {
			(0) -> {
				// The field is set before the setters below, because they call getThemeType; with
				// the field still null and no UIThemeType saved, getThemeType would call
				// initDefaultThemes again.
				themeType = 0
				this@ThemeSettings.setDayTheme(ColorSet(
					0,
					11165952,
					15790320,
					0,
					16777215,
					11579568)
					.toPalette()
				)
				this@ThemeSettings.setNightTheme(
					ColorSet(
					16777215,
					16769280,
					2105376,
					16777215,
					0,
					5263440)
					.toPalette()
				)
				this@ThemeSettings.setThemeType(0)
			}
			(1) -> {
				themeType = 1
				this@ThemeSettings.setDayTheme(ColorSet(
					0,
					11165952,
					15790320,
					0,
					16777215,
					11579568)
					.toPalette()
				)
				this@ThemeSettings.setNightTheme(
					ColorSet(
					16777215,
					16769280,
					2105376,
					16777215,
					0,
					5263440)
					.toPalette()
					)
				this@ThemeSettings.setThemeType(1)
			}
			else -> {
				themeType = 1
				this@ThemeSettings.setDayTheme(ColorSet(
					0,
					11165952,
					15790320,
					0,
					16777215,
					11579568)
					.toPalette()
				)
				this@ThemeSettings.setNightTheme(
					ColorSet(
					16772275,
					16769280,
					801,
					16777215,
					801,
					1513777)
					.toPalette()
				)
				this@ThemeSettings.setThemeType(1)
			}
		}
	}

	/**
	 * Reads the fontSize pref once, defaulting to 1, and returns the cached value on later calls.
	 */
	fun scaleIndex(): Int {
		if (fontSize == null) {
			fontSize = getPrefs().getInt("fontSize", 1)
		}
		return fontSize!!
	}

	/**
	 * Uses the saved day palette when the type is 0 and the night palette otherwise, and parses
	 * the JSON with Gson into a palette.
	 */
	fun theme(): Theme {
		//0 - day
		//1 - night
		return if (this.getThemeType() == 0) {
			val theme = getPrefs().getString("UIThemeDay", null)
				?: run {
					// initDefaultThemes ends in setThemeType, which calls theme() again; by then
					// the palette JSON has been saved, so that inner call does not recurse
					// further.
					initDefaultThemes()
					// This fallback is the same day ColorSet that initDefaultThemes writes.
					getPrefs().getString("UIThemeDay", null) ?: Gson().toJson(
					ColorSet(
						0,
						11165952,
						15790320,
						0,
						16777215,
						11579568)
					)
				}
			Gson().fromJson(theme, ColorSet::class.java).toPalette()
		} else {
			Gson().fromJson(getPrefs().getString("UIThemeNight", null)
					?: run {
						initDefaultThemes()
						getPrefs().getString("UIThemeNight", null)
							?: Gson().toJson(
							ColorSet(
								16777215,
								16769280,
								2105376,
								16777215,
								0,
								5263440)
							)
						}, ColorSet::class.java
			).toPalette()
		}
	}

	/**
	 * A stored value of -1 means no type has been saved yet, so initDefaultThemes saves one and
	 * the value is read again. For example, on first use with no UITheme pref the type becomes 0.
	 */
	fun getThemeType(): Int {
		if (themeType == null) {
			themeType = getPrefs().getInt("UIThemeType", -1)
			if (themeType == -1) {
				initDefaultThemes()
				themeType = getPrefs().getInt("UIThemeType", 0)
			}
		}
		return themeType!!
	}

	fun setDayTheme(theme: Theme) {
		getPrefs().edit().putString("UIThemeDay", Gson().toJson(theme.toColorSet())).apply()
		// The palette is shown only when its own type is active, so editing the inactive palette
		// only saves it.
		if (this.getThemeType() == 0) {
			ThemeValues.setPalette(theme)
		}
	}

	fun setNightTheme(theme: Theme) {
		getPrefs().edit().putString("UIThemeNight", Gson().toJson(theme.toColorSet())).apply()
		if (this.getThemeType() == 1) {
			ThemeValues.setPalette(theme)
		}
	}

	/**
	 * The cached field is updated before the prefs write, so theme() below already sees
	 * the new type.
	 */
	fun setThemeType(type: Int) {
		themeType = type
		getPrefs().edit().putInt("UIThemeType", type).apply()
		// apply() updates the in-memory prefs at once, so theme() reads the just-saved
		// values.
		ThemeValues.setPalette(this.theme())
	}

	companion object {
		/**
		 * Goes through the global appContext, which fails with a null pointer error until
		 * BaseSingletone.appContext has been set.
		 */
		private fun getPrefs(): SharedPreferences {
			return appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
		}

		/**
		 * The stored value "default" maps to the device locale, and any other listed code maps to
		 * Locale(lang).
		 */
		fun getLocale(): Locale {
			var lang = getPrefs().getString("language", "default")!!
			// if the data is corrupted and the language isn't in the local languages list
			if (LanguageCodes.languages.indexOf(lang) == -1) {
				lang = "default"
			}
			return if (lang == "default")
				Locale.getDefault()
			else
				Locale(lang)
		}
	}
}
