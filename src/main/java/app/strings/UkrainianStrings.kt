/*
 * Supplies the Ukrainian wording for every member that LocaleStrings requires, so code holding a
 * LocaleStrings reads text without knowing the language. Plain properties are evaluated once when
 * the instance is built, and functions return the same literal on each call. The two getter
 * properties, currencyList and colorTitles, are recomputed on every read. Several arrays are read
 * by position, so their order is part of the contract with the code that indexes them. A few texts
 * carry a %s slot to be filled by formatting, and the longer help texts carry HTML tags such as
 * br, b, u and i.
 */
package app.strings

/**
 * Ukrainian texts for every LocaleStrings entry. Every value is fixed text except currencyList, so
 * one instance can be shared and read from anywhere.
 */
class UkrainianStrings : LocaleStrings {

    /**
     * The body is empty, so a call has no effect and returns Unit; it exists only to satisfy the
     * interface member.
     */
    override fun noOp() {}

    override val welcome = "Ласкаво просимо"
    override val menu = "Меню"
    /**
     * A function rather than a property because that is how LocaleStrings declares it; each call
     * returns the same string literal.
     */
    override fun myCompany() = "Моя компанія"
    override fun ok() = "Ок"
    override val knowMore = "Дізнатися більше"
    override val emptyValue = "Не налаштовано"
    override val enterValueHint = "Інше"
    override val signIn = "Увійти через Google"
    /**
     * The ASCII apostrophe needs no escaping inside a double-quoted Kotlin string, and neither do
     * the single quotes used in menuProfi below.
     */
    override fun connectionError() = "Помилка з'єднання"
    override val name = "Назва"
    override val nameHint = "ПІБ"
    override val nickNameHint = "позивний"
    override val acronym = "Акронім"
    override val carNameHint = "модель авто"
    override val carRegNumberHint = "Реєстраційний номер"
    override val removeDriverQuestion = "Видалити цього водія?"
    override val googleSignInHint = "Увійдіть до свого облікового запису використовуючи Google аккаунт. Якщо ви входите перший раз то аккаунт буде створений автоматично."
    override val copiedText = "Код скопійований в буфер обміну"
    override val regCodeButton = "Новий код реєстрації"
    override val statisticsButton = "Статистика"
    override val codeEntered = "Ввів код і підключився до вашої компанії"
    override val driverDisconnected = "Відключився від аккаунта вашої компанії"
    override val signOutHint = "Ви можете вийти з облікового запису, всі дані будуть збережені на серверах Google."
    override val value = "Значення"
    override val fillRequiredFields = "Заповніть всі поля тарифу"
    override val settingsLabel = "Налаштування калькуляції"
    override fun faresLabel() = "Тарифи"
    override fun dopsLabel() = "Послуги"
    override val widget = "Віджет"
    override val dividerColor = "Кнопки"
    override val statisticsTitle = "Статистика"
    override val save = "Зберегти"
    override val delete = "Видалити"
    override val menuExit = "вийти"
    override val yes = "Так"
    override val no = "Ні"
    override val close = "Закрити"
    override val carPhotoTitle = "Вибрати зображення машини"
    override fun tryOrBuy() = "Спробувати / Купити"
    override val menuProfi = "Підписка 'Безліміт'"
    /**
     * Each numbered item ends with a newline escape, so the text renders as a heading line
     * followed by three item lines, with a trailing empty line after the last item.
     */
    override val nolimitDescription = "Підписка 'Безліміт' надає доступ до додаткових можливостей програми:\n1) Необмежена кількість водіїв.\n2) Покрокові тарифи.\n3) Множники вартості.\n"
    override val saveChangesPrompt = "Дані були змінені. Зберегти?"
    /**
     * Holds one %s slot; formatting it with a value such as "3 км" yields "Включено 3 км". If the
     * text is shown without formatting, the literal %s reaches the user.
     */
    override val includedDistance = "Включено %s"
    override val fareAnyTitle = "Будь-який"
    override fun fromWord() = "від"
    override val shiftStarted = "розпочав роботу"
    override val shiftFinished = "завершив роботу"

    /**
     * Contains HTML line breaks and bold headings, so it must be shown through an HTML-aware
     * renderer; as plain text the tags appear literally. The three kinds it describes match the
     * positions in dopTypeNames.
     */
    override val additionalServicesHelp = "Додаткові послуги можуть бути наступних типів: <br> <b> Проста </b> - при активації такої послуги додається фіксована сума до вартості замовлення. Цих добавок може бути скільки завгодно. У будь-який момент їх можна скасувати. <br> <b> Множник </b> - при активації такої послуги включається модифікація підрахунку вартості за поточним тарифом із застосуванням помножуючого коефіцієнта. Після відключення послуги модифікатор відключається але все що вже нарахували збережеться. Можна включати скільки завгодно модифікаторів - вони перемножуються між собою<br><b>Гнучка вартість</b> - працює як проста послуга, але у неї немає фіксованої вартості. Вартість треба вводити при кожній активації послуги"
    override fun account() = "аккаунт"
    override val driverTitle = "водій"
    override val start = "Старт"
    /**
     * Uses a getter, so the shared ChoiceLists.choices() is called on every read instead of
     * once when the object is built.
     */
    override val currencyList get() = LocaleStrings.ChoiceLists.choices()
    override val avatarPhotoTitle = "Вибрати фотографію водія"
    override val currencyLabel = "Валюта"
    override val costMethod = "Тип підрахунку"
    override fun minimalCostLabel() = "Мінімальна вартість"
    /**
     * Index 0 is the separate AND option and index 1 is the combined OR option, the same two
     * behaviours that timeDistanceHelp explains.
     */
    override val minimalChargeTypes = arrayOf( "Роздільна (І)", "Комплексна (АБО)")
    /**
     * The order here is the reverse of minimalChargeTypes: index 0 is OR and index 1 is AND. A
     * position cannot be reused between the two arrays.
     */
    override val costMethods = arrayOf("Диференційований (АБО)","Сумарний (І)")
    override val orWord = "або"
    override val initialCharge = "Посадка (Подача, Мінімалка)"
    override val initialChargeHint = "Посадка (Подача, Мінімалка) - початкова вартість, з якої починається рахунок таксометра. В цю суму, як правило, включена деяка безкоштовна відстань і / або час поїздки. Враховуйте, що посадка встановлена за стартовым тарифом і не змінюється при переключенні на інші тарифи."
    /**
     * The inner quotes are escaped so the parameter name stays inside the Kotlin literal; the HTML
     * markup needs the same rendering as the other help texts.
     */
    override val calculationTypeHelp = "Тип підрахунку визначає як буде враховуватися пройдений час і відстань в підсумковій ціні. <br> <u> 1 варіант (<b> тип АБО </b>) </u> - вважати час тільки коли стоїмо на місці (повільно рухаємося в пробці) а відстань тільки коли їдемо, в цьому випадку параметр <i> \"Мінімальна швидкість\" </i> є кордоном визначальною грань між стоїмо і їдемо. <br> <u> 2 варіант (<b> тип і </b>) </u> - вважати ціну за кілометр і час завжди, в цьому випадку треба поставити параметр <i> \"Мінімальна швидкість \" </i> на нескінченність. <br> <u> 3 варіант (<b> тип І </b>) </u> - вважати ціну за відстань завжди, час тільки в пробках, в цьому випадку параметр <i> \"Мінімальна швидкість \" </i> треба задати як критерій який визначає що ми в пробці"
    override val fareByTimeDescription = "Спрощені налаштування тарифу, в якому підрахунок йде тільки по часу (з точністю до секунд)"
    override val fareByDistanceDescription = "Спрощені налаштування тарифу, в якому підрахунок йде тільки по відстані (з точністю до метра)"
    /**
     * Uses br tags like steppedDistanceCostHint below, so it needs the same HTML rendering; the
     * two texts differ in speaking of minutes rather than kilometres.
     */
    override val steppedTimeCostHint = "Покроковий підрахунок часу дозволяє змінювати ціну хвилин в залежності від колишніх часів поїздки, наприклад знизити ціну після 30хв. Ви задаєте час після якого почнеться нова ціна хвилини. <br> Враховуйте що включає хвилини в мінімалку і налаштовуючи кроковий тариф можна заплутатися в правильності підрахунків, так що рекомендую мінімалку за часом робити через кроковий тариф а там ставити 0"
    override val steppedDistanceCostHint = "Покроковий підрахунок відстані дозволяє змінювати ціну кілометрів в залежності від пройденої дистанції, наприклад знизити ціну після 10км. Ви задаєте відстань після якого почнеться нова ціна кілометра. <br> Враховуйте що включає кілометри в мінімалку і налаштовуючи кроковий тариф можна заплутатися в правильності підрахунків, так що рекомендую мінімалку по кілометрах робити через кроковий тариф а там ставити 0"
    override val steppedTariffHint = "Для створення покрокового тарифу активуйте підписку."
    /**
     * One %s slot for the distance unit; filling it with km gives "Ціна за км", and filling it
     * with mile gives "Ціна за М".
     */
    override val costPerDistance = "Ціна за %s"
    /**
     * Short unit form that pairs with metricNames index 1, as km pairs with index 0.
     */
    override val mile = "М"
    override val connectedDriversLimitHint = "Для зняття обмеження на кількість підключених водіїв активуйте підписку."
    override val selectLogo = "вибрати логотип"
    override val backgroundColor = "Фон"
    override val map = "Водії на мапі"
    override val correction = "Коригування"
    override val signature = "Підпис"
    override fun cost() = "Вартість"
    override val money = "Гроші"
    override val duration = "В дорозі"
    /**
     * Twelve entries indexed from 0, so January is at 0 and December at 11; a month number counted
     * from 1 needs one subtracted before indexing. The array is created once and is mutable, so a
     * write through it is seen by every later reader of this instance.
     */
    override val monthNames = arrayOf("Січень", "Лютий", "Март", "Апрель", "Май", "Червень", "Липень", "Август", "Вересень", "Жовтень", "Листопад", "Грудень" )
    override val logout = "Вихід"
    override val fieldRequired = "Поле не повинно бути порожнім"
    override val distance = "Відстань"
    override val discount = "Знижка"
    override val commentLabel = "коментар"
    override val saving = "Збереження"
    /**
     * HTML text; the bold "нескінченність" refers to the infinite minimum speed that the sum-type
     * calculation needs, the same rule stated in calculationTypeHelp.
     */
    override val speedLimitHint = "Параметр тісно пов'язаний з типом підрахунку ціни поїздки. Служить критерієм розділяє стояння на місці (повільний рух) і нормальний рух. <br> <u> <b> Зауваження </b> </u> - для сумарного підрахунку має бути встановлено на <b> нескінченність </b>"
    override val fareByDistanceTitle = "Кілометровий"
    override val andWord = "і"
    override val costPerTime = "Ціна за хвилину"
    override val forTimeLabel = "За час"
    override val forDistLabel = "За відстань"
    override val iconSelectorTitle = "Іконка послуги"
    override val dopTypeHeader = "Тип послуги"
    override val sum = "Сума"
    override val selectIcon = "Іконка тарифу"
    override val roundCostLabel = "Округлення суми"
    override val roundDistance = "Округлення відстаней"
    override val forIdleLabel = "За очікування"
    override val min = "хв"
    override val km = "км"
    override val finish = "Фініш"
    override val free = "безкоштовно"
    override val allowEditSum = "Дозволити змінювати суму"

    override val mulDistHint = "Множник ціни відстані"
    override val mulTimeHint = "Множник ціни часу"
    override val exitWarning = "Вийти без збереження?"
    override val steppedDistanceCost = "Покрокова вартість відстані"
    override val steppedTimeCost = "Покрокова вартість часу"
    override val trackLabel = "Маршрут проїзду"
    /**
     * The position of each entry matches a service kind: 0 is simple, 1 is multiplier and 2 is
     * flexible cost. This order matches the kinds described in additionalServicesHelp.
     */
    override val dopTypeNames = arrayOf("Проста", "Множник", "Гнучка вартість")
    /**
     * Index 0 is kilometre and index 1 is mile; the short forms km and mile follow the same order.
     */
    override val metricNames = arrayOf("Кілометр", "Миля")
    override val printHeader = "Тема чека"
    override val printFooter = "Нижній колонтитул в чеку"
    override val metricLabel = "Одиниця виміру"
    override val multipliersSubscriptionHint = "Для використання множників активуйте підписку."
    override val flexibleCostHint = "Для використання гнучкої вартості активуйте підписку."
    override val textColor = "Текст"
    override val fareEditorTitle = "Тариф"
    override val newFareTitle = "Тип тарифу"
    override val freeIdleHint = "Безкоштовні хвилини простою надані клієнту"
    /**
     * Both quoted setting names are escaped quotes inside the literal, and the bold, underline and
     * italic tags need an HTML-aware view.
     */
    override val costIdleTimeHint = "Очікування - головне призначення це тарифікація зупинки <b> на прохання пасажира </b>. Під час простою не йде облік ціни часу і відстані (навіть якщо включити простий і продовжити рух) <br> <u> Іноді </u> цей параметр використовують як оцінку оплати за вимушені стоянки на світлофорах, в пробках (для цього є в загальних налаштуваннях програми <i> \"автопростой\" </i>), але ми рекомендуємо для цього використовувати ціну за час поїздки."
    /**
     * Plain text with no HTML, unlike the neighbouring hints, so it displays correctly without an
     * HTML renderer.
     */
    override val minimalChargeHint = "Сума, менше якої не може бути пораховано за базову частину поїздки (посадка + за час + за відстань). Очікування, послуги, знижки - це вже вважається понад цієї суми. По суті це ще один тип мінімалки. Параметр можна не ставити."
    override val minimalChargeType = "Тип мінімалки"
    /**
     * Bold tags mark the AND and OR types, whose short labels appear in minimalChargeTypes and
     * costMethods.
     */
    override val timeDistanceHelp = "Включені в мінімалку час і відстань можуть вважатися окремо (<b> тип І </b>), тоді після закінчення включених хвилин піде рахунок за часом, а після закінчення включеного відстані буде рахунок по відстані. <br> Інший варіант (<b> тип АБО </b>) працює так - як тільки закінчиться один з параметрів включених в мінімалку так відразу закінчується і другий параметр і підрахунок піде по тарифу по обох параметрах відразу."
    /**
     * The %s takes the distance unit and is followed by a fixed per-hour suffix, so formatting
     * with km yields "Мінімальна швидкість, км/ч".
     */
    override val speedLimit = "Мінімальна швидкість, %s/ч"
    override val dopsTitle = "Дозволені послуги:"
    override val tariffsTitle = "Дозволені тарифи:"
    override val defaultCompanyName = "Нова компанія"
    override val companyName = "Назва компанії"
    override val fareAnyDescription = "Можна налаштувати будь-який можливий тариф підтримуваний додатком"
    override val dopEditorTitle = "Послуга"
    override val cropImage = "Обрізання"
    override val errorMessage = "Помилка обробки зображення"
    override val initialization = "Ініціалізація"
    override val printButtonText = "Надрукувати"
    override val costIdleTime = "Ціна за хвилину очікування"
    override val thanksForRide = "Дякую за поїздку"
    override fun loading() = "Запит інформації"
    override val processingMessage = "Обробка"
    override val autoIdle = "Автопростой"
    override val includedTime = "Включено хвилин"
    override val freeIdle = "Безкоштовне очікування, хвилин"
    override val fareByTimeTitle = "Погодинної"
    override val driversLabel = "водії"
    override fun secondaryTextColor() = "Другорядний текст"
    override fun altBackgroundColor() = "Альтернативний фон"
    override fun accentBackgroundColor() = "Акцентний фон"
    /**
     * These three colour names are also read by colorTitles, so renaming or removing one changes
     * that array too.
     */
    override val primaryDarkColor = "Основний темний колір"
    override val primaryColor = "Основний колір"
    override val accentColor = "Акцентний колір"
    /**
     * Because this is a getter, each read builds a new three-element array from the colour names
     * above, in the order dark, primary, accent. Changing that array does not affect later reads,
     * unlike the single arrays held by the plain array properties. The referenced properties are
     * initialised before any read can occur, since the getter runs only after construction.
     */
    override val colorTitles get() = arrayOf(primaryDarkColor, primaryColor, accentColor)
    override fun servicesUnavailableText() = "Сервіси недоступні"
    override val roundingLabel = "Округлення"
    override val scaleLabel = "Масштаб"
}
