/*
 * A fixed list of language codes, with "default" as the first entry.
 */
package taxo.base

object LanguageCodes {

    val languages = arrayOf(
        "default",
        "ru",
        "en",
        "uk",
        "es",
        "nl",
        "ky",
        "be"
    )
}
