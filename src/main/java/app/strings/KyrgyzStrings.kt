/*
 * Supplies the Kyrgyz text for every entry of the LocaleStrings interface, as literal strings and
 * a few arrays. Most members are getters or functions that return a fixed literal, so reading one
 * has no side effects and nothing depends on call order. The private arrays are handed out through
 * the positional getters as the same shared instances, so callers pick an option by its index. A
 * few strings carry %s placeholders that callers must fill, and several hints include HTML tags.
 * currencyList takes its options from LocaleStrings.ChoiceLists rather than from a literal here.
 */
package app.strings

/**
 * Кыргыз тилиндеги strings.
 */
class KyrgyzStrings : LocaleStrings {

    /**
     * The label arrays below are exposed by position through dopTypeNames, costMethods,
     * minimalChargeTypes and metricNames. Each position maps to one option, so the entry count and
     * order must stay aligned with those indices.
     */
    private val serviceTypeNames = arrayOf("Жөнөкөй","Көбөйтүүчү","Ийкемдүү баасы")
    /**
     * Two entries reached through costMethods by index 0 or 1. The ЖЕ and ЖАНА markers are
     * capitalised forms of the words returned by orWord and andWord. The same markers appear in
     * timeDistanceHelp, so the explanation and the options use matching terms.
     */
    private val costMethodNames = arrayOf("Айырма (ЖЕ)","Жыйынтык (ЖАНА)")
    /**
     * Two entries, also marked ЖАНА and ЖЕ. They are exposed by index through minimalChargeTypes,
     * so index 0 is the ЖАНА option and index 1 is the ЖЕ option.
     */
    private val minimalChargeTypeNames = arrayOf("Түрдүү (ЖАНА)","Комплекси (ЖЕ)")
    /**
     * Index 0 is the kilometre label and index 1 is the mile label. This is the same order as the
     * short forms returned by km and mile, so reordering one without the other would mismatch
     * them.
     */
    private val unitNames = arrayOf("Километр","Миля")
    /**
     * Holds twelve names, so a zero-based month index from 0 to 11 selects one. An index of 12 or
     * above throws ArrayIndexOutOfBoundsException.
     */
    private val calendarNames = arrayOf("Үчтүн айы","Бирдин айы","Жалган Куран","Чын Куран","Бугу","Кулжа","Теке","Баш Оона","Аяк Оона","Тогуздун айы", "Жетинин айы", "Бешинин айы")

    /**
     * Uses \n breaks to put the three numbered features on separate lines. The text ends with a
     * trailing newline.
     */
    override val nolimitDescription: String get() = "Жазылуу 'Nolimit' Өтүнмөнүн кошумча өзгөчөлүктөрүнө мүмкүнчүлүктү камсыз кылат:\n1) Чексиз экипаж.\n2) баасын алган.\n3) наркы көбөйтүүчүлөрү.\n"

    override val menu: String get() = "Меню"
    /**
     * LocaleStrings declares this member as a function, so it must stay a fun here. Rewriting it
     * as a val would no longer override the interface member and would not compile.
     */
    override fun loading(): String = "Жүктөө маалымат"
    /**
     * No type is written, so Kotlin infers String from the literal the getter returns.
     */
    override val saving get() = "Сакталууда"
    override val initialization get() = "Баштоо"
    /**
     * Callers must supply one argument for %s, which lands before "/ч". For example,
     * String.format(speedLimit, "км") yields "Минималдуу ылдамдыгы км/ч".
     */
    override val speedLimit: String get() = "Минималдуу ылдамдыгы %s/ч"
    override val roundCostLabel get() = "Тегерек акча"
    override fun faresLabel() = "Комиссиясы"
    override val finish get() = "Бүтүрүү"
    override val menuExit get() = "Чыгуу"
    /**
     * Implements the interface member with an empty body. Calling it has no effect and returns
     * Unit.
     */
    override fun noOp() {}
    override fun account() = "Каттоо"
    override val correction get() = "Түзөө"
    override val shiftFinished get() = "Бүттү"

    override val yes get() = "Ооба"
    override val freeIdleHint get() = "Клиентке берилген Токтоп турган акысыз мүнөттөр"
    override val fareByDistanceTitle get() = "Алыстан менен"
    override val fareByDistanceDescription get() = "Изилдөө бажы орнотуулары, эсептөө гана аралыкта негизделген турган (бир метрге чейин так)"
    override val carNameHint get() = "Унаа модели"
    override val driverTitle get() = "Айдоочу"
    override val currencyLabel get() = "Акчалар"
    override val fillRequiredFields get() = "Бардык талааларды толтуруу"
    override val fareEditorTitle get() = "Бажы"
    override fun connectionError() = "Туташуу катасы"
    override val no get() = "Жок"
    override val tariffsTitle get() = "Жеткиликтүү баа:"
    override val freeIdle get() = "Free сенек, мин."
    /**
     * Contains an HTML <br> tag. The break only appears if the text is rendered as HTML; shown as
     * plain text, the tag appears literally.
     */
    override val initialChargeHint get() = "Taximeter долбоору башталат менен баштапкы наркы. Бул сумма, адатта, бир нече эркин аралыкты кирет жана / же убакыт саякат. <br> Бул PARAM баштап акча тарабынан белгиленет жана башка төлөмдөрдөн которулганда өзгөртүү эмес экенин эске алгыла."
    override val distance get() = "Аралык"
    /**
     * Returns the calendarNames instance itself, not a copy. A caller that writes into the
     * returned array changes the month names for every later reader.
     */
    override val monthNames get() = calendarNames
    override val autoIdle get() = "AutoIdle"
    /**
     * Uses <br> and <b> markup, and refers to the ЖЕ type with the same word used in
     * costMethodNames.
     */
    override val timeDistanceHelp get() = "Баштапкы киргизилген жолу жана аралыктар жооптуу өзүнчө (түрү) каралышы мүмкүн, анда эсеп киргизилген мүнөттөн кийин убакыт боюнча, ошондой эле киргизилген алыстан аяктагандан кийин аралыкка эсеп болот эсепке алынат. <br> <b>Дагы бир параметр (Type ЖЕ) иштейт</b> , бул - тез арада баштапкы акысыз киргизилген параметрлеринин бири экинчи параметр да аяктап, эсептөө жолу эки параметрлерди акча ылайык эсептелинет аяктаган эле."
    override val logout get() = "Чыгуу"
    override val forTimeLabel get() = "Trip каттам"
    override val shiftStarted get() = "Башталган иш"
    override val dividerColor get() = "Бөлгүч, Buttons"
    override val duration get() = "Саякат убактысы"
    /**
     * Nests <b> inside <u>, so both tags must close in that order for the HTML to stay well
     * formed.
     */
    override val speedLimitHint get() = "Параметр на наркы эсептөө түрүнө менен тыгыз байланышкан. бир критерийи катары кызмат орду (жай кыймыл) турган ажыратуу жана нормалдуу кыймыл. <br><u><b>Куну - суммасы эсептөө үчүн аныкталышы керек</b></u> чексиздикке чейин"
    /**
     * Returns the shared unitNames array, so index 0 and 1 must keep pointing at kilometre and
     * mile respectively.
     */
    override val metricNames get() = unitNames
    override val codeEntered get() = "Кодун жана компания менен байланышкан"
    override val cropImage get() = "Сүрөттү кесип алуу"
    override val signature get() = "Кол"
    override val money get() = "Акча"
    override val mulDistHint get() = "Расстояние наркы көбөйткүч"
    override val km get() = "км"
    /**
     * Returns the shared serviceTypeNames array with three entries at indices 0 to 2.
     * additionalServicesHelp explains the service kinds in this same order.
     */
    override val dopTypeNames get() = serviceTypeNames
    override val welcome get() = "Саламдашуу"
    /**
     * Takes one %s argument placed before "үчүн баасы". For example, filling it with the km label
     * gives "км үчүн баасы".
     */
    override val costPerDistance get() = "%s үчүн баасы"
    override val driversLabel get() = "Айдоочулардын"
    override val minimalChargeHint get() = "Алардын кем сумма сапарынын (баштапкы акысыз + үчүн +, алыстан үчүн) базалык бөлүгүнүн санап мүмкүн эмес. Сенек, кызмат, арзандатуулар - ушул суммага ашуун эсептелет. Бул параметр жиберүү мүмкүн."
    override val nickNameHint get() = "Ник аты"
    override val close get() = "Жакын"
    override fun myCompany()="Менин Коом"
    override val nameHint get() = "Ысым"
    override val save get() = "Save"
    override val mulTimeHint get() = "Убакыт наркы көбөйткүч"
    override val delete get() = "Жок кылуу"
    override val widget get() = "Widget"
    override val initialCharge get() = "Баштапкы акысыз"
    override val connectedDriversLimitHint get() = "Туташкан айдоочулардын саны боюнча чектөөлөрдү алып салуу үчүн, жазылуу жандандыруу."
    override val allowEditSum get() = "Түзөтүү суммасын уруксат берүү"
    override val menuProfi get() = "'Nolimit' жазылуу"
    override val defaultCompanyName get() ="Жаңы компания"
    override val signOutHint get() ="Сиз бардык маалыматтар Google Булут сакталат, эсеп кете алышат."
    override val fareAnyTitle get() ="Кандайдыр"
    override val exitWarning get() =  "Өзгөртүүлөрдү сактабай Exit?"
    /**
     * Built by joining literal pieces with +. Each piece ends with a space or a <br> tag, so the
     * words and tags do not run together where the pieces meet.
     */
    override val calculationTypeHelp get() =
            "Эсептөө түрү акыркы баасында убакыт жана аралык эске алынат кантип аныктайт. <br>" +
                    "<u>1 <b>Variant (түрү ЖЕ) - убакыт саны</b></u> " +
                    "учурда минималдуу ылдамдыгы параметр чыракпаяга ортосундагы байланышты аныктоо чек барып, биз барып, бир гана ошол жерде турган (жай кыймылы жылма) жана аралык гана болсо, . <br>" +
                    "<u>параметр 2 <b>(түрү) - баасын карап</b></u> " +
                    ", бул учурда ал чексиздикке чейин минималдуу ылдамдыгы жолду үчүн зарыл болсо, ар дайым чакырымында жана убакыт боюнча <br>" +
                    "<u>параметр 3 <b>(түрү) - баасын карап</b></u> " +
                    "Мисалы, жол тыгынына экенин аныктайт бир критерийи катары минималдуу ылдамдык болушу керек мында параметр алыстык дайыма тыгын гана убакыт боюнча 30 км/ч"


    override val dopsTitle get() = "Жеткиликтүү кызматтар:"
    override val fareAnyDescription get() = "Сиз колдонуу тарабынан колдоого алынган ар кандай мүмкүн болгон баасын тарамдатса болот"
    override val costIdleTimeHint get() = "Сенек (күтүп) - негизги көздөгөн жүргүнчүлөрдү талабы боюнча токтогондо кубатталууда. бош убакыт жана алыстан баасы эске алынган эмес, (силер Сенек башталат жана кыймылды мындан ары да) <br><u>Кээде бул көрсөткүч бир баа катары колдонулат</u> тыгын (бул өтүнмө боюнча жалпы Жөндөөлөрдөн Autoidle бар үчүн), жол чырагында аргасыз токтоп турушу үчүн акы төлөө, ал эми бул үчүн убакыт баасын колдонуу сунуштайбыз."
    override val processingMessage get() = "Process"
    override val printButtonText get() = "Басма"
    override val steppedTimeCostHint get() = "Кадам-кадам убактысын эсептөө, мисалы үчүн, өткөн туристтик мезгилде жараша мүнөт баасын өзгөртө 30min кийин баасын арзандатууну берет. Сиз мүнөтүнүн баасы баштайт, андан кийин убакыт белгиленген."
    override fun ok() = "Ok"
    override val fieldRequired get() = "Талаасы бош болбошу керек"
    override val steppedDistanceCostHint get() = "Кадам-кадам аралыкта эсептөө Сиз, мисалы, жол алыстыгына жараша километр бааны өзгөртүүгө мүмкүнчүлүк берет 10 км кийин баасын төмөндөтүү. Сиз километр жаңы баа баштайт, андан кийин аралыкты аныктайт."
    override val steppedTariffHint get() = "Чыгып баасын түзүү үчүн, жазылуу жандандыруу."
    override val forIdleLabel get() = "Токтоп үчүн"
    override val companyName get() = "Компаниянын аталышы"
    override val dopEditorTitle get() = "Кызмат"
    override val discount get() = "Арзандатуу"
    override val newFareTitle get() = "Бажы түрү"
    override val emptyValue get() = "Тандалган эмес"
    override val free get() = "бекер"
    override val costMethod get() = "Count ыкмасы"
    override val mile get() = "м"
    override val regCodeButton get() = "Каттоо коду"
    override fun fromWord() = "кийин"
    override val errorMessage get() = "Image иштетүү катасы"
    override val printFooter get() = "Чектин колонтитул"
    override val flexibleCostHint get() = "Ийкемдүү баасын колдонуу үчүн, жазылуу жандандыруу."
    override val steppedDistanceCost get() = "Чыгып расстояние баасы"
    override val iconSelectorTitle get() = "Кызмат сөлөкөтү"
    override val multipliersSubscriptionHint get() = "Көбөйтүүчүлөрү колдонуу үчүн, жазылуу жандандыруу."
    override val carRegNumberHint get() = "Каттоо номери"
    override fun cost()= "Нарк"
    override val statisticsButton get() = "Статистикалык"
    override val dopTypeHeader get() = "Кызмат түрү"
    override val avatarPhotoTitle get() = "Select айдоочу Сүрөт"
    override val costIdleTime get() = "Жалкоо мүнөткө баасы"
    override val selectLogo get() = "Select логотип"
    override val acronym get() = "Жактама"
    override val copiedText get() = "Code тактасына көчүрүлдү"
    override val forDistLabel get() = "Алыстан үчүн"
    override val andWord get() = "жана"
    override val minimalChargeType get() = "Баштапкы ыкмасы"
    override val saveChangesPrompt get() = "Берилиштер өзгөртүлүп берилди. Save?"
    override fun dopsLabel() = "Кызматтар"
    override val printHeader get() = "Чектин баш"


    override val settingsLabel get() = "Эсептөө орнотуулары"
    /**
     * Takes one %s argument. With the km label it reads "Камтылган км".
     */
    override val includedDistance get() = "Камтылган %s"
    /**
     * Explains the three service kinds in the same order as serviceTypeNames: simple, multiplier,
     * then flexible. It uses <br> and <b> markup between the sections.
     */
    override val additionalServicesHelp get() = "Кошумча кызматтар төмөнкүдөй түрлөрү болот: <br> <b>Simple - бул кызматтан кийин,</b> белгиленген сумма үчүн наркына кошулат. Бул кошулмалардын сан болушу мүмкүн. каалаган учурда, алар жокко чыгарылышы мүмкүн. <br> <b>Көбөйтүүчү - мындай кызмат иштетип жатканда,</b> көбөйткүч колдонуу учурдагы наркы эсептөө бир өзгөртүү киргизилген. Кызматты өчүрүү кийин, өзгөрткүч өчүрүлгөн, ал эми буга чейин эсептелди баары куткарылат. Сиз канча сөз керек болсо ошончо өзгөрткүчтү камтышы мүмкүн - алар бири-бирине көп<br><b>Ийкемдүү наркы - жөнөкөй кызмат болуп иштейт</b> , бирок ал белгиленген баасы жок. наркы Сатып алуучунун тейлөө иштетилди сайын түзүлүүгө тийиш"


    override val metricLabel get() = "Ченөө бирдиги"

    override val driverDisconnected get() = "ААКынын эсебинен өчүрүлдү"


    override val selectIcon get() = "Бажы сөлөкөтү"

    override val statisticsTitle get() = "Статистикалык"

    override val start get() = "Баштоо"

    override val removeDriverQuestion get() = "Бул айдоочуга алып саласызбы?"

    override val googleSignInHint get() = "Google каттоо эсеби аркылуу каттоо эсебине кирүү. анда биринчи жолу катталып, анда эсеп жазуусу жаратылды болот."

    override val textColor get() = "Текст"

    override val commentLabel get() = "Түшүндүрмө"

    override val trackLabel get() = "Жолу"

    override val carPhotoTitle get() = "Select Картинки"

    /**
     * Returns the shared costMethodNames instance directly, so the two entries are reached by
     * index 0 and 1.
     */
    override val costMethods get() = costMethodNames

    override fun minimalCostLabel() = "Минималдуу баасы"

    override val sum get() = "Сумма"

    override val steppedTimeCost get() = "Чыгып убакыт наркы"

    override val costPerTime get() = "Мүнөткө баасы"

    override val roundDistance get() = "Тегерек расстояние"

    override val backgroundColor get() = "Негизги"

    override val signIn get() = "Google менен кирүү"

    override val map get() = "Картада айдоочулары"

    override val min get() = "мүн."

    override val name get() = "Ысым"

    override val value get() = "Мааниси"

    override val fareByTimeDescription get() = "Изилдөө бажы орнотуулары, эсептөө жолу гана болгон (ар секундалык так)"

    /**
     * Not translated here. The options come from LocaleStrings.ChoiceLists, so the same labels appear
     * whichever locale class is active.
     */
    override val currencyList: Array<String> get() = LocaleStrings.ChoiceLists.choices()

    override val knowMore get() = "Көбүрөөк билүү"

    override val thanksForRide get() = "Алгачкысы үчүн рахмат"

    override val orWord get() = "же"

    /**
     * Unlike includedDistance, this string has no %s, so callers pass no format argument.
     */
    override val includedTime get() = "Мүн камтыйт."

    override fun tryOrBuy() = "Аракет же сатып алуу"

    override val enterValueHint get() = "Башка"

    /**
     * Returns the shared minimalChargeTypeNames instance directly, with two entries addressed by
     * index.
     */
    override val minimalChargeTypes get() = minimalChargeTypeNames

    override val fareByTimeTitle get() = "Убакыт менен"
    /**
     * Declared as a function, unlike primaryColor and the other colour labels that are properties,
     * to match how LocaleStrings declares it.
     */
    override fun secondaryTextColor() = "Экинчи текст"
    override fun altBackgroundColor() = "Альтернативдүү фон"
    override fun accentBackgroundColor() = "Акцент фону"
    override val primaryDarkColor get() = "Негизги күңүрт түс"
    override val primaryColor get() = "Негизги түс"
    override val accentColor get() = "Акцент түсү"
    /**
     * Unlike the other array getters, this one builds a new three-element array on every access.
     * It is filled from the primaryDarkColor, primaryColor and accentColor getters, in that order,
     * so editing those literals changes these titles too.
     */
    override val colorTitles get() = arrayOf(primaryDarkColor, primaryColor, accentColor)
    override fun servicesUnavailableText() = "Кызматтар жеткиликсиз"
    override val roundingLabel get() = "Тегеректөө"
    override val scaleLabel get() = "Масштаб"
}
