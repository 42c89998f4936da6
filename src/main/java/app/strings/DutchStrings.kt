/*
 * Supplies the Dutch text for the keys of LocaleStrings, each as a getter or function that returns
 * a fixed literal, so callers read wording through the interface rather than from this class
 * directly. Besides the literals, the class holds five private arrays filled once at construction;
 * the list getters hand those arrays out directly, while colorTitles builds a new array on each
 * read and currencyList delegates to LocaleStrings.ChoiceLists. Several long help texts carry HTML
 * tags such as <br>, <b>, <u> and <i>, and a few labels carry a %s placeholder meant for
 * String.format. No getter changes state, so once the object is built they can be called in any
 * order and any number of times.
 */
package app.strings

/**
 * Takes no constructor arguments and keeps no per-call state, so one instance can serve the whole
 * program. Keys declared as val are read as properties, while the ones declared as fun (ok,
 * loading, faresLabel, myCompany and others) must be called with parentheses. That split comes
 * from the overridden members in LocaleStrings, so turning one kind into the other here means
 * changing the interface and every implementation of it.
 */
class DutchStrings: LocaleStrings {

    /**
     * A get() body runs on every read, but because it only returns a string literal, which the JVM
     * interns, each read yields the same String instance and costs no allocation.
     */
    override val menu: String get() {
        return "Menu"
    }

    override val dividerColor: String get() {
        return "Toetsen"
    }

    override val statisticsButton: String get() {
        return "Statistieken"
    }

    override val signIn: String get() {
        return "Log in met Google"
    }

    override val logout: String get() {
        return "Afmelden"
    }

    override val carNameHint: String get() {
        return "Auto model"
    }

    /**
     * Twelve entries starting at January, so a zero-based month index maps straight to a name, for
     * example index 2 gives "Maart" and index 11 gives "December". An index below 0 or above 11
     * throws ArrayIndexOutOfBoundsException.
     */
    private val monthTitles = arrayOf(
            "Januari",
            "Februari",
            "Maart",
            "April",
            "Mei",
            "Juni",
            "Juli",
            "Augustus",
            "September",
            "Oktober",
            "November",
            "December"
    )

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes what
     * every later read of monthNames returns on this instance.
     */
    override val monthNames: Array<String> get() {
        return monthTitles
    }

    override val cropImage: String get() {
        return "Snoeien"
    }

    override val driversLabel: String get() {
        return "drivers"
    }

    override val processingMessage: String get() {
        return "Behandeling"
    }

    override val initialization: String get() {
        return "Initialisatie"
    }

    override val knowMore: String get() {
        return "Meer informatie"
    }

    override fun ok(): String {
        return "\u041e\u043a"
    }

    override val errorMessage: String get() {
        return "Fout bij verwerken afbeelding"
    }

    override val avatarPhotoTitle: String get() {
        return "Selecteer bestuurdersfoto"
    }

    override val fieldRequired: String get() {
        return "Het veld mag niet leeg zijn"
    }

    override val selectLogo: String get() {
        return "Selecteer logo"
    }

    override val carPhotoTitle: String get() {
        return "Selecteer autobeeld"
    }

    override val printHeader: String get() {
        return "Kop van cheque"
    }

    override fun noOp() {

    }

    override val printFooter: String get() {
        return "Voettekst van cheque"
    }

    override val saving: String get() {
        return "Opslaan"
    }

    override val nameHint: String get() {
        return "Naam"
    }

    override val companyName: String get() {
        return "Bedrijfsnaam"
    }

    override fun loading(): String {
        return "Informatie aanvragen"
    }

    override val km: String get() {
        return "km"
    }

    override val mile: String get() {
        return "M"
    }

    override val widget: String get() {
        return "Widget"
    }

    /**
     * The tags in parentheses, OF and En, are the names timeDistanceHelp uses for these two
     * choices, so the labels and that text have to change together.
     */
    private val costMethodOptions = arrayOf(
        "Differential (OF)",
        "Totaal (En)"
    )

    /**
     * Index 0 is the Differential entry and index 1 the Totaal entry, so a stored choice index
     * selects the label directly. The array is handed out by reference, as with monthNames.
     */
    override val costMethods: Array<String> get() {
        return costMethodOptions
    }

    /**
     * Unlike the other list keys, these entries are not kept in a field of this class. Each read
     * calls LocaleStrings.ChoiceLists.choices() again, so the contents depend entirely on that
     * call.
     */
    override val currencyList: Array<String> get() {
        return LocaleStrings.ChoiceLists.choices()
    }

    override val driverTitle: String get() {
        return "Bestuurder"
    }

    override val regCodeButton: String get() {
        return "Registratiecode"
    }

    override val nickNameHint: String get() {
        return "Bijnaam"
    }

    override val codeEntered: String get() {
        return "Voer de code in en verbond met uw bedrijf"
    }

    override val carRegNumberHint: String get() {
        return "Registratie nummer"
    }

    override val sum: String get() {
        return "Bedrag"
    }

    override val settingsLabel: String get() {
        return "Berekening instellingen"
    }

    override val initialChargeHint: String get() {
        // Contains a <br> tag, so it has to be rendered as HTML for the line break to appear. In a
        // plain text view the tag would show as literal characters.
        return "De initiële kosten waarmee de taximeter rekening begint. Dit bedrag is meestal inclusief gratis afstand en / of reistijd. <br> Houd er rekening mee dat deze param is ingesteld op het starttarief en niet verandert bij overschakeling naar andere tarieven."
    }

    override val metricNames: Array<String> get() {
        return distanceUnitOptions
    }

    override val minimalChargeTypes: Array<String> get() {
        return minimalChargeOptions
    }

    /**
     * Declared below the getters that return it. Kotlin runs property initializers in declaration
     * order during construction, and no initializer here calls minimalChargeTypes, so any call on a
     * finished object sees the filled array.
     */
    private val minimalChargeOptions = arrayOf(
        "Aparte (S)",
        "Complex (OF)"
    )

    /**
     * Filled at construction like minimalChargeOptions, before any getter can run on a finished
     * object. Kilometer comes first and Mile second.
     */
    private val distanceUnitOptions = arrayOf(
        "Kilometer",
        "Mile"
    )

    override val minimalChargeHint: String get() {
        return "Bedrag lager niet te tellen het basisdeel van de actie (voor de aanvoer + + tijd afstand). Diensten, kortingen - het wordt beschouwd te zijn van meer dan dit bedrag. De parameter kan worden weggelaten."
    }

    override val distance: String get() {
        return "Afstand"
    }

    override val roundDistance: String get() {
        return "Afronding van afgelegde afstand"
    }

    override val free: String get() {
        return "gratis"
    }

    override val timeDistanceHelp: String get() {
        // Marked up with HTML. The bold "type EN" and "type OF" names match the parenthesised tags
        // in costMethodOptions.
        return "De tijden en de afstanden opgenomen in de initiële kosten kunnen worden afzonderlijk beschouwd (<b> type EN </b>), dan de rekening worden geteld overeenkomstig de tijd na de inbegrepen minuten en na afloop van de opgenomen afstand zal er een profiel op afstand zijn. <br> Een andere optie (<b> Type OF </b>) werkt als volgt: zodra een van de parameters in de initiële lading is voltooid, wordt de tweede parameter ook beëindigd en wordt de berekening berekend volgens het tarief voor beide parameters bij een keer."
    }

    override val shiftStarted: String get() {
        return "Begonnen met werken"
    }

    override val shiftFinished: String get() {
        return "Afgemaakt werk"
    }

    override val steppedDistanceCostHint: String get() {
        return "Met de stap-voor-stap berekening van de afstand kunt u de prijs per kilometer wijzigen, afhankelijk van de afgelegde afstand, bijvoorbeeld de prijs na 10km verlagen. U geeft de afstand aan waarna de nieuwe prijs van de kilometer begint."
    }

    override val steppedTimeCostHint: String get() {
        return "Met de stap-voor-stap berekening van de tijd kunt u de prijs van minuten wijzigen, afhankelijk van de afgelopen reistijd, bijvoorbeeld de prijs na 30 minuten verlagen. U stelt de tijd in waarop de nieuwe prijs van de minuut begint."
    }

    override val dopEditorTitle: String get() {
        return "Service"
    }

    override val dopsTitle: String get() {
        return "Beschikbare diensten:"
    }

    override val additionalServicesHelp: String get() {
        return "Extra services kunnen van de volgende typen zijn: <br> <b> Eenvoudig </b> - wanneer u deze service activeert, wordt een vast bedrag toegevoegd aan de kosten van de bestelling. Deze additieven kunnen elk nummer zijn. Op elk moment kunnen ze worden geannuleerd. <br> <b> Multiplier </b> - Bij het activeren van een dergelijke service is een wijziging van de huidige kostenberekening met behulp van de vermenigvuldiger opgenomen. Nadat de service is uitgeschakeld, is de wijziging uitgeschakeld, maar alles dat al is geteld, wordt opgeslagen. U kunt zo veel aanpassers bevatten als u wilt - ze vermenigvuldigen elkaar<br><b>Flexibele kostenstructuur</b> - werkt als een eenvoudige service, maar het hoeft niet een vaste waarde. De kosten moeten worden ingevoerd bij elke activering van de dienst"
    }

    override val tariffsTitle: String get() {
        return "Beschikbare tarieven:"
    }

    override val fareEditorTitle: String get() {
        return "Tarief"
    }

    override val calculationTypeHelp: String get() {
        // The escaped quotes around "Minimum snelheid" make that option name appear in quotation
        // marks. The name matches the start of the speedLimit label, so renaming that label should
        // be mirrored here and in speedLimitHint.
        return "Het type berekening bepaalt hoe de verloop van de tijd en de afstand in de eindprijs in aanmerking wordt genomen. <br> <u> 1 variant (<b> type OF </b>) </u> - alleen tellen wanneer u op zijn plaats staat (langzaam verplaatsen in het verkeer) en de afstand is alleen wanneer we gaan, in welk geval de Optie <i> \"Minimum snelheid \" </i> is een grens die de regel tussen stand en go definieert. <br> <u> optie 2 (<b> type EN </b>) </u> - de prijs per kilometer en tijd altijd te overwegen, in dit geval is het nodig om de optie <i> \"minimale snelheid \"</i> tot oneindigheid <br> <u> optie 3 (<b> type AND </b>) </u> - de prijs van de afstand altijd in acht nemen, alleen de tijd in files, in welk geval de Optie <i> \"Minimum snelheid \" </i> moet worden ingesteld als criterium dat bepaalt dat we in een verkeersopstopping zijn, bijvoorbeeld 30 km / h"
    }

    override val speedLimitHint: String get() {
        return "De parameter is nauw verwant aan het type reiskostenberekening. Dienst als een criterium dat zich op zijn plaats bevindt (slow motion) en normale beweging. <br> <u> <b> Opmerking </b> </u> - voor sumtelling moet ingesteld worden op <b> oneindig </b>"
    }

    override val fareAnyDescription: String get() {
        return "Kunt u alle mogelijke gerechten worden ondersteund door de toepassing"
    }

    override val iconSelectorTitle: String get() {
        return "Pictogram diensten"
    }

    override val currencyLabel: String get() {
        return "Munteenheid"
    }

    override val roundCostLabel: String get() {
        return "Afronding munteenheid"
    }

    override val newFareTitle: String get() {
        return "Tariefsoort"
    }

    override val selectIcon: String get() {
        return "Pictogram tarief"
    }

    override val metricLabel: String get() {
        return "Eenheid"
    }

    override val costPerTime: String get() {
        // Unlike costPerDistance, this text has no %s and can be shown as it is. Passing it
        // through String.format with an argument still returns it unchanged, because format
        // ignores extra arguments.
        return "Prijs per minuut"
    }

    /**
     * Holds exactly one %s. For example, String.format(costPerDistance, "km") gives "Prijs
     * per km". With one argument, an extra %s makes the call throw, and a missing one silently
     * drops the value.
     */
    override val costPerDistance: String get() {
        return "Prijs per %s"
    }

    override val mulTimeHint: String get() {
        return "Multiplier de prijs van tijd"
    }

    override val mulDistHint: String get() {
        return "Multiplier de prijs van afstand"
    }

    override val minimalChargeType: String get() {
        return "Type minimaal"
    }

    override val freeIdle: String get() {
        return "Gratis wachttijd, minuten"
    }

    override val freeIdleHint: String get() {
        return "Gratis minuten ledig aan de klant geleverd"
    }

    override val costIdleTimeHint: String get() {
        return "Onbeperkt (wachtend) - de belangrijkste bestemming is het laden van de stop <b> op verzoek van de passagier </b>. Tijdens de downtime wordt de prijs van tijd en afstand niet in rekening gebracht (zelfs als u Idle gaat en doorgaan met beweging) <br> <u> Soms </u> wordt deze parameter gebruikt als een schatting van de betaling voor gedwongen parkeren bij Verkeerslichten, bij verkeersknopen (hiervoor bestaan er <i> \"Autoidle \" </i> in de gemeenschappelijke instellingen van de applicatie), maar we raden u aan de tijdsprijs hiervoor te gebruiken."
    }

    override val saveChangesPrompt: String get() {
        return "Gegevens zijn gewijzigd. Opslaan?"
    }

    override val exitWarning: String get() {
        return "Afsluiten zonder wijzigingen op te slaan?"
    }

    override val min: String get() {
        return "min"
    }

    override val save: String get() {
        // Same text as saving. The keys are separate, so editing one leaves the other
        // unchanged.
        return "Opslaan"
    }

    override val close: String get() {
        return "Sluiten"
    }

    override val fillRequiredFields: String get() {
        return "Vul tarief"
    }

    override val initialCharge: String get() {
        return "Start tarief"
    }

    override fun faresLabel(): String {
        return "Tarieven"
    }

    override val defaultCompanyName: String get() {
        return "Nieuw bedrijf"
    }

    override val signOutHint: String get() {
        return "U kunt het account afsluiten, alle gegevens worden opgeslagen in Google Cloud."
    }

    override fun myCompany(): String {
        return "Mijn bedrijf"
    }

    override fun account(): String {
        return "Account"
    }

    override fun cost(): String {
        return "Kosten"
    }

    override val correction: String get() {
        return "Aanpassing"
    }

    override val dopTypeHeader: String get() {
        return "De aard van de dienst"
    }

    override val money: String get() {
        return "Geld"
    }

    override fun minimalCostLabel(): String {
        return "De minimale kosten"
    }

    override val fareByDistanceDescription: String get() {
        return "Vereenvoudigde tarief instellingen, waarbij de berekening is gebaseerd alleen op afstand (nauwkeurig tot op een meter)"
    }


    override val fareByTimeDescription: String get() {
        return "Vereenvoudigde tarief instellingen, waarin de berekening is alleen op tijd (nauwkeurig tot op seconden)"
    }

    override val steppedTimeCost: String get() {
        return "Stap-voor-stap de moeite waard de tijd"
    }

    override val steppedDistanceCost: String get() {
        return "Stap-voor-stap kostprijs afstand"
    }

    override val steppedTariffHint: String get() {
        return "Om een stap tarief activeren abonnement."
    }

    override val textColor: String get() {
        return "Tekst"
    }

    override val nolimitDescription: String get() {
        // The literals are joined with + into one string. Every line, the last included, ends with
        // \n, so the result ends with a newline. It uses \n rather than the <br> tags of the help
        // texts, so rendering it as HTML would run the numbered points together on one line.
        return "Abonnement 'Nolimit' biedt toegang tot extra applicatiefuncties:\n" +
                "1) Onbeperkte bemanning.\n" +
                "2) Getrapte tarieven.\n" +
                "3) Kostenmultiplicatoren.\n"
    }

    override val multipliersSubscriptionHint: String get() {
        return "Gebruik van de multipliers activeren abonnement."
    }

    override val menuProfi: String get() {
        // Names the same 'Nolimit' subscription as nolimitDescription, so a rename of the
        // subscription has to be made in both texts.
        return "'Nolimit'-abonnement"
    }

    override val connectedDriversLimitHint: String get() {
        return "Activeer het abonnement om de limiet op het aantal verbonden stuurprogramma's te verwijderen."
    }

    override val driverDisconnected: String get() {
        return "Verbinding met bedrijfsaccount verbroken"
    }

    override val flexibleCostHint: String get() {
        return "Gebruik van de flexibele kostenstructuur activeren abonnement."
    }

    override val thanksForRide: String get() {
        return "Bedankt voor de rit"
    }

    override val emptyValue: String get() {
        return "Niet ingesteld"
    }

    override val fareByDistanceTitle: String get() {
        return "Kilometer"
    }

    override val includedDistance: String get() {
        // Holds one %s like costPerDistance. For example, String.format(includedDistance, "km")
        // gives "Inbegrepen km".
        return "Inbegrepen %s"
    }

    override fun connectionError(): String {
        return "Verbindingsfout"
    }

    override val signature: String get() {
        return "Handtekening"
    }

    override fun tryOrBuy(): String {
        return "Proberen / Kopen"
    }

    override val menuExit: String get() {
        return "Sluit app"
    }

    override val removeDriverQuestion: String get() {
        return "Dit stuurprogramma verwijderen?"
    }

    override val speedLimit: String get() {
        // The %s is followed directly by "/u", so the argument should be the bare distance unit.
        // For example, String.format(speedLimit, "km") gives "Minimum snelheid, km/u".
        return "Minimum snelheid, %s/u"
    }

    override val costMethod: String get() {
        return "Telmethode"
    }

    override val costIdleTime: String get() {
        return "Prijs per minuut wachten"
    }

    override val dopTypeNames: Array<String> get() {
        // Hands out serviceTypeOptions by reference. Although that array is declared just below,
        // it is already filled by the time any getter runs on a finished object, for the same
        // reason given for minimalChargeOptions.
        return serviceTypeOptions
    }


    /**
     * Three entries in the same order as the kinds explained in additionalServicesHelp: Eenvoudig,
     * Multiplier, then Flexibele kostenstructuur. A rename here should be mirrored in that text.
     */
    private val serviceTypeOptions = arrayOf(
        "Eenvoudig",
        "Multiplier",
        "Flexibele kostenstructuur"
    )

    override val googleSignInHint: String get() {
        return "Meld u aan bij uw account met een Google+ account. Als u zich voor de eerste keer aanmeldt, wordt het account automatisch gemaakt."
    }

    override val finish: String get() {
        return "Afwerking"
    }

    override fun dopsLabel(): String {
        return "Diensten"
    }

    override val trackLabel: String get() {
        return "Reisroute"
    }

    override fun fromWord(): String {
        return "na"
    }

    override val andWord: String get() {
        return "en"
    }

    override val forDistLabel: String get() {
        return "Voor de afstand"
    }

    override val orWord: String get() {
        return "of"
    }

    override val start: String get() {
        return "Start"
    }

    override val forTimeLabel: String get() {
        return "Voor de tijd"
    }

    override val forIdleLabel: String get() {
        return "Voor wachten"
    }

    override val autoIdle: String get() {
        return "Autowachten"
    }

    override val includedTime: String get() {
        return "Inbegrepen minuten"
    }

    override val map: String get() {
        return "Stuurprogramma's op de kaart"
    }

    override val commentLabel: String get() {
        return "Commentaar"
    }

    override val value: String get() {
        return "De waarde"
    }

    override val no: String get() {
        return "Nee"
    }

    /**
     * Same text as nameHint, returned under a different key.
     */
    override val name: String get() {
        return "Naam"
    }

    override val yes: String get() {
        return "Ja"
    }

    override val copiedText: String get() {
        return "Code gekopieerd naar klembord"
    }

    override val welcome: String get() {
        return "Welkom"
    }

    override val fareByTimeTitle: String get() {
        return "Tijdelijk"
    }

    override val printButtonText: String get() {
        return "Afdrukken"
    }

    override val delete: String get() {
        return "Verwijderen"
    }

    override val discount: String get() {
        return "Korting"
    }

    override val duration: String get() {
        return "Tijdsduur"
    }

    override val acronym: String get() {
        return "Afkorting"
    }

    override val fareAnyTitle: String get() {
        return "Elke"
    }

    override val backgroundColor: String get() {
        return "Achtergrond"
    }

    override val enterValueHint: String get() {
        return "Meer"
    }

    /**
     * Same text as statisticsButton but a separate key, so each can be changed alone.
     */
    override val statisticsTitle: String get() {
        return "Statistieken"
    }

    override val allowEditSum: String get() {
        return "Wijzigen toestaan na eindigen van rit"
    }

    /**
     * This label and the next two are functions, and like textColor and backgroundColor they are
     * not included in colorTitles, which lists only the three colour properties that follow.
     */
    override fun secondaryTextColor(): String {
        return "Secundaire tekst"
    }

    override fun altBackgroundColor(): String {
        return "Alternatieve achtergrond"
    }

    override fun accentBackgroundColor(): String {
        return "Accentachtergrond"
    }

    override val primaryDarkColor: String get() {
        return "Primaire donkere kleur"
    }

    override val primaryColor: String get() {
        return "Primaire kleur"
    }

    override val accentColor: String get() {
        return "Accentkleur"
    }

    /**
     * Builds a new three-element array on every read, ordered primaryDarkColor, primaryColor,
     * accentColor, by calling those getters. A caller's writes to the result therefore never reach
     * later reads, and editing one of the three labels changes the matching entry here
     * automatically.
     */
    override val colorTitles: Array<String> get() {
        return arrayOf(primaryDarkColor, primaryColor, accentColor)
    }

    override fun servicesUnavailableText(): String {
        return "Diensten zijn niet beschikbaar"
    }

    /**
     * Shares its first word with roundCostLabel and roundDistance, but the three are separate
     * keys, so editing one leaves the others as they are.
     */
    override val roundingLabel: String get() {
        return "Afronding"
    }

    override val scaleLabel: String get() {
        return "Schaal"
    }
}
