package app.strings

/**
 * Dutch implementation of LocaleStrings. Every getter returns a fixed literal or one of the
 * private option arrays below, so results never depend on call order or outside state.
 */
class DutchStrings: LocaleStrings {

    override fun menuLabel(): String {
        return "Menu"
    }

    override fun keysLabel(): String {
        return "Toetsen"
    }

    override fun statisticsLabel(): String {
        return "Statistieken"
    }

    override fun loginWithGoogleLabel(): String {
        return "Log in met Google"
    }

    override fun logoutLabel(): String {
        return "Afmelden"
    }

    override fun carModelLabel(): String {
        return "Auto model"
    }

    /**
     * Twelve entries in calendar order, so index 0 is Januari and index 11 is December. Adding,
     * dropping or reordering an entry shifts every month after it.
     */
    private val monthNames = arrayOf(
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
     * Returns the stored array itself, not a copy. A caller that writes into it changes what every
     * later call returns.
     */
    override fun monthNameList(): Array<String> {
        return monthNames
    }

    override fun pruneLabel(): String {
        return "Snoeien"
    }

    override fun driversLabel(): String {
        return "drivers"
    }

    override fun handlingLabel(): String {
        return "Behandeling"
    }

    override fun initializationLabel(): String {
        return "Initialisatie"
    }

    override fun moreInfoLabel(): String {
        return "Meer informatie"
    }

    override fun okLabel(): String {
        return "\u041e\u043a"
    }

    override fun imageErrorMessage(): String {
        return "Fout bij verwerken afbeelding"
    }

    override fun selectDriverPhotoLabel(): String {
        return "Selecteer bestuurdersfoto"
    }

    override fun fieldRequiredMessage(): String {
        return "Het veld mag niet leeg zijn"
    }

    override fun selectLogoLabel(): String {
        return "Selecteer logo"
    }

    override fun selectCarImageLabel(): String {
        return "Selecteer autobeeld"
    }

    override fun receiptHeaderLabel(): String {
        return "Kop van cheque"
    }

    /**
     * Has no body. It exists because LocaleStrings declares it, and calling it has no effect.
     */
    override fun noOp() {

    }

    override fun receiptFooterLabel(): String {
        return "Voettekst van cheque"
    }

    override fun saveButtonLabel(): String {
        return "Opslaan"
    }

    override fun nameLabel(): String {
        return "Naam"
    }

    override fun companyNameLabel(): String {
        return "Bedrijfsnaam"
    }

    override fun requestInfoLabel(): String {
        return "Informatie aanvragen"
    }

    override fun kmAbbreviation(): String {
        return "km"
    }

    override fun meterAbbreviation(): String {
        return "M"
    }

    override fun widgetLabel(): String {
        return "Widget"
    }

    /**
     * The tags in parentheses, OF and En, are the names timeDistanceDescription uses for these two
     * choices, so the labels and that text have to change together.
     */
    private val timeCalcOptions = arrayOf(
        "Differential (OF)",
        "Totaal (En)"
    )

    override fun timeCalcTypes(): Array<String> {
        return timeCalcOptions
    }

    override fun choices(): Array<String> {
        // Unlike the other arrays, this list is not held in this class. It comes from ChoiceLists
        // inside LocaleStrings.
        return LocaleStrings.ChoiceLists.items()
    }

    override fun driverLabel(): String {
        return "Bestuurder"
    }

    override fun registrationCodeLabel(): String {
        return "Registratiecode"
    }

    override fun nicknameLabel(): String {
        return "Bijnaam"
    }

    override fun enterCodeHint(): String {
        return "Voer de code in en verbond met uw bedrijf"
    }

    override fun registrationNumberLabel(): String {
        return "Registratie nummer"
    }

    override fun amountLabel(): String {
        return "Bedrag"
    }

    override fun calcSettingsLabel(): String {
        return "Berekening instellingen"
    }

    override fun initialCostNote(): String {
        // The <br> splits the note into two paragraphs only where the text is rendered as HTML.
        return "De initiële kosten waarmee de taximeter rekening begint. Dit bedrag is meestal inclusief gratis afstand en / of reistijd. <br> Houd er rekening mee dat deze param is ingesteld op het starttarief en niet verandert bij overschakeling naar andere tarieven."
    }

    override fun distanceUnits(): Array<String> {
        return distanceUnitOptions
    }

    override fun calcModes(): Array<String> {
        return calcModeOptions
    }

    /**
     * Declared below the getters that return it. Kotlin runs property initializers in declaration
     * order during construction, and no initializer here calls calcModes, so any call on a
     * finished object sees the filled array.
     */
    private val calcModeOptions = arrayOf(
        "Aparte (S)",
        "Complex (OF)"
    )

    /**
     * Filled at construction like calcModeOptions, before any getter can run on a finished object.
     * Kilometer comes first and Mile second.
     */
    private val distanceUnitOptions = arrayOf(
        "Kilometer",
        "Mile"
    )

    override fun basePartNote(): String {
        return "Bedrag lager niet te tellen het basisdeel van de actie (voor de aanvoer + + tijd afstand). Diensten, kortingen - het wordt beschouwd te zijn van meer dan dit bedrag. De parameter kan worden weggelaten."
    }

    override fun distanceLabel(): String {
        return "Afstand"
    }

    override fun roundDistanceLabel(): String {
        return "Afronding van afgelegde afstand"
    }

    override fun freeLabel(): String {
        return "gratis"
    }

    override fun timeDistanceDescription(): String {
        // Marked up with HTML. The bold "type EN" and "type OF" names match the parenthesised tags
        // in timeCalcOptions.
        return "De tijden en de afstanden opgenomen in de initiële kosten kunnen worden afzonderlijk beschouwd (<b> type EN </b>), dan de rekening worden geteld overeenkomstig de tijd na de inbegrepen minuten en na afloop van de opgenomen afstand zal er een profiel op afstand zijn. <br> Een andere optie (<b> Type OF </b>) werkt als volgt: zodra een van de parameters in de initiële lading is voltooid, wordt de tweede parameter ook beëindigd en wordt de berekening berekend volgens het tarief voor beide parameters bij een keer."
    }

    override fun startedWorkLabel(): String {
        return "Begonnen met werken"
    }

    override fun finishedWorkLabel(): String {
        return "Afgemaakt werk"
    }

    override fun stepDistanceDescription(): String {
        return "Met de stap-voor-stap berekening van de afstand kunt u de prijs per kilometer wijzigen, afhankelijk van de afgelegde afstand, bijvoorbeeld de prijs na 10km verlagen. U geeft de afstand aan waarna de nieuwe prijs van de kilometer begint."
    }

    override fun stepTimeDescription(): String {
        return "Met de stap-voor-stap berekening van de tijd kunt u de prijs van minuten wijzigen, afhankelijk van de afgelopen reistijd, bijvoorbeeld de prijs na 30 minuten verlagen. U stelt de tijd in waarop de nieuwe prijs van de minuut begint."
    }

    override fun serviceLabel(): String {
        return "Service"
    }

    override fun availableServicesLabel(): String {
        return "Beschikbare diensten:"
    }

    override fun servicesDescription(): String {
        // The three bold headings follow the order of serviceTypeOptions, and the text uses <br>
        // between them, so it needs a view that renders HTML.
        return "Extra services kunnen van de volgende typen zijn: <br> <b> Eenvoudig </b> - wanneer u deze service activeert, wordt een vast bedrag toegevoegd aan de kosten van de bestelling. Deze additieven kunnen elk nummer zijn. Op elk moment kunnen ze worden geannuleerd. <br> <b> Multiplier </b> - Bij het activeren van een dergelijke service is een wijziging van de huidige kostenberekening met behulp van de vermenigvuldiger opgenomen. Nadat de service is uitgeschakeld, is de wijziging uitgeschakeld, maar alles dat al is geteld, wordt opgeslagen. U kunt zo veel aanpassers bevatten als u wilt - ze vermenigvuldigen elkaar<br><b>Flexibele kostenstructuur</b> - werkt als een eenvoudige service, maar het hoeft niet een vaste waarde. De kosten moeten worden ingevoerd bij elke activering van de dienst"
    }

    override fun availableRatesLabel(): String {
        return "Beschikbare tarieven:"
    }

    override fun rateLabel(): String {
        return "Tarief"
    }

    override fun calcTypeDescription(): String {
        // Contains HTML tags (<br>, <b>, <u>, <i>) and escaped quotes. Shown as plain text, the
        // tags would appear literally, so keep each opening tag paired with its closing tag when
        // editing.
        return "Het type berekening bepaalt hoe de verloop van de tijd en de afstand in de eindprijs in aanmerking wordt genomen. <br> <u> 1 variant (<b> type OF </b>) </u> - alleen tellen wanneer u op zijn plaats staat (langzaam verplaatsen in het verkeer) en de afstand is alleen wanneer we gaan, in welk geval de Optie <i> \"Minimum snelheid \" </i> is een grens die de regel tussen stand en go definieert. <br> <u> optie 2 (<b> type EN </b>) </u> - de prijs per kilometer en tijd altijd te overwegen, in dit geval is het nodig om de optie <i> \"minimale snelheid \"</i> tot oneindigheid <br> <u> optie 3 (<b> type AND </b>) </u> - de prijs van de afstand altijd in acht nemen, alleen de tijd in files, in welk geval de Optie <i> \"Minimum snelheid \" </i> moet worden ingesteld als criterium dat bepaalt dat we in een verkeersopstopping zijn, bijvoorbeeld 30 km / h"
    }

    override fun calcParamDescription(): String {
        return "De parameter is nauw verwant aan het type reiskostenberekening. Dienst als een criterium dat zich op zijn plaats bevindt (slow motion) en normale beweging. <br> <u> <b> Opmerking </b> </u> - voor sumtelling moet ingesteld worden op <b> oneindig </b>"
    }

    override fun supportedDishesHint(): String {
        return "Kunt u alle mogelijke gerechten worden ondersteund door de toepassing"
    }

    override fun servicesIconLabel(): String {
        return "Pictogram diensten"
    }

    override fun currencyLabel(): String {
        return "Munteenheid"
    }

    override fun roundCurrencyLabel(): String {
        return "Afronding munteenheid"
    }

    override fun rateTypeLabel(): String {
        return "Tariefsoort"
    }

    override fun rateIconLabel(): String {
        return "Pictogram tarief"
    }

    override fun unitLabel(): String {
        return "Eenheid"
    }

    override fun pricePerMinuteLabel(): String {
        return "Prijs per minuut"
    }

    /**
     * Holds exactly one %s. For example, String.format(pricePerUnitFormat(), "km") gives "Prijs
     * per km". With one argument, an extra %s makes the call throw, and a missing one silently
     * drops the value.
     */
    override fun pricePerUnitFormat(): String {
        return "Prijs per %s"
    }

    override fun timeMultiplierLabel(): String {
        return "Multiplier de prijs van tijd"
    }

    override fun distanceMultiplierLabel(): String {
        return "Multiplier de prijs van afstand"
    }

    override fun minimumTypeLabel(): String {
        return "Type minimaal"
    }

    override fun freeWaitingMinutesLabel(): String {
        return "Gratis wachttijd, minuten"
    }

    override fun freeIdleMinutesLabel(): String {
        return "Gratis minuten ledig aan de klant geleverd"
    }

    override fun waitingDescription(): String {
        // Mixes <b>, <u>, <i> and <br> with escaped quotes, like the other long descriptions.
        return "Onbeperkt (wachtend) - de belangrijkste bestemming is het laden van de stop <b> op verzoek van de passagier </b>. Tijdens de downtime wordt de prijs van tijd en afstand niet in rekening gebracht (zelfs als u Idle gaat en doorgaan met beweging) <br> <u> Soms </u> wordt deze parameter gebruikt als een schatting van de betaling voor gedwongen parkeren bij Verkeerslichten, bij verkeersknopen (hiervoor bestaan er <i> \"Autoidle \" </i> in de gemeenschappelijke instellingen van de applicatie), maar we raden u aan de tijdsprijs hiervoor te gebruiken."
    }

    override fun unsavedChangesPrompt(): String {
        return "Gegevens zijn gewijzigd. Opslaan?"
    }

    override fun unsavedExitPrompt(): String {
        return "Afsluiten zonder wijzigingen op te slaan?"
    }

    override fun getMin(): String {
        return "min"
    }

    override fun saveLabel(): String {
        // Same text as saveButtonLabel. The keys are separate, so editing one leaves the other
        // unchanged.
        return "Opslaan"
    }

    override fun closeLabel(): String {
        return "Sluiten"
    }

    override fun fillRateLabel(): String {
        return "Vul tarief"
    }

    override fun startRateLabel(): String {
        return "Start tarief"
    }

    override fun ratesLabel(): String {
        return "Tarieven"
    }

    override fun newCompanyLabel(): String {
        return "Nieuw bedrijf"
    }

    override fun closeAccountNote(): String {
        return "U kunt het account afsluiten, alle gegevens worden opgeslagen in Google Cloud."
    }

    override fun myCompanyLabel(): String {
        return "Mijn bedrijf"
    }

    override fun accountLabel(): String {
        return "Account"
    }

    override fun costLabel(): String {
        return "Kosten"
    }

    override fun adjustmentLabel(): String {
        return "Aanpassing"
    }

    override fun serviceNatureLabel(): String {
        return "De aard van de dienst"
    }

    override fun moneyLabel(): String {
        return "Geld"
    }

    override fun minimumCostLabel(): String {
        return "De minimale kosten"
    }

    override fun simplifiedDistanceDescription(): String {
        return "Vereenvoudigde tarief instellingen, waarbij de berekening is gebaseerd alleen op afstand (nauwkeurig tot op een meter)"
    }


    override fun simplifiedTimeRateDescription(): String {
        return "Vereenvoudigde tarief instellingen, waarin de berekening is alleen op tijd (nauwkeurig tot op seconden)"
    }

    override fun stepTimeWorthLabel(): String {
        return "Stap-voor-stap de moeite waard de tijd"
    }

    override fun stepDistanceLabel(): String {
        return "Stap-voor-stap kostprijs afstand"
    }

    override fun stepRateSubscriptionHint(): String {
        return "Om een stap tarief activeren abonnement."
    }

    override fun textLabel(): String {
        return "Tekst"
    }

    override fun nolimitFeaturesMessage(): String {
        // Built from four pieces joined with +. Every line, the last included, ends in \n, so the
        // message itself ends with a line break.
        return "Abonnement 'Nolimit' biedt toegang tot extra applicatiefuncties:\n" +
                "1) Onbeperkte bemanning.\n" +
                "2) Getrapte tarieven.\n" +
                "3) Kostenmultiplicatoren.\n"
    }

    override fun multiplierSubscriptionHint(): String {
        return "Gebruik van de multipliers activeren abonnement."
    }

    override fun nolimitSubscriptionLabel(): String {
        return "'Nolimit'-abonnement"
    }

    override fun driverLimitSubscriptionHint(): String {
        return "Activeer het abonnement om de limiet op het aantal verbonden stuurprogramma's te verwijderen."
    }

    override fun connectionLostMessage(): String {
        return "Verbinding met bedrijfsaccount verbroken"
    }

    override fun flexibleCostSubscriptionHint(): String {
        return "Gebruik van de flexibele kostenstructuur activeren abonnement."
    }

    override fun thanksForRideMessage(): String {
        return "Bedankt voor de rit"
    }

    override fun notSetLabel(): String {
        return "Niet ingesteld"
    }

    override fun kilometerLabel(): String {
        return "Kilometer"
    }

    /**
     * One %s placeholder. Formatting with "10 min" yields "Inbegrepen 10 min".
     */
    override fun includedFormat(): String {
        return "Inbegrepen %s"
    }

    override fun connectionErrorLabel(): String {
        return "Verbindingsfout"
    }

    override fun signatureLabel(): String {
        return "Handtekening"
    }

    override fun trialBuyLabel(): String {
        return "Proberen / Kopen"
    }

    override fun closeAppLabel(): String {
        return "Sluit app"
    }

    override fun deleteDriverPrompt(): String {
        return "Dit stuurprogramma verwijderen?"
    }

    /**
     * One %s for the distance unit, followed by "/u". Formatting with "km" yields "Minimum
     * snelheid, km/u".
     */
    override fun minimumSpeedFormat(): String {
        return "Minimum snelheid, %s/u"
    }

    override fun calcModeLabel(): String {
        return "Telmethode"
    }

    override fun waitingPricePerMinuteLabel(): String {
        return "Prijs per minuut wachten"
    }

    override fun serviceTypes(): Array<String> {
        return serviceTypeOptions
    }


    /**
     * Three entries in the same order as the kinds explained in servicesDescription: Eenvoudig,
     * Multiplier, then Flexibele kostenstructuur. A rename here should be mirrored in that text.
     */
    private val serviceTypeOptions = arrayOf(
        "Eenvoudig",
        "Multiplier",
        "Flexibele kostenstructuur"
    )

    override fun googleLoginHint(): String {
        return "Meld u aan bij uw account met een Google+ account. Als u zich voor de eerste keer aanmeldt, wordt het account automatisch gemaakt."
    }

    override fun finishingLabel(): String {
        return "Afwerking"
    }

    override fun servicesLabel(): String {
        return "Diensten"
    }

    override fun routeLabel(): String {
        return "Reisroute"
    }

    override fun afterWord(): String {
        return "na"
    }

    override fun andWord(): String {
        return "en"
    }

    override fun forDistanceLabel(): String {
        return "Voor de afstand"
    }

    override fun orWord(): String {
        return "of"
    }

    override fun startLabel(): String {
        return "Start"
    }

    override fun forTimeLabel(): String {
        return "Voor de tijd"
    }

    override fun forWaitingLabel(): String {
        return "Voor wachten"
    }

    override fun carWaitingLabel(): String {
        return "Autowachten"
    }

    override fun includedMinutesLabel(): String {
        return "Inbegrepen minuten"
    }

    override fun getMap(): String {
        return "Stuurprogramma's op de kaart"
    }

    override fun commentLabel(): String {
        return "Commentaar"
    }

    override fun getValue(): String {
        return "De waarde"
    }

    override fun noLabel(): String {
        return "Nee"
    }

    /**
     * Same text as nameLabel, returned under a different key.
     */
    override fun getName(): String {
        return "Naam"
    }

    override fun yesLabel(): String {
        return "Ja"
    }

    override fun codeCopiedMessage(): String {
        return "Code gekopieerd naar klembord"
    }

    override fun welcomeLabel(): String {
        return "Welkom"
    }

    override fun temporaryLabel(): String {
        return "Tijdelijk"
    }

    override fun printLabel(): String {
        return "Afdrukken"
    }

    override fun deleteLabel(): String {
        return "Verwijderen"
    }

    override fun discountLabel(): String {
        return "Korting"
    }

    override fun duration(): String {
        return "Tijdsduur"
    }

    override fun abbreviationLabel(): String {
        return "Afkorting"
    }

    override fun eachLabel(): String {
        return "Elke"
    }

    override fun backgroundLabel(): String {
        return "Achtergrond"
    }

    override fun moreLabel(): String {
        return "Meer"
    }

    /**
     * Same text as statisticsLabel but a separate key, so each can be changed alone.
     */
    override fun statisticsTitle(): String {
        return "Statistieken"
    }

    override fun allowEditAfterRideLabel(): String {
        return "Wijzigen toestaan na eindigen van rit"
    }

}
