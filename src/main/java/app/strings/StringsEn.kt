/*
 * Supplies the English text for each string the LocaleStrings interface asks for: labels, hints,
 * help paragraphs and choice arrays. Apart from joining string literals and building arrays,
 * nothing is computed. Most entries are getters that return a literal on every read. The choice
 * arrays assigned with '=' are built once per instance and the same array is handed out on each
 * read. Some help texts carry HTML tags and some labels carry a %s slot, so callers decide how to
 * render and fill them. Whether an entry is a function or a property is fixed by the interface
 * member it overrides, so callers must use the matching call form.
 */
package app.strings

/**
 * The only state kept is in the arrays assigned with '='. Each instance builds its own copies, so
 * two StringsEn objects never share those arrays.
 */
class StringsEn : LocaleStrings {
    /**
     * The body is empty, so calling it has no effect and just returns Unit.
     */
    override fun noOp() {}

    /**
     * Because this uses get(), it is a computed property: the literal is returned on every read
     * and no backing field is stored, unlike monthNames and the other arrays assigned with '='.
     */
    override val welcome get() = "Welcome"
    /**
     * This is declared as a function, so callers must write connectionError(). Turning it into a
     * val would break the override, since in Kotlin a val cannot override a fun.
     */
    override fun connectionError() = "Connection error"
    override val nickNameHint get() = "Nick name"
    override val googleSignInHint
        get() = "Sign in to your account using Google account. If you sign in for the first time then the account will be created automatically."
    override val signIn get() = "Sign in with Google"
    override val regCodeButton get() = "Registration code"
    override val companyName get() = "Company name"
    override val logout get() = "Sign out"
    override val signOutHint
        get() = "You can exit the account, all data will be stored in Google Cloud."
    override fun myCompany() = "My Company"
    override val driversLabel get() = "Drivers"
    override val map get() = "Drivers on the map"
    override val widget get() = "Widget"
    override val statisticsButton get() = "Statistic"
    override val statisticsTitle get() = "Statistic"
    override val defaultCompanyName get() = "New company"
    override val copiedText get() = "Code copied to clipboard"
    override val codeEntered get() = "Entered the code and connected to your company"
    override val shiftStarted get() = "Started work"
    override val shiftFinished get() = "Finished work"
    override val driverTitle get() = "Driver"
    override val km get() = "km"
    override val min get() = "min."
    override val driverDisconnected get() = "Disconnected from corporation account"
    override val tariffsTitle get() = "Available tariffs:"
    override val removeDriverQuestion get() = "Remove this driver?"
    override val thanksForRide get() = "Thanks for the ride"
    override val dopsTitle get() = "Available services:"
    /**
     * The twelve names are in calendar order, so a zero-based month index maps directly: 0 gives
     * January and 11 gives December. A one-based month number would land one month later, and 12
     * would be out of bounds. The same array is returned on each read, so writing into it changes
     * what later reads see.
     */
    override val monthNames = arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
    override val knowMore get() = "Know more"
    override val carNameHint get() = "Car model"
    override val menu get() = "Menu"
    override val avatarPhotoTitle get() = "Select driver photo"
    override val carPhotoTitle get() = "Select car image"
    override val selectLogo get() = "Select logo"
    override val carRegNumberHint get() = "Registration number"
    override fun tryOrBuy() = "Try or Buy"
    override val menuProfi get() = "'Nolimit' subscription"
    /**
     * This text uses \n line breaks rather than HTML tags, so it shows as separate lines even as
     * plain text. It also ends with a newline after the third item.
     */
    override val nolimitDescription
        get() = "Subscription 'Nolimit' provides access to additional application features:\n" +
                "1) Unlimited crew.\n" +
                "2) Stepped tariffs.\n" +
                "3) Cost multipliers.\n"
    override val finish get() = "Finish"
    override val orWord get() = "or"
    override val andWord get() = "and"
    override val menuExit get() = "Exit"
    override val enterValueHint get() = "Other"
    override val saveChangesPrompt get() = "Data has been changed. Save?"
    override fun ok() = "Ok"
    override val yes get() = "Yes"
    override val no get() = "No"
    override val close get() = "Close"
    override val delete get() = "Remove"
    override val exitWarning get() = "Exit without saving changes?"
    override val connectedDriversLimitHint
        get() = "To remove the limit on the number of connected drivers, activate the subscription."
    override val save get() = "Save"
    override val saving get() = "Saving"
    override fun loading() = "Loading info"
    override val initialization get() = "Initialization"
    override val fareEditorTitle get() = "Tariff"
    override fun faresLabel() = "Tariffs"
    override val newFareTitle get() = "Tariff type"
    override val fareAnyDescription
        get() = "You can configure any possible tariff supported by the application"
    override val steppedTariffHint get() = "To create stepped tariff, activate the subscription."
    override val multipliersSubscriptionHint get() = "To use multipliers, activate the subscription."
    override val fareByTimeDescription get() = "Simplified tariff settings, in which the calculation is only on time (accurate to seconds)"
    override val fareByDistanceDescription get() = "Simplified tariff settings, in which the calculation is based only on distance (accurate to a meter)"
    override val fareAnyTitle get() = "Any"
    override val fareByDistanceTitle get() = "By distance"
    override val fareByTimeTitle get() = "By time"
    override val money get() = "Money"
    override val textColor get() = "Text"
    override val nameHint get() = "Name"
    override val name get() = "Name"
    override val value get() = "Value"
    override val commentLabel get() = "Comment"
    override val distance get() = "Distance"
    /**
     * There are only two entries, so the only valid indices are 0 (Kilometer) and 1 (Mile). Any
     * other index throws ArrayIndexOutOfBoundsException when read.
     */
    override val metricNames = arrayOf("Kilometer", "Mile")
    override val metricLabel get() = "Measure unit"
    override val cropImage get() = "Crop image"
    override val errorMessage get() = "Image processing error"
    override val fieldRequired get() = "The field can not be empty"
    override val fillRequiredFields get() = "Fill all the fields"
    override val selectIcon get() = "Tariff icon"
    override val initialCharge get() = "Initial charge"
    override val minimalChargeType get() = "Initial method"
    override val mulTimeHint get() = "Time cost multiplier"
    override val mulDistHint get() = "Distance cost multiplier"
    /**
     * The text contains a literal <br> and no \n, so the break appears only when the string is
     * rendered as HTML. Shown as plain text, the tag appears verbatim between the two sentences.
     */
    override val initialChargeHint
        get() = "The initial cost with which the taximeter bill starts. This amount is usually included some free distance and / or travel time. <br> " +
                "Take into account that this param is set by the starting tariff and does not change when switching to other tariffs."
    /**
     * The %s slot takes a distance unit. For example, String.format(speedLimit, "km") yields
     * "Minimal speed, km/h". Formatting without an argument throws MissingFormatArgumentException.
     */
    override val speedLimit get() = "Minimal speed, %s/h"
    override val steppedDistanceCost get() = "Stepped distance cost"
    override val steppedDistanceCostHint
        get() = "Step-by-step calculation of the distance allows you to change the price of kilometers depending on the distance traveled, " +
                "for example, lower the price after 10km. You specify the distance after which the new price of the kilometer will start."
    override val start get() = "Start"
    /**
     * This is another %s pattern: formatted with "5 km" it reads "Includes 5 km". Unlike
     * includedTime, which reads "Includes min.", the unit is not part of this text.
     */
    override val includedDistance get() = "Includes %s"
    override fun minimalCostLabel() = "The minimum cost"
    override val trackLabel get() = "Trip route"
    override val steppedTimeCost get() = "Stepped time cost"
    override val steppedTimeCostHint
        get() = "Step-by-step calculation of time allows you to change the price of minutes depending on the past travel time, " +
                "for example, lower the price after 30min. You set the time after which the new price of the minute will begin."
    override fun fromWord() = "after"
    override val free get() = "free"
    override val emptyValue get() = "Not set"
    override val allowEditSum get() = "Allow edit sum"
    override val sum get() = "Sum"
    override fun cost() = "Cost"
    override val correction get() = "Correction"
    override fun account() = "Account"
    override val forIdleLabel get() = "For idle"
    override val forTimeLabel get() = "For time"
    override val forDistLabel get() = "For distance"
    override val costPerTime get() = "Price for minute"
    override val freeIdleHint get() = "Free minutes of idle provided to the client"
    override val freeIdle get() = "Free idle, min."
    /**
     * Two literals are joined with +, and the first ends with a space before "+ for time". Edits
     * to either half must keep that space, or the words run together.
     */
    override val minimalChargeHint
        get() = "The amount less than which can not be counted for the base part of the trip (initial charge " +
                "+ for time + for distance). Idle, services, discounts - are considered over this amount. You may skip this parameter."
    /**
     * The <b>, <u>, <i> and <br> tags need HTML rendering. The \" sequences are Kotlin escapes, so
     * only the quote marks reach the displayed text.
     */
    override val costIdleTimeHint
        get() = "Idle (Waiting) - the main destination is the charging of the stop <b>at the request of the passenger</b>. " +
                "During the downtime, the price of time and distance is not taken into account (even if you start Idle and continue " +
                "movement) <br><u>Sometimes</u> this parameter is used as an estimate of the payment for forced parking at traffic lights, in traffic " +
                "jams (for this there exists <i>\"Autoidle\"</i> in common Settings of the application), but we recommend using the time price for this."
    override val costIdleTime get() = "Price for idle minute"
    override val autoIdle get() = "AutoIdle"
    override val settingsLabel get() = "Calculation settings"
    /**
     * The "AND" and "OR" labels here must stay in step with the labels in costMethods and
     * minimalChargeTypes, since users read them side by side.
     */
    override val timeDistanceHelp
        get() = "The times and distances included in the initial charge can be considered separately (<b> type AND </b>), then the account will be counted according to the time after the included minutes, " +
                "and after the end of the included distance there will be an account by distance. <br> " +
                "Another option (<b> Type OR </b>) works like this - as soon as one of the parameters included in the initial charge is completed the second parameter ended too and the calculation will be calculated according to the tariff for both parameters at once."

    override val costMethod get() = "Count method"
    /**
     * Index 0 reads as the OR option and index 1 as the AND option. Swapping the entries changes
     * which label a given index shows.
     */
    override val costMethods = arrayOf("Differential (OR)", "Summary (AND)")
    override val includedTime get() = "Includes min."
    /**
     * The three numbered options differ mainly in how the minimum speed is set: as the boundary
     * between standing and moving, as infinity, or as a traffic-jam threshold such as 30 km/h.
     */
    override val calculationTypeHelp
        get() = "The type of calculation determines how the " +
                "elapsed time and distance in the final price will be taken into account. <br>" +
                "<u>1 variant (<b> type OR </b>)</u> - count time only when standing " +
                "in place (slowly moving in traffic) and the distance is only when we go, in which case the option <i> \"Minimum speed\" </i> is a boundary " +
                "defining the line between stand and go. <br>" +
                "<u>option 2(<b> type AND </b >)</u> - consider the price per kilometer and time always, in this case it is necessary to put the " +
                "option <i>\"Minimum speed\"</i> to infinity <br>" +
                "<u>option 3(<b> type AND </b>)</u> - consider the price of the " +
                "distance always, only time in traffic jams, in which case the option <i>\"Minimum speed\"</i> should be set as a criterion that " +
                "determines that we are in a traffic jam, for example 30 km/h"

    /**
     * For summed counting, the text asks for a minimum speed of infinity, which matches option 2
     * in calculationTypeHelp.
     */
    override val speedLimitHint
        get() = "The parameter is closely related to the type of trip cost calculation. Serves as a criterion separating standing in place (slow motion) and normal motion. <br><u><b>Remark</b></u> - for sum counting should be set to <b>infinity</b>"
    override val flexibleCostHint get() = "To use flexible cost, activate the subscription."
    override val dopEditorTitle get() = "Service"
    override val dopTypeHeader get() = "Service type"
    /**
     * The three entries follow the order in which additionalServicesHelp describes them: index 0
     * is Simple, 1 is Multiplier and 2 is Flexible cost.
     */
    override val dopTypeNames = arrayOf("Simple", "Multiplier", "Flexible cost")
    override val iconSelectorTitle get() = "Service icon"
    /**
     * This is filled like speedLimit: with "km" it reads "Price for km".
     */
    override val costPerDistance get() = "Price for %s"
    /**
     * The blank lines between the pieces are only source layout. The + at each line end continues
     * the concatenation, so the value itself contains no newline characters.
     */
    override val additionalServicesHelp
        get() = "Additional services can be of the following types: <br> " +

                "<b> Simple </b> - when you activate this service, a fixed amount is added to the cost of the " +
                "order. These additives can be any number. At any time, they can be canceled. <br> " +

                "<b> Multiplier </b> - When activating such a service, a modification of the current cost calculation " +
                "using the multiplier is included. After disabling the service, the modifier is disabled, but everything that has already " +
                "been counted will be saved. You can include as many modifiers as you like - they multiply each other" +
                "<br><b>Flexible cost</b> - works as a simple service, but it does not have a fixed cost. The cost must be entered each time the service is activated"

    override val mile get() = "m"
    override val roundCostLabel get() = "Round money"
    override val roundDistance get() = "Round distance"
    /**
     * This is a separate array from costMethods and is indexed on its own. Editing one does
     * not change the other.
     */
    override val minimalChargeTypes = arrayOf("Differential (AND)", "Complex (OR)")
    override val printHeader get() = "Сheck header"
    override val printFooter get() = "Сheck footer"
    override val dividerColor get() = "Divider, Buttons"
    override fun dopsLabel() = "Services"
    override val backgroundColor get() = "Background"
    override val duration get() = "Travel time"
    override val processingMessage get() = "Process"
    /**
     * Not translated here. Each read calls the shared LocaleStrings.ChoiceLists.choices(), so this
     * list comes from the defaults rather than from this class.
     */
    override val currencyList get() = LocaleStrings.ChoiceLists.choices()
    override val currencyLabel get() = "Currency"
    override val acronym get() = "Acronym"
    override val printButtonText get() = "Print"
    override val discount get() = "Discount"
    override val signature get() = "Signature"
    /**
     * These three colour labels are functions, while the neighbouring colour labels are
     * properties. Each form follows the interface member it overrides.
     */
    override fun secondaryTextColor() = "Secondary text"
    override fun altBackgroundColor() = "Alternative background"
    override fun accentBackgroundColor() = "Accent background"
    override val primaryDarkColor get() = "Primary dark color"
    override val primaryColor get() = "Primary color"
    override val accentColor get() = "Accent color"
    /**
     * The array is built from the three colour getters in the order dark, primary, accent. Because
     * it uses get(), each read makes a new array, so writing into one result does not affect the
     * next. Editing any of those three labels changes the matching entry here.
     */
    override val colorTitles get() = arrayOf(primaryDarkColor, primaryColor, accentColor)
    /**
     * This is a function like ok() and loading(), so callers need parentheses to read the text.
     */
    override fun servicesUnavailableText() = "Services are unavailable"
    override val roundingLabel get() = "Rounding"
    override val scaleLabel get() = "Scale"
}
