package app.strings

/**
 * Ukrainian texts for every LocaleStrings entry. Every value is fixed text except defaultNames, so
 * one instance can be shared and read from anywhere.
 */
class UkrainianStrings : LocaleStrings {

    /**
     * Left empty because this class keeps no mutable state. Every property is either a constant or
     * read through a getter.
     */
    override fun onReset() {}

    override val welcome = "Ласкаво просимо"
    override val menuLabel = "Меню"
    override val myCompany = "Моя компанія"
    override val ok = "Ок"
    override val learnMore = "Дізнатися більше"
    override val notConfigured = "Не налаштовано"
    override val other = "Інше"
    override val signInWithGoogle = "Увійти через Google"
    override val connectionError = "Помилка з'єднання"
    override val name = "Назва"
    override val fullNameLabel = "ПІБ"
    override val callSign = "позивний"
    override val acronymLabel = "Акронім"
    override val carModelLabel = "модель авто"
    override val registrationNumber = "Реєстраційний номер"
    override val deleteDriverPrompt = "Видалити цього водія?"
    override val googleSignInHint = "Увійдіть до свого облікового запису використовуючи Google аккаунт. Якщо ви входите перший раз то аккаунт буде створений автоматично."
    override val codeCopiedMessage = "Код скопійований в буфер обміну"
    override val newRegistrationCode = "Новий код реєстрації"
    override val statistics = "Статистика"
    override val codeEnteredMessage = "Ввів код і підключився до вашої компанії"
    override val disconnectedFromCompanyMessage = "Відключився від аккаунта вашої компанії"
    override val logoutInfo = "Ви можете вийти з облікового запису, всі дані будуть збережені на серверах Google."
    override val value = "Значення"
    override val fillAllFieldsMessage = "Заповніть всі поля тарифу"
    override val calculationSettings = "Налаштування калькуляції"
    override val tariffsLabel = "Тарифи"
    override val servicesLabel = "Послуги"
    override val widgetLabel = "Віджет"
    override val buttonsLabel = "Кнопки"
    override val statisticsTab = "Статистика"
    override val saveLabel = "Зберегти"
    override val deleteLabel = "Видалити"
    override val exitLabel = "вийти"
    override val yes = "Так"
    override val no = "Ні"
    override val closeLabel = "Закрити"
    override val chooseCarImage = "Вибрати зображення машини"
    override val tryOrBuy = "Спробувати / Купити"
    override val unlimitedSubscriptionLabel = "Підписка 'Безліміт'"
    /**
     * Lines are split with \n rather than <br>, so this text is meant for plain-text display. It
     * also ends with a trailing newline.
     */
    override val unlimitedSubscriptionDescription = "Підписка 'Безліміт' надає доступ до додаткових можливостей програми:\n1) Необмежена кількість водіїв.\n2) Покрокові тарифи.\n3) Множники вартості.\n"
    override val unsavedChangesPrompt = "Дані були змінені. Зберегти?"
    /**
     * Takes one %s argument through String.format rules. A second placeholder would need a second
     * argument.
     */
    override val enabledFormat = "Включено %s"
    override val any = "Будь-який"
    override val fromLabel = "від"
    override val startedWorkLabel = "розпочав роботу"
    override val finishedWorkLabel = "завершив роботу"

    /**
     * Contains <br> and <b> tags, so it has to be shown through an HTML-aware text path. Plain
     * text display would show the raw tags.
     */
    override val servicesTabExplanation = "Додаткові послуги можуть бути наступних типів: <br> <b> Проста </b> - при активації такої послуги додається фіксована сума до вартості замовлення. Цих добавок може бути скільки завгодно. У будь-який момент їх можна скасувати. <br> <b> Множник </b> - при активації такої послуги включається модифікація підрахунку вартості за поточним тарифом із застосуванням помножуючого коефіцієнта. Після відключення послуги модифікатор відключається але все що вже нарахували збережеться. Можна включати скільки завгодно модифікаторів - вони перемножуються між собою<br><b>Гнучка вартість</b> - працює як проста послуга, але у неї немає фіксованої вартості. Вартість треба вводити при кожній активації послуги"
    override val accountLabel = "аккаунт"
    override val driverLabel = "водій"
    override val startLabel = "Старт"
    /**
     * Uses a getter, so the shared ChoiceLists.defaultNames() is called on every read instead of
     * once when the object is built.
     */
    override val defaultNames get() = LocaleStrings.ChoiceLists.defaultNames()
    override val choosePhotoLabel = "Вибрати фотографію водія"
    override val currency = "Валюта"
    override val calculationType = "Тип підрахунку"
    override val minimumName = "Мінімальна вартість"
    /**
     * The order of these entries matters. Index 0 is the AND variant and index 1 is the OR
     * variant.
     */
    override val calculationOptions = arrayOf( "Роздільна (І)", "Комплексна (АБО)")
    /**
     * The order here is the reverse of calculationOptions: index 0 is OR and index 1 is AND. A
     * position cannot be reused between the two arrays.
     */
    override val minimumTypes = arrayOf("Диференційований (АБО)","Сумарний (І)")
    override val or = "або"
    override val landingFee = "Посадка (Подача, Мінімалка)"
    override val landingFeeExplanation = "Посадка (Подача, Мінімалка) - початкова вартість, з якої починається рахунок таксометра. В цю суму, як правило, включена деяка безкоштовна відстань і / або час поїздки. Враховуйте, що посадка встановлена за стартовым тарифом і не змінюється при переключенні на інші тарифи."
    /**
     * Mixes HTML tags with escaped \" quotes. The backslashes only escape the quotes for Kotlin
     * and never appear in the displayed text.
     */
    override val calculationTypeExplanation = "Тип підрахунку визначає як буде враховуватися пройдений час і відстань в підсумковій ціні. <br> <u> 1 варіант (<b> тип АБО </b>) </u> - вважати час тільки коли стоїмо на місці (повільно рухаємося в пробці) а відстань тільки коли їдемо, в цьому випадку параметр <i> \"Мінімальна швидкість\" </i> є кордоном визначальною грань між стоїмо і їдемо. <br> <u> 2 варіант (<b> тип і </b>) </u> - вважати ціну за кілометр і час завжди, в цьому випадку треба поставити параметр <i> \"Мінімальна швидкість \" </i> на нескінченність. <br> <u> 3 варіант (<b> тип І </b>) </u> - вважати ціну за відстань завжди, час тільки в пробках, в цьому випадку параметр <i> \"Мінімальна швидкість \" </i> треба задати як критерій який визначає що ми в пробці"
    override val simpleTimeTariffDescription = "Спрощені налаштування тарифу, в якому підрахунок йде тільки по часу (з точністю до секунд)"
    override val simpleDistanceTariffDescription = "Спрощені налаштування тарифу, в якому підрахунок йде тільки по відстані (з точністю до метра)"
    override val timeCalculationExplanation = "Покроковий підрахунок часу дозволяє змінювати ціну хвилин в залежності від колишніх часів поїздки, наприклад знизити ціну після 30хв. Ви задаєте час після якого почнеться нова ціна хвилини. <br> Враховуйте що включає хвилини в мінімалку і налаштовуючи кроковий тариф можна заплутатися в правильності підрахунків, так що рекомендую мінімалку за часом робити через кроковий тариф а там ставити 0"
    override val distanceCalculationExplanation = "Покроковий підрахунок відстані дозволяє змінювати ціну кілометрів в залежності від пройденої дистанції, наприклад знизити ціну після 10км. Ви задаєте відстань після якого почнеться нова ціна кілометра. <br> Враховуйте що включає кілометри в мінімалку і налаштовуючи кроковий тариф можна заплутатися в правильності підрахунків, так що рекомендую мінімалку по кілометрах робити через кроковий тариф а там ставити 0"
    override val stepTariffSubscriptionMessage = "Для створення покрокового тарифу активуйте підписку."
    /**
     * The argument fills the unit, for example "км" gives "Ціна за км".
     */
    override val pricePerFormat = "Ціна за %s"
    override val meterAbbreviation = "М"
    override val driverLimitSubscriptionMessage = "Для зняття обмеження на кількість підключених водіїв активуйте підписку."
    override val chooseLogo = "вибрати логотип"
    override val background = "Фон"
    override val map = "Водії на мапі"
    override val adjustment = "Коригування"
    override val signature = "Підпис"
    override val costLabel = "Вартість"
    override val moneyLabel = "Гроші"
    override val onTheWayLabel = "В дорозі"
    /**
     * Holds exactly twelve entries with January at index 0, so a 1-based month number needs 1
     * subtracted before indexing. Because this is a val array, the same array object is returned
     * on every read, and writing into it changes what every later reader sees.
     */
    override val monthNames = arrayOf("Січень", "Лютий", "Март", "Апрель", "Май", "Червень", "Липень", "Август", "Вересень", "Жовтень", "Листопад", "Грудень" )
    override val exit = "Вихід"
    override val fieldRequiredError = "Поле не повинно бути порожнім"
    override val distance = "Відстань"
    override val discount = "Знижка"
    override val commentSender = "коментар"
    override val saving = "Збереження"
    override val parameterInfo = "Параметр тісно пов'язаний з типом підрахунку ціни поїздки. Служить критерієм розділяє стояння на місці (повільний рух) і нормальний рух. <br> <u> <b> Зауваження </b> </u> - для сумарного підрахунку має бути встановлено на <b> нескінченність </b>"
    override val kilometerType = "Кілометровий"
    override val and = "і"
    override val minutePrice = "Ціна за хвилину"
    override val perTimeLabel = "За час"
    override val perDistanceLabel = "За відстань"
    override val serviceIcon = "Іконка послуги"
    override val serviceType = "Тип послуги"
    override val sumLabel = "Сума"
    override val tariffIcon = "Іконка тарифу"
    override val sumRounding = "Округлення суми"
    override val distanceRounding = "Округлення відстаней"
    override val waitingFee = "За очікування"
    override val min = "хв"
    override val km = "км"
    override val finish = "Фініш"
    override val free = "безкоштовно"
    override val allowSumChangeLabel = "Дозволити змінювати суму"

    override val distancePriceMultiplier = "Множник ціни відстані"
    override val timePriceMultiplier = "Множник ціни часу"
    override val exitWithoutSavingPrompt = "Вийти без збереження?"
    override val stepDistanceCost = "Покрокова вартість відстані"
    override val stepTimeCost = "Покрокова вартість часу"
    override val route = "Маршрут проїзду"
    /**
     * The position of each entry matches a service kind: 0 is simple, 1 is multiplier and 2 is
     * flexible cost. This order matches the kinds described in servicesTabExplanation.
     */
    override val serviceTypes = arrayOf("Проста", "Множник", "Гнучка вартість")
    /**
     * Index 0 is kilometres and index 1 is miles. Inserting a unit in the middle shifts every
     * later index.
     */
    override val distanceUnits = arrayOf("Кілометр", "Миля")
    override val receiptTheme = "Тема чека"
    override val receiptFooter = "Нижній колонтитул в чеку"
    override val measurementUnit = "Одиниця виміру"
    override val multiplierSubscriptionMessage = "Для використання множників активуйте підписку."
    override val flexibleCostSubscriptionMessage = "Для використання гнучкої вартості активуйте підписку."
    override val textLabel = "Текст"
    override val tariffLabel = "Тариф"
    override val tariffType = "Тип тарифу"
    override val freeWaitingExplanation = "Безкоштовні хвилини простою надані клієнту"
    /**
     * The <i> span wraps the escaped quotes, so the inner quotes are part of the displayed text.
     */
    override val waitingExplanation = "Очікування - головне призначення це тарифікація зупинки <b> на прохання пасажира </b>. Під час простою не йде облік ціни часу і відстані (навіть якщо включити простий і продовжити рух) <br> <u> Іноді </u> цей параметр використовують як оцінку оплати за вимушені стоянки на світлофорах, в пробках (для цього є в загальних налаштуваннях програми <i> \"автопростой\" </i>), але ми рекомендуємо для цього використовувати ціну за час поїздки."
    override val minimumCostExplanation = "Сума, менше якої не може бути пораховано за базову частину поїздки (посадка + за час + за відстань). Очікування, послуги, знижки - це вже вважається понад цієї суми. По суті це ще один тип мінімалки. Параметр можна не ставити."
    override val minimumType = "Тип мінімалки"
    override val minimumTypeExplanation = "Включені в мінімалку час і відстань можуть вважатися окремо (<b> тип І </b>), тоді після закінчення включених хвилин піде рахунок за часом, а після закінчення включеного відстані буде рахунок по відстані. <br> Інший варіант (<b> тип АБО </b>) працює так - як тільки закінчиться один з параметрів включених в мінімалку так відразу закінчується і другий параметр і підрахунок піде по тарифу по обох параметрах відразу."
    /**
     * The argument is the distance unit placed before "/ч". For example, "км" gives "Мінімальна
     * швидкість, км/ч".
     */
    override val minimumSpeedFormat = "Мінімальна швидкість, %s/ч"
    override val allowedServicesLabel = "Дозволені послуги:"
    override val allowedTariffsLabel = "Дозволені тарифи:"
    override val newCompany = "Нова компанія"
    override val companyName = "Назва компанії"
    override val anyTariffDescription = "Можна налаштувати будь-який можливий тариф підтримуваний додатком"
    override val serviceLabel = "Послуга"
    override val cropLabel = "Обрізання"
    override val imageProcessingError = "Помилка обробки зображення"
    override val initialization = "Ініціалізація"
    override val printLabel = "Надрукувати"
    override val waitingMinutePrice = "Ціна за хвилину очікування"
    override val thanksForRide = "Дякую за поїздку"
    override val infoRequest = "Запит інформації"
    override val processing = "Обробка"
    override val autoWaiting = "Автопростой"
    override val includedMinutes = "Включено хвилин"
    override val freeWaitingMinutes = "Безкоштовне очікування, хвилин"
    override val hourly = "Погодинної"
    override val driversLabel = "водії"
}
