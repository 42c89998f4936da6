package app.strings

/**
 * Кыргыз тилиндеги strings.
 */
class TaxiStrings2 : LocaleStrings {

    /**
     * The label arrays below are exposed by position through tariffTypes, summaryModes,
     * combinationTypes and distanceUnits. Each position maps to one option, so the entry count and
     * order must stay aligned with those indices.
     */
    private val tariffNames = arrayOf("Жөнөкөй","Көбөйтүүчү","Ийкемдүү баасы")
    private val modeLabels = arrayOf("Айырма (ЖЕ)","Жыйынтык (ЖАНА)")
    private val typeLabels = arrayOf("Түрдүү (ЖАНА)","Комплекси (ЖЕ)")
    private val unitNames = arrayOf("Километр","Миля")
    /**
     * Holds twelve entries, read by position through monthNames. Adding, removing or reordering
     * entries shifts every later month label.
     */
    private val calendarNames = arrayOf("Үчтүн айы","Бирдин айы","Жалган Куран","Чын Куран","Бугу","Кулжа","Теке","Баш Оона","Аяк Оона","Тогуздун айы", "Жетинин айы", "Бешинин айы")

    /**
     * Uses \n line breaks rather than HTML, so it suits a plain text view. It ends with a trailing
     * newline after the third item.
     */
    override fun nolimitSubscriptionDescription(): String = "Жазылуу 'Nolimit' Өтүнмөнүн кошумча өзгөчөлүктөрүнө мүмкүнчүлүктү камсыз кылат:\n1) Чексиз экипаж.\n2) баасын алган.\n3) наркы көбөйтүүчүлөрү.\n"

    override fun menu(): String = "Меню"
    override fun loadingData(): String = "Жүктөө маалымат"
    override fun saving() = "Сакталууда"
    override fun launch() = "Баштоо"
    /**
     * Takes exactly one %s argument, placed before the literal "/ч". For example, formatting with
     * "км" yields "Минималдуу ылдамдыгы км/ч". Any literal percent sign added here would have to
     * be written as %% or formatting would fail.
     */
    override fun minimumSpeedFormat(): String = "Минималдуу ылдамдыгы %s/ч"
    override fun roundMoney() = "Тегерек акча"
    override fun commission() = "Комиссиясы"
    override fun complete() = "Бүтүрүү"
    override fun exit() = "Чыгуу"
    /**
     * Does nothing, because every value in this class is a literal or a fixed array and needs no
     * setup before use.
     */
    override fun prepare() {}
    override fun register() = "Каттоо"
    override fun create() = "Түзөө"
    override fun done() = "Бүттү"

    override fun yes() = "Ооба"
    override fun freeWaitingMinutes() = "Клиентке берилген Токтоп турган акысыз мүнөттөр"
    override fun byDistance() = "Алыстан менен"
    override fun perMeterTariffSettings() = "Изилдөө бажы орнотуулары, эсептөө гана аралыкта негизделген турган (бир метрге чейин так)"
    override fun carModel() = "Унаа модели"
    override fun driver() = "Айдоочу"
    override fun currencies() = "Акчалар"
    override fun fillAllFields() = "Бардык талааларды толтуруу"
    override fun tariff() = "Бажы"
    override fun connectionError() = "Туташуу катасы"
    override fun no() = "Жок"
    override fun availablePrice() = "Жеткиликтүү баа:"
    override fun freeIdleMinutes() = "Free сенек, мин."
    /**
     * Contains HTML tags such as <br>, and other descriptions here also use <b> and <u>. These
     * only take effect when the text is rendered as HTML; a plain text view shows the tags
     * verbatim.
     */
    override fun baseFareDescription() = "Taximeter долбоору башталат менен баштапкы наркы. Бул сумма, адатта, бир нече эркин аралыкты кирет жана / же убакыт саякат. <br> Бул PARAM баштап акча тарабынан белгиленет жана башка төлөмдөрдөн которулганда өзгөртүү эмес экенин эске алгыла."
    override fun distance() = "Аралык"
    /**
     * Hands back the same calendarNames array instance on every call, not a copy. Callers see the
     * twelve names in index order, so position, not text, decides which month a label belongs to.
     */
    override fun monthNames() = calendarNames
    override fun autoIdle() = "AutoIdle"
    override fun combinationTypeDescription() = "Баштапкы киргизилген жолу жана аралыктар жооптуу өзүнчө (түрү) каралышы мүмкүн, анда эсеп киргизилген мүнөттөн кийин убакыт боюнча, ошондой эле киргизилген алыстан аяктагандан кийин аралыкка эсеп болот эсепке алынат. <br> <b>Дагы бир параметр (Type ЖЕ) иштейт</b> , бул - тез арада баштапкы акысыз киргизилген параметрлеринин бири экинчи параметр да аяктап, эсептөө жолу эки параметрлерди акча ылайык эсептелинет аяктаган эле."
    override fun leave() = "Чыгуу"
    override fun tripRecord() = "Trip каттам"
    override fun startedWork() = "Башталган иш"
    override fun dividerButtons() = "Бөлгүч, Buttons"
    override fun tripTime() = "Саякат убактысы"
    override fun minimumSpeedDescription() = "Параметр на наркы эсептөө түрүнө менен тыгыз байланышкан. бир критерийи катары кызмат орду (жай кыймыл) турган ажыратуу жана нормалдуу кыймыл. <br><u><b>Куну - суммасы эсептөө үчүн аныкталышы керек</b></u> чексиздикке чейин"
    override fun distanceUnits() = unitNames
    override fun companyCodeLinked() = "Кодун жана компания менен байланышкан"
    override fun cropImage() = "Сүрөттү кесип алуу"
    override fun manual() = "Кол"
    override fun money() = "Акча"
    override fun distancePriceMultiplier() = "Расстояние наркы көбөйткүч"
    override fun kilometersShort() = "км"
    override fun tariffTypes() = tariffNames
    override fun greeting() = "Саламдашуу"
    /**
     * Takes one %s argument, which is placed before the fixed suffix. For example, "км" gives "км
     * үчүн баасы".
     */
    override fun priceForFormat() = "%s үчүн баасы"
    override fun drivers() = "Айдоочулардын"
    override fun minimumSumDescription() = "Алардын кем сумма сапарынын (баштапкы акысыз + үчүн +, алыстан үчүн) базалык бөлүгүнүн санап мүмкүн эмес. Сенек, кызмат, арзандатуулар - ушул суммага ашуун эсептелет. Бул параметр жиберүү мүмкүн."
    override fun nickname()= "Ник аты"
    override fun nearby()= "Жакын"
    override fun myCompany()="Менин Коом"
    override fun firstName()= "Ысым"
    override fun save()= "Save"
    override fun timePriceMultiplier()= "Убакыт наркы көбөйткүч"
    override fun delete() = "Жок кылуу"
    override fun widget() = "Widget"
    override fun initialFree() = "Баштапкы акысыз"
    override fun driverLimitSubscriptionHint() = "Туташкан айдоочулардын саны боюнча чектөөлөрдү алып салуу үчүн, жазылуу жандандыруу."
    override fun allowSumAdjustment() = "Түзөтүү суммасын уруксат берүү"
    override fun nolimitSubscription() = "'Nolimit' жазылуу"
    override fun newCompany() ="Жаңы компания"
    override fun cloudBackupNotice() ="Сиз бардык маалыматтар Google Булут сакталат, эсеп кете алышат."
    override fun anyKind() ="Кандайдыр"
    override fun exitWithoutSavingPrompt() =  "Өзгөртүүлөрдү сактабай Exit?"
    /**
     * The pieces are joined with plain concatenation and no separator. Each fragment therefore
     * ends in a space or a <br> tag so that words from adjacent pieces do not run together; keep
     * that when editing a fragment.
     */
    override fun calculationTypeDescription() =
            "Эсептөө түрү акыркы баасында убакыт жана аралык эске алынат кантип аныктайт. <br>" +
                    "<u>1 <b>Variant (түрү ЖЕ) - убакыт саны</b></u> " +
                    "учурда минималдуу ылдамдыгы параметр чыракпаяга ортосундагы байланышты аныктоо чек барып, биз барып, бир гана ошол жерде турган (жай кыймылы жылма) жана аралык гана болсо, . <br>" +
                    "<u>параметр 2 <b>(түрү) - баасын карап</b></u> " +
                    ", бул учурда ал чексиздикке чейин минималдуу ылдамдыгы жолду үчүн зарыл болсо, ар дайым чакырымында жана убакыт боюнча <br>" +
                    "<u>параметр 3 <b>(түрү) - баасын карап</b></u> " +
                    "Мисалы, жол тыгынына экенин аныктайт бир критерийи катары минималдуу ылдамдык болушу керек мында параметр алыстык дайыма тыгын гана убакыт боюнча 30 км/ч"


    override fun availableServices() = "Жеткиликтүү кызматтар:"
    override fun priceBranchingHint() = "Сиз колдонуу тарабынан колдоого алынган ар кандай мүмкүн болгон баасын тарамдатса болот"
    override fun idleDescription() = "Сенек (күтүп) - негизги көздөгөн жүргүнчүлөрдү талабы боюнча токтогондо кубатталууда. бош убакыт жана алыстан баасы эске алынган эмес, (силер Сенек башталат жана кыймылды мындан ары да) <br><u>Кээде бул көрсөткүч бир баа катары колдонулат</u> тыгын (бул өтүнмө боюнча жалпы Жөндөөлөрдөн Autoidle бар үчүн), жол чырагында аргасыз токтоп турушу үчүн акы төлөө, ал эми бул үчүн убакыт баасын колдонуу сунуштайбыз."
    override fun process() = "Process"
    override fun printAction() = "Басма"
    override fun timeStepDescription() = "Кадам-кадам убактысын эсептөө, мисалы үчүн, өткөн туристтик мезгилде жараша мүнөт баасын өзгөртө 30min кийин баасын арзандатууну берет. Сиз мүнөтүнүн баасы баштайт, андан кийин убакыт белгиленген."
    override fun ok() = "Ok"
    override fun fieldMustNotBeEmpty() = "Талаасы бош болбошу керек"
    override fun distanceStepDescription() = "Кадам-кадам аралыкта эсептөө Сиз, мисалы, жол алыстыгына жараша километр бааны өзгөртүүгө мүмкүнчүлүк берет 10 км кийин баасын төмөндөтүү. Сиз километр жаңы баа баштайт, андан кийин аралыкты аныктайт."
    override fun departurePriceSubscriptionHint() = "Чыгып баасын түзүү үчүн, жазылуу жандандыруу."
    override fun perStop() = "Токтоп үчүн"
    override fun companyName() = "Компаниянын аталышы"
    override fun service() = "Кызмат"
    override fun discount() = "Арзандатуу"
    override fun tariffType() = "Бажы түрү"
    override fun notSelected() = "Тандалган эмес"
    override fun free() = "бекер"
    override fun countMethod() = "Count ыкмасы"
    override fun metersShort() = "м"
    override fun registrationCode() = "Каттоо коду"
    override fun after() = "кийин"
    override fun imageProcessingError() = "Image иштетүү катасы"
    override fun receiptFooter() = "Чектин колонтитул"
    override fun flexiblePriceSubscriptionHint() = "Ийкемдүү баасын колдонуу үчүн, жазылуу жандандыруу."
    override fun departureDistancePrice() = "Чыгып расстояние баасы"
    override fun serviceIcon() = "Кызмат сөлөкөтү"
    override fun multipliersSubscriptionHint() = "Көбөйтүүчүлөрү колдонуу үчүн, жазылуу жандандыруу."
    override fun registrationNumber() = "Каттоо номери"
    override fun price()= "Нарк"
    override fun statistical()= "Статистикалык"
    override fun serviceType() = "Кызмат түрү"
    override fun selectDriverPhoto() = "Select айдоочу Сүрөт"
    override fun idlePricePerMinute() = "Жалкоо мүнөткө баасы"
    override fun selectLogo() = "Select логотип"
    override fun favorite() = "Жактама"
    override fun codeCopied() = "Code тактасына көчүрүлдү"
    override fun forDistance() = "Алыстан үчүн"
    override fun andWord() = "жана"
    override fun initialMethod() = "Баштапкы ыкмасы"
    override fun saveChangesPrompt() = "Берилиштер өзгөртүлүп берилди. Save?"
    override fun services() = "Кызматтар"
    override fun receiptHeader() = "Чектин баш"


    override fun calculationSettings() = "Эсептөө орнотуулары"
    /**
     * Takes one %s argument that follows the fixed prefix. For example, "5" gives "Камтылган 5".
     */
    override fun includedFormat() = "Камтылган %s"
    override fun serviceTypesDescription() = "Кошумча кызматтар төмөнкүдөй түрлөрү болот: <br> <b>Simple - бул кызматтан кийин,</b> белгиленген сумма үчүн наркына кошулат. Бул кошулмалардын сан болушу мүмкүн. каалаган учурда, алар жокко чыгарылышы мүмкүн. <br> <b>Көбөйтүүчү - мындай кызмат иштетип жатканда,</b> көбөйткүч колдонуу учурдагы наркы эсептөө бир өзгөртүү киргизилген. Кызматты өчүрүү кийин, өзгөрткүч өчүрүлгөн, ал эми буга чейин эсептелди баары куткарылат. Сиз канча сөз керек болсо ошончо өзгөрткүчтү камтышы мүмкүн - алар бири-бирине көп<br><b>Ийкемдүү наркы - жөнөкөй кызмат болуп иштейт</b> , бирок ал белгиленген баасы жок. наркы Сатып алуучунун тейлөө иштетилди сайын түзүлүүгө тийиш"


    override fun measurementUnit() = "Ченөө бирдиги"

    override fun deductedFromAccount() = "ААКынын эсебинен өчүрүлдү"


    override fun tariffIcon() = "Бажы сөлөкөтү"

    override fun statistics() = "Статистикалык"

    override fun start() = "Баштоо"

    override fun removeDriverPrompt() = "Бул айдоочуга алып саласызбы?"

    override fun googleSignInHint() = "Google каттоо эсеби аркылуу каттоо эсебине кирүү. анда биринчи жолу катталып, анда эсеп жазуусу жаратылды болот."

    override fun text() = "Текст"

    override fun explanation() = "Түшүндүрмө"

    override fun route() = "Жолу"

    override fun selectImage() = "Select Картинки"

    /**
     * Returns the shared modeLabels instance directly, so the two entries are reached by index 0
     * and 1.
     */
    override fun summaryModes() = modeLabels

    override fun minimumPrice() = "Минималдуу баасы"

    override fun sum() = "Сумма"

    override fun departureTimePrice() = "Чыгып убакыт наркы"

    override fun pricePerMinute() = "Мүнөткө баасы"

    override fun roundDistance() = "Тегерек расстояние"

    override fun mainSection() = "Негизги"

    override fun signInWithGoogle() = "Google менен кирүү"

    override fun getMap() = "Картада айдоочулары"

    override fun getMin() = "мүн."

    override fun getName() = "Ысым"

    override fun getValue() = "Мааниси"

    override fun perSecondTariffSettings() = "Изилдөө бажы орнотуулары, эсептөө жолу гана болгон (ар секундалык так)"

    /**
     * Not translated here. The options come from LocaleStrings.Shared, so the same labels appear
     * whichever locale class is active.
     */
    override fun sharedOptions(): Array<String> = LocaleStrings.Shared.options()

    override fun learnMore() = "Көбүрөөк билүү"

    override fun thanksForFirst() = "Алгачкысы үчүн рахмат"

    override fun orWord() = "же"

    override fun includesMinutes() = "Мүн камтыйт."

    override fun actionOrPurchase() = "Аракет же сатып алуу"

    override fun other() = "Башка"

    /**
     * Returns the shared typeLabels instance directly, with two entries addressed by index.
     */
    override fun combinationTypes() = typeLabels

    override fun byTime() = "Убакыт менен"

}
