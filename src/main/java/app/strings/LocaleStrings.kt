/*
 * Defines what a locale must supply for every user-facing text. Labels, hints, titles, prompts and
 * captions are single strings, while option lists such as month names, cost methods, metric names
 * and currencies are arrays. Most entries are read-only properties, but some are declared as
 * functions, so each implementation must provide both shapes. The nested object adds currency
 * choices that do not depend on the locale.
 */
package app.strings

interface LocaleStrings {

    val finish: String

    val mulDistHint: String

    val exitWarning: String

    val steppedDistanceCost: String

    val trackLabel: String

    val removeDriverQuestion: String

    val googleSignInHint: String

    val printHeader: String

    val regCodeButton: String

    val includedDistance: String

    val metricLabel: String

    /**
     * The interface fixes no array length, so nothing here checks that different locales supply
     * the same number of entries or the same order.
     */
    val costMethods: Array<String>

    val forIdleLabel: String

    val avatarPhotoTitle: String

    val copiedText: String

    val multipliersSubscriptionHint: String

    val statisticsButton: String

    val textColor: String

    val commentLabel: String

    val map: String

    val min: String

    val andWord: String

    val forTimeLabel: String

    val yes: String

    val monthNames: Array<String>

    val carPhotoTitle: String

    val welcome: String

    val iconSelectorTitle: String

    val fareEditorTitle: String

    val connectedDriversLimitHint: String

    val freeIdleHint: String

    /**
     * Because this is declared as a function, implementations must override it with fun; a val
     * cannot override it. Callers write fromWord() with parentheses.
     */
    fun fromWord(): String

    val fareByDistanceTitle: String

    val printFooter: String

    fun minimalCostLabel(): String

    val costIdleTimeHint: String

    val close: String

    val driverTitle: String

    fun myCompany(): String

    val emptyValue: String

    val nickNameHint: String

    val settingsLabel: String

    val save: String

    val costMethod: String

    val mulTimeHint: String

    val free: String

    val minimalChargeHint: String

    fun account(): String

    val carRegNumberHint: String

    val delete: String

    val sum: String

    val nameHint: String

    val correction: String

    val steppedTimeCost: String

    val name: String

    val value: String

    val acronym: String

    val dopsTitle: String

    val initialChargeHint: String

    val costPerTime: String

    val distance: String

    val steppedTariffHint: String

    val defaultCompanyName: String

    val dopTypeHeader: String

    val fareAnyDescription: String

    val fareAnyTitle: String

    val allowEditSum: String

    val dopEditorTitle: String

    val additionalServicesHelp: String

    fun faresLabel(): String

    val signOutHint: String

    val roundDistance: String

    val speedLimit: String

    fun dopsLabel(): String

    val widget: String

    val duration: String

    val start: String

    val statisticsTitle: String

    val backgroundColor: String

    val roundCostLabel: String

    val minimalChargeType: String

    val menuProfi: String

    val currencyLabel: String

    val signIn: String

    val selectIcon: String

    val timeDistanceHelp: String

    val errorMessage: String

    val fieldRequired: String

    val fareByTimeDescription: String

    val driverDisconnected: String

    val fillRequiredFields: String

    val no: String

    val flexibleCostHint: String

    val initialization: String

    val discount: String

    val newFareTitle: String

    val menuExit: String

    val printButtonText: String

    val initialCharge: String

    val fareByDistanceDescription: String

    fun cost(): String

    val km: String

    val mile: String

    val money: String

    val shiftStarted: String

    val costIdleTime: String

    val knowMore: String

    val carNameHint: String
    /**
     * A nested object is not an abstract member, so implementations cannot override it. Callers
     * reach it as LocaleStrings.ChoiceLists whichever locale is active. choices() builds a new
     * array on each call, so a caller that edits the result does not change later results.
     */
    object ChoiceLists {
        // Currency signs offered for selection.
        fun choices(): Array<String> = arrayOf("\u0440", "₴", "₸", "€", "$", "\u0441")
    }

    val thanksForRide: String

    val cropImage: String

    val metricNames: Array<String>

    val codeEntered: String

    val calculationTypeHelp: String

    fun connectionError(): String

    /**
     * Each locale supplies this list, unlike the fixed signs from ChoiceLists.choices. Nothing
     * ties the two lists' lengths or order together.
     */
    val currencyList: Array<String>

    val nolimitDescription: String

    val menu: String

    val companyName: String

    val costPerDistance: String

    fun loading(): String

    fun ok(): String

    val saving: String

    val selectLogo: String

    val steppedTimeCostHint: String

    val forDistLabel: String

    val orWord: String

    val processingMessage: String

    val logout: String

    val autoIdle: String

    val includedTime: String

    fun tryOrBuy(): String

    /**
     * Takes and returns nothing, but it has no default body, so every implementation must still
     * declare it.
     */
    fun noOp()

    val enterValueHint: String

    val signature: String

    val saveChangesPrompt: String

    val freeIdle: String

    val dopTypeNames: Array<String>

    val shiftFinished: String

    val fareByTimeTitle: String

    val speedLimitHint: String

    val driversLabel: String

    val steppedDistanceCostHint: String

    val tariffsTitle: String

    val dividerColor: String

    val minimalChargeTypes: Array<String>

    fun secondaryTextColor(): String

    fun altBackgroundColor(): String

    fun accentBackgroundColor(): String

    val primaryDarkColor: String

    val primaryColor: String

    val accentColor: String

    val colorTitles: Array<String>

    fun servicesUnavailableText(): String

    val roundingLabel: String

    val scaleLabel: String
}
