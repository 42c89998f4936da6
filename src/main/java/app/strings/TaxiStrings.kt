package app.strings

class TaxiStrings : LocaleStrings {
    /**
     * Twelve entries in calendar order, with the first month at index 0.
     */
    override val monthNames: Array<String> = arrayOf(
        "Студзень", "Лютага", "Сакавік", "Красавік",
        "Май", "Чэрвень", "Ліпеня", "Жнівень",
        "Верасень", "Кастрычніка", "Лістапада", "Снежні"
    )
    override val name: String = "Назва"
    override val value: String = "Значэнне"
    override val delete: String = "Выдаліць"
    override val save: String = "Захаваць"
    override val other = "Іншае"

    /**
     * Index order is differentiated (АБО) then summed (І). pricingTypes uses the opposite order,
     * (І) then (АБО), so the same index does not mean the same marker across the two arrays. This
     * array is exposed only through tariffTypes.
     */
    private val meterTypes: Array<String> = arrayOf(
        "Дыферэнцыраваны (АБО)", "Сумарны (І)",
    )

    /**
     * The (І)/(АБО) markers are the ones minimumTimeInfo uses to explain the two kinds, so a
     * renamed marker should be changed in that text too.
     */
    override val pricingTypes: Array<String> = arrayOf(
        "Паасобная (І)", "Комплексная (АБО)"
    )
    /**
     * Three entries in the same order that serviceTypesInfo describes them: simple, multiplier,
     * flexible cost. Reordering one without the other mismatches the labels and the help text.
     */
    override val fareTypes: Array<String> = arrayOf("Простая", "Множнік", "Гнуткая кошт")

    /**
     * Two entries, kilometre then mile.
     */
    override val distanceUnits = arrayOf("Кіламетр", "Міля")

    /**
     * Empty body. It exists only to satisfy the LocaleStrings override.
     */
    override fun noOp() {}

    override val and = "і"

    override val to = "Ды"

    override val km = "км"

    override val m = "М"

    override val cost = "Кошт"

    override val map = "Вадзіцелі на карце"

    override val tariff = "Тарыф"

    override val default = "Няма"

    override val from = "ад"

    override val service = "Паслуга"

    override val finishedWork = "Завяршыў працу"

    override val startedWork = "Пачаў працу"

    override val money = "Грошы"

    override val sum = "Сума"

    override val or = "або"

    override val min = "хв"

    override val any: String = "Любы"

    override val start = "Старт"

    override val finish = "Фініш"

    override val signature = "Подпіс"

    override val processing = "Апрацоўка"

    override val disconnectedMessage = "Адключыўся ад акаўнта вашай кампаніі"

    override val codeEnteredMessage = "Увёў код і падключыўся да вашай кампаніі"

    override val connectionError = "Памылка злучэння"

    override val on_route = "У шляху"

    override val tryOrBuy = "Паспрабаваць / Купіць"

    override val print = "Надрукаваць"

    override val saving = "Захаванне"

    override val distance = "Адлегласць"

    override val kilometric = "Кіламетровы"

    override val hourly = "Пачасовай"

    override val perDistance = "За адлегласць"

    override val perTime = "За час"
    override val pricePerMinute = "Цана за хвіліну"

    override val waitingMinutePrice = "Цана за хвіліну чакання"

    override val unlimitedSubscription = "Падпіска 'безліміт'"

    /**
     * Plain text that breaks lines with \n, unlike the help strings that use HTML <br>.
     */
    override val unlimitedSubscriptionHint =
        "Падпіска 'безліміт' прадастаўляе доступ да дадатковых магчымасцях прыкладання:\n1) Неабмежаваная колькасць кіроўцаў.\n2) Пакрокавыя тарыфы.\n3) множнік кошту.\n"

    /**
     * HTML-tagged text. Tags must stay balanced for the markup to render.
     */
    override val minimumTimeInfo =
        "Уключаныя ў мінімалку час і адлегласць могуць лічыцца паасобна <b>(тып І),</b> тады пасля заканчэння уключаных хвілін пойдзе кошт па часе, а пасля заканчэння уключанага адлегласці будзе кошт па адлегласці.<br>Іншы варыянт <b>(тып АБО)</b> працуе так - як толькі скончыцца адзін з параметраў уключаных у мінімалку так адразу сканчаецца і другі параметр і падлік пойдзе па тарыфе па абодвух параметрах адразу."

    /**
     * HTML-tagged text. The three bold headings repeat the fareTypes labels word for word.
     */
    override val serviceTypesInfo =
        "Дадатковыя паслугі могуць быць наступных тыпаў:<br><b>Простая</b> - пры актывацыі такой паслугі дадаецца фіксаваная сума да кошту замовы. Гэтых дабавак можа быць колькі заўгодна. У любы момант іх можна адмяніць.<br><b>Множнік</b> - пры актывацыі такой паслугі ўключаецца мадыфікацыя падліку кошту па бягучым тарыфе з ужываннем памнажаем каэфіцыента. Пасля адключэння паслугі мадыфікатар адключаецца але ўсё што ўжо налічылі захаваецца. Можна ўключаць колькі заўгодна мадыфікатараў - яны перамнажаюцца паміж сабой<br><b>Гнуткая кошт</b> - працуе як простая паслуга, але ў яе няма фіксаванай кошту. Кошт трэба ўводзіць пры кожнай актывацыі паслугі"

    override val allowedTariffs = "Дазволеныя тарыфы:"

    override val allowedServices = "Дазволеныя паслугі:"

    override val loginHint =
        "Вы можаце выйсці з акаўнта, усе дадзеныя будуць у захаванасці на серверах Google."

    override val signInInfo =
        "Ўвайдзіце ў свой рахунак выкарыстоўваючы Google акаўнт. Калі вы ўваходзіце першы раз тое рахунак будзе створаны аўтаматычна."

    override val googleLogin = "Увайсці праз Google"

    override val ok = "Ок"

    override val notOffered = "Не было прапанавана"

    override val infoRequest = "Запыт інфармацыі"

    override val exit = "Выйсці"
    override val logout = "Выхад"
    override val exitWithoutSaving = "Выйсці без захавання?"
    override val widget = "Віджэт"

    override val account = "Акаўнт"

    override val discount = "Зніжка"
    override val myCompany = "Мая Кампанія"
    override val newCompany = "Новая кампанія"
    override val newRegistrationCode = "Новы код рэгістрацыі"

    override val carModel = "Мадэль аўто"
    override val selectCarImage = "Выбраць малюнак машыны"
    override val registrationNumber = "Рэгістрацыйны нумар"
    override val callSign = "Пазыўны"

    override val calculationType = "Тып падліку"
    override val calculationSettings = "Налады разлікаў"
    /**
     * Exactly one %s placeholder, so it takes one format argument.
     */
    override val includedFormat = "Ўключана %s"
    override val includedMinutes = "Ўключана хвілін"

    override val textLabel = "Тэкст"
    override val comment = "Каментар"
    override val background = "Фон"
    override val crop = "Абрэзка"
    override val imageProcessingError = "Памылка апрацоўкі малюнка"

    override val multiplierSubscriptionHint = "Для выкарыстання множнікаў актывуйце падпіску."
    override val flexibleCostSubscriptionHint = "Для выкарыстання гнуткай кошту актывуйце падпіску."
    override val stepTariffSubscriptionHint = "Для стварэння пакрокавага тарыфу актывуйце падпіску."
    override val closeButton: String = "Зачыніць"
    override val receiptTitle = "Загаловак чэка"
    override val receiptFooter = "Калантытул чэка"
    override val driversList = "Вадзіцелі"
    override val driver = "Кіроўца"
    override val driverName = "Прозвішча, імя"
    override val deleteDriverConfirmation = "Выдаліць гэтага кіроўцы?"
    override val companyName = "Назва кампаніі"
    override val selectLogo = "Выбраць лагатып"
    /**
     * statsLabel and statistics are separate keys that happen to hold the same text. Each one can
     * change without affecting the other.
     */
    override val statsLabel = "Статыстыка"
    override val statistics = "Статыстыка"
    override val routeLabel = "Шлях паездкі"

    override val services = "Паслугі"

    override val serviceType = "Тып паслугі"

    override val serviceIcon = "Абразок паслугі"

    /**
     * This is a getter, so getChoices() runs on every read instead of once at construction. The
     * labels come from LocaleStrings rather than from this class.
     */
    override val defaultLabels: Array<String>
        get() = LocaleStrings.ChoiceLists.getChoices()

    override val distancePriceMultiplier = "Множнік цэны адлегласці"

    override val timePriceMultiplier = "Множнік цэны часу"

    override val fareType = "Тып тарыфу"

    /**
     * Kotlin runs property initializers from top to bottom. meterTypes must stay declared above
     * this line, or tariffTypes would be read before it is set and hold null.
     */
    override val tariffTypes = meterTypes

    override val minimumType = "Тып мінімалкі"

    override val minimumCost = "Мінімальны кошт"

    override val minimumCostInfo =
        "Сума, менш якой не можа быць палічана за базавую частку паездкі (пасадка + за час + за адлегласць). Чаканне, паслугі, зніжкі - гэта ўжо лічыцца звыш гэтай сумы. Па сутнасці гэта яшчэ адзін тып мінімалкі. Параметр можна не задаваць."

    override val landingFare = "Пасадка / Падача / Мінімалка"
    /**
     * HTML-tagged text. Keep the <br> between the two paragraphs.
     */
    override val landingFareInfo =
        "Пасадка (Падача, Мінімалка) - пачатковы кошт, з якой стартуе кошт таксометра. У гэтую суму звычайна ўключана некаторы бясплатнае адлегласць і / або час паездкі.<br>Улічыце што пасадка задаецца стартавым тарыфам і не змяняецца пры пераключэнні на іншыя тарыфы."
    override val tariffIcon = "Абразок тарыфу"

    override val waitingFee = "За чаканне"

    override val waitingFree = "Бясплатнае чаканне, хвілін"
    override val waitingFreeInfo = "Бясплатныя хвіліны прастою прадастаўленыя кліенту"

    override val timeStepFare = "Пакрокавая кошт часу"
    /**
     * HTML-tagged text. It is paired with timeStepFare.
     */
    override val timeStepFareNote =
        "Пакрокавы падлік часу дазваляе змяняць цану хвілін у залежнасці ад прошлага часу паездкі, напрыклад панізіць цану пасля 30мин. Вы задаеце час пасля якога пачнецца новы кошт хвіліны.<br>Улічыце што уключаючы хвіліны ў мінімалку і наладжваючы крокавы тарыф можна заблытацца ў правільнасці падлікаў, так што рэкамендую мінімалку па часе рабіць праз крокавы тарыф а там ставіць 0"

    override val distanceStepFare = "Пакрокавая кошт адлегласці"
    /**
     * HTML-tagged text. It is paired with distanceStepFare.
     */
    override val distanceStepFareNote =
        "Пакрокавы падлік адлегласці дазваляе змяняць цану кіламетраў у залежнасці ад пройдзенай дыстанцыі, напрыклад панізіць цану пасля 10км. Вы задаеце адлегласць пасля якога пачнецца новы кошт кіламетра.<br>Улічыце што уключаючы кіламетры ў мінімалку і наладжваючы крокавы тарыф можна заблытацца ў правільнасці падлікаў, так што рэкамендую мінімалку па кіламетрах рабіць праз крокавы тарыф а там ставіць 0"

    /**
     * Holds one %s placeholder followed by "/г". For example, "км" gives "Мінімальная хуткасць,
     * км/г". A second placeholder would need a second format argument.
     */
    override val minimumSpeedFormat = "Мінімальная хуткасць, %s/г"

    /**
     * The quoted 'аўтапрам' is the autoStop label, so rename it here if that label changes. The
     * text carries HTML tags.
     */
    override val tariffDescription =
        "Просты (Чаканне) - галоўнае прызначэнне гэта тарыфікацыя прыпынку <b>па просьбе пасажыра.</b> Падчас прастою не ідзе ўлік цэны часу і адлегласці (нават калі ўключыць просты і працягнуць рух)<br><u>Часам</u> гэты параметр выкарыстоўваюць як ацэнку аплаты за вымушаныя стаянкі на святлафорах, у корках (для гэтага ёсць у агульных наладах прыкладання <i>'аўтапрам'</i>), але мы рэкамендуем для гэтага выкарыстаць цану за час паездкі."

    override val subscriptionLimitWarning =
        "Для зняцця абмежавання на колькасць падлучаных кіроўцаў актывуйце падпіску."

    override val fares = "Тарыфы"

    override val anyTariffHint = "Можна наладзіць любы магчымы тарыф які падтрымліваецца дадаткам"

    override val fillAllTariffFields = "Запоўніце ўсе палі тарыфу"

    override val fieldMustNotBeEmpty = "Поле не павінна быць пустым"

    /**
     * The note that summed calculation needs infinity matches the second tariffTypes entry. The
     * text carries HTML tags.
     */
    override val minimumSpeedInfo =
        "Параметр цесна звязаны з тыпам падліку цэны паездкі. Служыць крытэрыем раздзяляюць стаянне на месцы (павольнае рух) і нармальны рух.<br><u><b>Заўвагу</b></u> - для сумарнага падліку павінна быць ўстаноўлена на <b>бясконцасць</b>"

    /**
     * This text quotes the minimum speed setting by name and uses the same АБО/І markers as
     * tariffTypes. Keep them consistent when either one changes. The <b>, <br>, <u> and <i> tags
     * must stay balanced.
     */
    override val calculationTypeInfo =
        "Тып падліку вызначае як будзе ўлічвацца пройдзенае час і адлегласць у выніковай цане.<br><u>1 варыянт <b>(тып АБО)</b></u> - лічыць час толькі калі стаім на месцы (павольна рухаемся ў корку) а адлегласць толькі калі едзем, у гэтым выпадку параметр <i>'Мінімальны хуткасць'</i> з'яўляецца мяжой вызначальнай грань паміж стаім і едзем.<br><u>2 варыянт <b>(тып І)</b></u> - лічыць цану за кіламетр і час заўсёды, у гэтым выпадку трэба паставіць параметр <i>'Мінімальны хуткасць'</i> на бясконцасць.<br><u>3 варыянт <b>(тып І)</b></u> - лічыць цану за адлегласць заўсёды, а час толькі ў корках, у гэтым выпадку параметр <i>'Мінімальны хуткасць'</i> трэба задаць як крытэрый які вызначае што мы ў корку, напрыклад 30км/г"

    /**
     * Exactly one %s placeholder, so it takes one format argument.
     */
    override val priceForFormat = "Цана за %s"

    override val unsavedChangesMessage = "Дадзеныя былі змененыя. Захаваць?"
    override val onlyForTimeCalculation =
        "Спрошчаныя налады тарыфу, у якім падлік ідзе толькі па часе (з дакладнасцю да секунд)"
    override val onlyForDistanceCalculation =
        "Спрошчаныя налады тарыфу, у якім падлік ідзе толькі па адлегласці (з дакладнасцю да метра)"

    override val currency = "Валюта"

    override val messageCopied = "Код скапіяваны ў буфер абмену"

    override val selectDriverPhotoHint = "Выбраць фатаграфію кіроўцы"

    override val distance_units = "Адзінка вымярэння"

    override val free = "бясплатна"

    override val distanceRounding = "Акругленне адлегласцяў"

    override val sumRounding = "Акругленне сумы"

    override val allowChangeSum = "Дазволіць мяняць суму"

    override val correction = "Карэкціроўка"

    override val acronym = "Акронім"

    override val autoStop = "Аўтапрам"

    override val welcome = "Сардэчна запрашаем"

    override val thanksForTrip = "Дзякуй за паездку"

    override val learnMore = "Даведацца больш"

    override val initialization = "Ініцыялізацыя"

    override val menu = "Меню"

    override val separatorAndButtons = "Разделитель, Кнопкі"
}
