/*
 * Supplies the Belarusian text for each LocaleStrings entry: labels, hints, unit abbreviations,
 * fixed-order choice arrays and long help texts, several of which carry HTML tags. Most members
 * are constant vals or functions that return a literal. The choice arrays are positional, so their
 * order has to agree with the other arrays and help texts that describe the same choices. Three
 * members are built from other values: costMethods copies costMethodNames at construction, while
 * currencyList and colorTitles are getters rebuilt on each read. A few strings hold a %s
 * placeholder and only read correctly after formatting with one argument.
 */
package app.strings

/**
 * Apart from the private costMethodNames, every member overrides a LocaleStrings declaration. Each
 * val or fun keeps the form the interface gives it, because a Kotlin override cannot turn a fun
 * into a val.
 */
class BelarusianStrings : LocaleStrings {
    /**
     * Holds twelve entries, one per month, starting with January. Any index outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException.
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
    /**
     * Declared without a type, so String is inferred from the literal, as it is for most vals
     * below.
     */
    override val enterValueHint = "Іншае"

    /**
     * Index order is differentiated (АБО) then summed (І). minimalChargeTypes uses the opposite order,
     * (І) then (АБО), so the same index does not mean the same marker across the two arrays. This
     * array is exposed only through costMethods.
     */
    private val costMethodNames: Array<String> = arrayOf(
        "Дыферэнцыраваны (АБО)", "Сумарны (І)",
    )

    /**
     * The (І)/(АБО) markers are the ones timeDistanceHelp uses to explain the two kinds, so a
     * renamed marker should be changed in that text too.
     */
    override val minimalChargeTypes: Array<String> = arrayOf(
        "Паасобная (І)", "Комплексная (АБО)"
    )
    /**
     * Three entries in the same order that additionalServicesHelp describes them: simple, multiplier,
     * flexible cost. Reordering one without the other mismatches the labels and the help text.
     */
    override val dopTypeNames: Array<String> = arrayOf("Простая", "Множнік", "Гнуткая кошт")

    /**
     * Uses the same order as the km and mile abbreviations: index 0 is the kilometre and index 1
     * is the mile.
     */
    override val metricNames = arrayOf("Кіламетр", "Міля")

    /**
     * The body is empty, so a call returns Unit and changes nothing.
     */
    override fun noOp() {}

    /**
     * andWord, orWord and fromWord are single lower-case words, unlike the capitalised labels
     * around them.
     */
    override val andWord = "і"

    override val yes = "Ды"

    override val km = "км"

    /**
     * This is a single capital letter, whereas km is a two-letter lower-case abbreviation.
     */
    override val mile = "М"

    /**
     * Being a function rather than a val, each call evaluates the literal again, but the result is
     * the same text every time.
     */
    override fun cost() = "Кошт"

    override val map = "Вадзіцелі на карце"

    override val fareEditorTitle = "Тарыф"

    override val no = "Няма"

    override fun fromWord() = "ад"

    override val dopEditorTitle = "Паслуга"

    override val shiftFinished = "Завяршыў працу"

    override val shiftStarted = "Пачаў працу"

    override val money = "Грошы"

    override val sum = "Сума"

    override val orWord = "або"

    override val min = "хв"

    override val fareAnyTitle: String = "Любы"

    override val start = "Старт"

    override val finish = "Фініш"

    override val signature = "Подпіс"

    override val processingMessage = "Апрацоўка"

    /**
     * driverDisconnected and codeEntered begin with a verb and have no subject, as do shiftStarted
     * and shiftFinished above.
     */
    override val driverDisconnected = "Адключыўся ад акаўнта вашай кампаніі"

    override val codeEntered = "Увёў код і падключыўся да вашай кампаніі"

    override fun connectionError() = "Памылка злучэння"

    override val duration = "У шляху"

    override fun tryOrBuy() = "Паспрабаваць / Купіць"

    override val printButtonText = "Надрукаваць"

    override val saving = "Захаванне"

    override val distance = "Адлегласць"

    override val fareByDistanceTitle = "Кіламетровы"

    override val fareByTimeTitle = "Пачасовай"

    override val forDistLabel = "За адлегласць"

    override val forTimeLabel = "За час"
    override val costPerTime = "Цана за хвіліну"

    override val costIdleTime = "Цана за хвіліну чакання"

    override val menuProfi = "Падпіска 'безліміт'"

    /**
     * Uses \n line breaks rather than <br>, so it is plain text, unlike the HTML help texts. Its
     * three numbered items match connectedDriversLimitHint, steppedTariffHint and
     * multipliersSubscriptionHint in that order.
     */
    override val nolimitDescription =
        "Падпіска 'безліміт' прадастаўляе доступ да дадатковых магчымасцях прыкладання:\n1) Неабмежаваная колькасць кіроўцаў.\n2) Пакрокавыя тарыфы.\n3) множнік кошту.\n"

    /**
     * Carries <b> and <br> tags and describes type І first and type АБО second, which is the same
     * order as the minimalChargeTypes entries.
     */
    override val timeDistanceHelp =
        "Уключаныя ў мінімалку час і адлегласць могуць лічыцца паасобна <b>(тып І),</b> тады пасля заканчэння уключаных хвілін пойдзе кошт па часе, а пасля заканчэння уключанага адлегласці будзе кошт па адлегласці.<br>Іншы варыянт <b>(тып АБО)</b> працуе так - як толькі скончыцца адзін з параметраў уключаных у мінімалку так адразу сканчаецца і другі параметр і падлік пойдзе па тарыфе па абодвух параметрах адразу."

    /**
     * HTML-tagged text. The three bold headings repeat the dopTypeNames labels word for word.
     */
    override val additionalServicesHelp =
        "Дадатковыя паслугі могуць быць наступных тыпаў:<br><b>Простая</b> - пры актывацыі такой паслугі дадаецца фіксаваная сума да кошту замовы. Гэтых дабавак можа быць колькі заўгодна. У любы момант іх можна адмяніць.<br><b>Множнік</b> - пры актывацыі такой паслугі ўключаецца мадыфікацыя падліку кошту па бягучым тарыфе з ужываннем памнажаем каэфіцыента. Пасля адключэння паслугі мадыфікатар адключаецца але ўсё што ўжо налічылі захаваецца. Можна ўключаць колькі заўгодна мадыфікатараў - яны перамнажаюцца паміж сабой<br><b>Гнуткая кошт</b> - працуе як простая паслуга, але ў яе няма фіксаванай кошту. Кошт трэба ўводзіць пры кожнай актывацыі паслугі"

    override val tariffsTitle = "Дазволеныя тарыфы:"

    override val dopsTitle = "Дазволеныя паслугі:"

    /**
     * signOutHint and googleSignInHint both name Google as the account provider, which matches the
     * signIn button text below.
     */
    override val signOutHint =
        "Вы можаце выйсці з акаўнта, усе дадзеныя будуць у захаванасці на серверах Google."

    override val googleSignInHint =
        "Ўвайдзіце ў свой рахунак выкарыстоўваючы Google акаўнт. Калі вы ўваходзіце першы раз тое рахунак будзе створаны аўтаматычна."

    override val signIn = "Увайсці праз Google"

    override fun ok() = "Ок"

    override val emptyValue = "Не было прапанавана"

    override fun loading() = "Запыт інфармацыі"

    override val menuExit = "Выйсці"
    override val logout = "Выхад"
    override val exitWarning = "Выйсці без захавання?"
    override val widget = "Віджэт"

    override fun account() = "Акаўнт"

    override val discount = "Зніжка"
    override fun myCompany() = "Мая Кампанія"
    override val defaultCompanyName = "Новая кампанія"
    override val regCodeButton = "Новы код рэгістрацыі"

    override val carNameHint = "Мадэль аўто"
    override val carPhotoTitle = "Выбраць малюнак машыны"
    override val carRegNumberHint = "Рэгістрацыйны нумар"
    override val nickNameHint = "Пазыўны"

    /**
     * costMethod is the heading shown over the costMethods choices, and calculationTypeHelp
     * explains those choices.
     */
    override val costMethod = "Тып падліку"
    override val settingsLabel = "Налады разлікаў"
    /**
     * The %s needs one format argument. String.format with no argument throws
     * MissingFormatArgumentException. costPerDistance and speedLimit follow the same rule.
     */
    override val includedDistance = "Ўключана %s"
    override val includedTime = "Ўключана хвілін"

    override val textColor = "Тэкст"
    override val commentLabel = "Каментар"
    override val backgroundColor = "Фон"
    override val cropImage = "Абрэзка"
    override val errorMessage = "Памылка апрацоўкі малюнка"

    override val multipliersSubscriptionHint = "Для выкарыстання множнікаў актывуйце падпіску."
    override val flexibleCostHint = "Для выкарыстання гнуткай кошту актывуйце падпіску."
    override val steppedTariffHint = "Для стварэння пакрокавага тарыфу актывуйце падпіску."
    override val close: String = "Зачыніць"
    override val printHeader = "Загаловак чэка"
    override val printFooter = "Калантытул чэка"
    override val driversLabel = "Вадзіцелі"
    override val driverTitle = "Кіроўца"
    override val nameHint = "Прозвішча, імя"
    override val removeDriverQuestion = "Выдаліць гэтага кіроўцы?"
    override val companyName = "Назва кампаніі"
    override val selectLogo = "Выбраць лагатып"
    /**
     * statisticsButton and statisticsTitle are separate keys that happen to hold the same text. Each one can
     * change without affecting the other.
     */
    override val statisticsButton = "Статыстыка"
    override val statisticsTitle = "Статыстыка"
    override val trackLabel = "Шлях паездкі"

    override fun dopsLabel() = "Паслугі"

    override val dopTypeHeader = "Тып паслугі"

    override val iconSelectorTitle = "Абразок паслугі"

    /**
     * This is a getter, so choices() runs on every read instead of once at construction. The
     * labels come from LocaleStrings rather than from this class.
     */
    override val currencyList: Array<String>
        get() = LocaleStrings.ChoiceLists.choices()

    override val mulDistHint = "Множнік цэны адлегласці"

    override val mulTimeHint = "Множнік цэны часу"

    override val newFareTitle = "Тып тарыфу"

    /**
     * Kotlin runs property initializers from top to bottom. costMethodNames must stay declared
     * above this line, or costMethods would be read before it is set and hold null.
     */
    override val costMethods = costMethodNames

    /**
     * This is the heading over the minimalChargeTypes choices, kept separate from
     * minimalChargeHint, which explains a different minimum.
     */
    override val minimalChargeType = "Тып мінімалкі"

    override fun minimalCostLabel() = "Мінімальны кошт"

    /**
     * Unlike the neighbouring hints, this text has no HTML tags, and it states that the value may
     * be left unset.
     */
    override val minimalChargeHint =
        "Сума, менш якой не можа быць палічана за базавую частку паездкі (пасадка + за час + за адлегласць). Чаканне, паслугі, зніжкі - гэта ўжо лічыцца звыш гэтай сумы. Па сутнасці гэта яшчэ адзін тып мінімалкі. Параметр можна не задаваць."

    /**
     * The three slash-separated names are repeated in parentheses at the start of
     * initialChargeHint, so a change to one should be made in both.
     */
    override val initialCharge = "Пасадка / Падача / Мінімалка"
    override val initialChargeHint =
        "Пасадка (Падача, Мінімалка) - пачатковы кошт, з якой стартуе кошт таксометра. У гэтую суму звычайна ўключана некаторы бясплатнае адлегласць і / або час паездкі.<br>Улічыце што пасадка задаецца стартавым тарыфам і не змяняецца пры пераключэнні на іншыя тарыфы."
    override val selectIcon = "Абразок тарыфу"

    override val forIdleLabel = "За чаканне"

    /**
     * freeIdle and freeIdleHint are the label and the explanation for the same setting, which is
     * counted in minutes.
     */
    override val freeIdle = "Бясплатнае чаканне, хвілін"
    override val freeIdleHint = "Бясплатныя хвіліны прастою прадастаўленыя кліенту"

    override val steppedTimeCost = "Пакрокавая кошт часу"
    /**
     * HTML-tagged text. It is paired with steppedTimeCost.
     */
    override val steppedTimeCostHint =
        "Пакрокавы падлік часу дазваляе змяняць цану хвілін у залежнасці ад прошлага часу паездкі, напрыклад панізіць цану пасля 30мин. Вы задаеце час пасля якога пачнецца новы кошт хвіліны.<br>Улічыце што уключаючы хвіліны ў мінімалку і наладжваючы крокавы тарыф можна заблытацца ў правільнасці падлікаў, так што рэкамендую мінімалку па часе рабіць праз крокавы тарыф а там ставіць 0"

    override val steppedDistanceCost = "Пакрокавая кошт адлегласці"
    /**
     * HTML-tagged text. It is paired with steppedDistanceCost.
     */
    override val steppedDistanceCostHint =
        "Пакрокавы падлік адлегласці дазваляе змяняць цану кіламетраў у залежнасці ад пройдзенай дыстанцыі, напрыклад панізіць цану пасля 10км. Вы задаеце адлегласць пасля якога пачнецца новы кошт кіламетра.<br>Улічыце што уключаючы кіламетры ў мінімалку і наладжваючы крокавы тарыф можна заблытацца ў правільнасці падлікаў, так што рэкамендую мінімалку па кіламетрах рабіць праз крокавы тарыф а там ставіць 0"

    /**
     * Formatting with "км" gives "Мінімальная хуткасць, км/г". The "/г" suffix is fixed, so the
     * argument should be the distance unit alone.
     */
    override val speedLimit = "Мінімальная хуткасць, %s/г"

    /**
     * The quoted 'аўтапрам' is the autoIdle label, so rename it here if that label changes. The
     * text carries HTML tags.
     */
    override val costIdleTimeHint =
        "Просты (Чаканне) - галоўнае прызначэнне гэта тарыфікацыя прыпынку <b>па просьбе пасажыра.</b> Падчас прастою не ідзе ўлік цэны часу і адлегласці (нават калі ўключыць просты і працягнуць рух)<br><u>Часам</u> гэты параметр выкарыстоўваюць як ацэнку аплаты за вымушаныя стаянкі на святлафорах, у корках (для гэтага ёсць у агульных наладах прыкладання <i>'аўтапрам'</i>), але мы рэкамендуем для гэтага выкарыстаць цану за час паездкі."

    override val connectedDriversLimitHint =
        "Для зняцця абмежавання на колькасць падлучаных кіроўцаў актывуйце падпіску."

    override fun faresLabel() = "Тарыфы"

    /**
     * Pairs with fareAnyTitle, in the same way that fareByTimeDescription and
     * fareByDistanceDescription pair with fareByTimeTitle and fareByDistanceTitle.
     */
    override val fareAnyDescription = "Можна наладзіць любы магчымы тарыф які падтрымліваецца дадаткам"

    override val fillRequiredFields = "Запоўніце ўсе палі тарыфу"

    override val fieldRequired = "Поле не павінна быць пустым"

    /**
     * The note that summed calculation needs infinity matches the second costMethods entry. The
     * text carries HTML tags.
     */
    override val speedLimitHint =
        "Параметр цесна звязаны з тыпам падліку цэны паездкі. Служыць крытэрыем раздзяляюць стаянне на месцы (павольнае рух) і нармальны рух.<br><u><b>Заўвагу</b></u> - для сумарнага падліку павінна быць ўстаноўлена на <b>бясконцасць</b>"

    /**
     * This text quotes the minimum speed setting by name and uses the same АБО/І markers as
     * costMethods. Keep them consistent when either one changes. The <b>, <br>, <u> and <i> tags
     * must stay balanced.
     */
    override val calculationTypeHelp =
        "Тып падліку вызначае як будзе ўлічвацца пройдзенае час і адлегласць у выніковай цане.<br><u>1 варыянт <b>(тып АБО)</b></u> - лічыць час толькі калі стаім на месцы (павольна рухаемся ў корку) а адлегласць толькі калі едзем, у гэтым выпадку параметр <i>'Мінімальны хуткасць'</i> з'яўляецца мяжой вызначальнай грань паміж стаім і едзем.<br><u>2 варыянт <b>(тып І)</b></u> - лічыць цану за кіламетр і час заўсёды, у гэтым выпадку трэба паставіць параметр <i>'Мінімальны хуткасць'</i> на бясконцасць.<br><u>3 варыянт <b>(тып І)</b></u> - лічыць цану за адлегласць заўсёды, а час толькі ў корках, у гэтым выпадку параметр <i>'Мінімальны хуткасць'</i> трэба задаць як крытэрый які вызначае што мы ў корку, напрыклад 30км/г"

    /**
     * Formatting with the mile abbreviation gives "Цана за М". The placeholder takes the unit name
     * or abbreviation, with no number.
     */
    override val costPerDistance = "Цана за %s"

    override val saveChangesPrompt = "Дадзеныя былі змененыя. Захаваць?"
    override val fareByTimeDescription =
        "Спрошчаныя налады тарыфу, у якім падлік ідзе толькі па часе (з дакладнасцю да секунд)"
    override val fareByDistanceDescription =
        "Спрошчаныя налады тарыфу, у якім падлік ідзе толькі па адлегласці (з дакладнасцю да метра)"

    override val currencyLabel = "Валюта"

    override val copiedText = "Код скапіяваны ў буфер абмену"

    override val avatarPhotoTitle = "Выбраць фатаграфію кіроўцы"

    override val metricLabel = "Адзінка вымярэння"

    /**
     * Written in lower case, unlike most labels in this class.
     */
    override val free = "бясплатна"

    override val roundDistance = "Акругленне адлегласцяў"

    override val roundCostLabel = "Акругленне сумы"

    override val allowEditSum = "Дазволіць мяняць суму"

    override val correction = "Карэкціроўка"

    override val acronym = "Акронім"

    override val autoIdle = "Аўтапрам"

    override val welcome = "Сардэчна запрашаем"

    override val thanksForRide = "Дзякуй за паездку"

    override val knowMore = "Даведацца больш"

    override val initialization = "Ініцыялізацыя"

    override val menu = "Меню"

    /**
     * A single label covers two items, dividers and buttons, separated by a comma.
     */
    override val dividerColor = "Разделитель, Кнопкі"

    /**
     * secondaryTextColor, altBackgroundColor and accentBackgroundColor are functions, while the
     * remaining colour labels are vals. None of them is part of colorTitles.
     */
    override fun secondaryTextColor() = "Другасны тэкст"

    override fun altBackgroundColor() = "Альтэрнатыўны фон"

    override fun accentBackgroundColor() = "Акцэнтны фон"

    override val primaryDarkColor = "Асноўны цёмны колер"

    override val primaryColor = "Асноўны колер"

    override val accentColor = "Акцэнтны колер"

    /**
     * As a getter, each read allocates a new three-element array in the order dark primary,
     * primary, accent. Because the getter reads those vals only when called, their declaration
     * order does not matter here, unlike costMethods.
     */
    override val colorTitles: Array<String> get() = arrayOf(primaryDarkColor, primaryColor, accentColor)

    override fun servicesUnavailableText() = "Сэрвісы недаступныя"

    /**
     * roundingLabel is the general heading, while roundDistance and roundCostLabel name the two
     * separate rounding settings.
     */
    override val roundingLabel = "Акругленне"

    override val scaleLabel = "Маштаб"
}
