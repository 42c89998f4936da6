/*
 * Supplies the Russian user-interface texts for the LocaleStrings contract: short labels, long
 * help texts with HTML markup, a few format templates with a %s slot, and several choice lists.
 * Plain labels are getters or functions that return a literal on each call. The choice lists come
 * from private arrays declared at the top and are handed out by reference, so those arrays are the
 * only state shared between callers. The currency list is fetched from LocaleStrings.ChoiceLists
 * instead, and the colour title list is built fresh on each read. No member depends on another
 * having been read first, so calls may come in any order.
 */
package app.strings

/**
 * Russian texts for the LocaleStrings contract. Apart from currencyList, every property returns a
 * fixed literal or a fixed array held in this class, so reads are cheap and never null.
 */
class RussianStrings : LocaleStrings {
    /**
     * Twelve entries, with index 0 as January and index 11 as December, so the position is
     * zero-based. A caller holding a month number from 1 to 12 has to subtract one, or it gets the
     * wrong month and reads past the end for December.
     */
    private val monthTitles = arrayOf(
        "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
        "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"
    )
    /**
     * Index 0 is the differentiated (OR) method and index 1 is the summed (AND) method, the two
     * methods calculationTypeHelp and speedLimitHint describe. Code that stores the chosen index
     * depends on this order, so reordering the entries would change the meaning of saved choices.
     */
    private val calculationTypeNames = arrayOf("Дифференцированный (ИЛИ)", "Суммарный (И)")
    /**
     * The AND and OR words here come in the opposite order to calculationTypeNames: index 0 is AND
     * and index 1 is OR. The same index therefore does not name the same word in the two lists,
     * and code should not carry an index from one list over to the other.
     */
    private val minimalTypeNames = arrayOf("Раздельная (И)", "Комплексная (ИЛИ)")
    /**
     * Index 0 is kilometre and index 1 is mile. The short unit labels live apart from this list in
     * km and mile, so changing one does not change the other.
     */
    private val distanceUnitNames = arrayOf("Километр", "Миля")
    /**
     * Three entries at indexes 0..2, in the order additionalServicesHelp describes them: simple,
     * multiplier, flexible cost.
     */
    private val serviceTypeNames = arrayOf("Простая", "Множитель", "Гибкая стоимость")

    override val finish: String get() = "Финиш"
    override val mulDistHint: String get() = "Множитель цены расстояния"
    override val exitWarning: String get() = "Выйти без сохранения?"
    override val steppedDistanceCost: String get() = "Пошаговая стоимость расстояния"
    override val trackLabel: String get() = "Путь поездки"
    /**
     * Returns the backing array itself, not a copy, so every caller gets the same instance.
     * Writing into it changes the labels for all later reads. The same holds for
     * costMethods, metricNames, monthNames and minimalChargeTypes.
     */
    override val dopTypeNames: Array<String> get() = serviceTypeNames
    override val removeDriverQuestion: String get() = "Удалить этого водителя?"
    override val googleSignInHint: String get() = "Войдите в свой аккаунт используя Google аккаунт. Если вы входите первый раз то аккаунт будет создан автоматически."
    override val printHeader: String get() = "Заголовок чека"
    override val regCodeButton: String get() = "Новый код регистрации"
    /**
     * Holds one %s slot, so it has to go through a format call with one argument, for example a
     * distance value. Shown unformatted, the raw %s appears on screen.
     */
    override val includedDistance: String get() = "Включено %s"
    override val metricLabel: String get() = "Единица измерения"
    override val forIdleLabel: String get() = "За ожидание"
    override val avatarPhotoTitle: String get() = "Выбрать фотографию водителя"
    override val copiedText: String get() = "Код скопирован в буфер обмена"
    override val multipliersSubscriptionHint: String get() = "Для использования множителей активируйте подписку."
    override val statisticsButton: String get() = "Статистика"
    override val textColor: String get() = "Текст"
    override val commentLabel: String get() = "Комментарий"
    override val andWord: String get() = "и"
    override val forTimeLabel: String get() = "За время"
    override val yes: String get() = "Да"
    override val carPhotoTitle: String get() = "Выбрать изображение машины"
    override val welcome: String get() = "Добро пожаловать"
    override val iconSelectorTitle: String get() = "Иконка услуги"
    override val fareEditorTitle: String get() = "Тариф"
    override val connectedDriversLimitHint: String get() = "Для снятия ограничения на количество подключенных водителей активируйте подписку."
    override val freeIdleHint: String get() = "Бесплатные минуты простоя предоставленные клиенту"
    /**
     * Unlike most members this is a function rather than a property, as the contract declares it.
     * It still returns the same literal on every call, so callers must use parentheses, but the
     * result never varies.
     */
    override fun fromWord(): String = "от"
    override val costMethods: Array<String> get() = calculationTypeNames
    override val fareByDistanceTitle: String get() = "Километровый"
    override val printFooter: String get() = "Нижний колонтитул в чеке"
    override fun minimalCostLabel(): String = "Минимальная стоимость"
    /**
     * Holds HTML tags (<b>, <br>, <u>, <i>) and escaped quotes, so it has to go through an
     * HTML-aware renderer, or the tags show as literal text. The same applies to initialChargeHint,
     * additionalServicesHelp, timeDistanceHelp, calculationTypeHelp, steppedTimeCostHint, speedLimitHint and
     * steppedDistanceCostHint.
     */
    override val costIdleTimeHint: String get() = "Простой (Ожидание) - главное предназначение это тарификация остановки <b>по просьбе пассажира</b>. Во время простоя не идет учет цены времени и расстояния (даже если включить простой и продолжить движение)<br><u>Иногда</u> этот параметр используют как оценку оплаты за вынужденные стоянки на светофорах, в пробках (для этого есть в общих настройках приложения <i>\"Автопростой\"</i>), но мы рекомендуем для этого использовать цену за время поездки."
    override val close: String get() = "Закрыть"
    override val driverTitle: String get() = "Водитель"
    override fun myCompany(): String = "Моя Компания"
    override val emptyValue: String get() = "Не задано"
    override val nickNameHint: String get() = "Позывной"
    override val settingsLabel: String get() = "Настройки расчетов"
    override val save: String get() = "Сохранить"
    override val costMethod: String get() = "Тип подсчета"
    override val mulTimeHint: String get() = "Множитель цены времени"
    override val free: String get() = "бесплатно"
    /**
     * Plain text with no HTML tags, unlike the longer help strings, so it shows correctly in both
     * plain and HTML-aware views.
     */
    override val minimalChargeHint: String get() = "Сумма, меньше которой не может быть посчитано за базовую часть поездки (посадка + за время + за расстояние). Ожидание, услуги, скидки - это уже считается сверх данной суммы. По сути это еще один тип минималки. Параметр можно не задавать."
    override val carRegNumberHint: String get() = "Регистрационный номер"
    override val delete: String get() = "Удалить"
    override val sum: String get() = "Сумма"
    override val nameHint: String get() = "ФИО"
    override fun account(): String = "Аккаунт"
    override val km: String get() = "км"
    override val correction: String get() = "Корректировка"
    /**
     * A single capital letter, while km is the two-letter lowercase form. Layouts that size a unit
     * label to the kilometre text will therefore have room to spare for miles.
     */
    override val mile: String get() = "М"
    override val steppedTimeCost: String get() = "Пошаговая стоимость времени"
    override val acronym: String get() = "Акроним"
    override val dopsTitle: String get() = "Разрешены услуги:"
    override val initialChargeHint: String get() = "Посадка (Подача, Минималка) - начальная стоимость, с которой стартует счет таксометра. В эту сумму обычно включено некоторое бесплатное расстояние и/или время поездки.<br>Учтите что посадка задается стартовым тарифом и не меняется при переключении на другие тарифы."
    override val costPerTime: String get() = "Цена за минуту"
    override val distance: String get() = "Расстояние"
    override val steppedTariffHint: String get() = "Для создания пошагового тарифа активируйте подписку."
    override val defaultCompanyName: String get() = "Новая компания"
    override val fareAnyDescription: String get() = "Можно настроить любой возможный тариф поддерживаемый приложением"
    override val fareAnyTitle: String get() = "Любой"
    override val allowEditSum: String get() = "Разрешить менять сумму"
    override val dopEditorTitle: String get() = "Услуга"
    override val additionalServicesHelp: String get() = "Дополнительные услуги могут быть следующих типов:<br><b>Простая</b> - при активации такой услуги добавляется фиксированная сумма к стоимости заказа. Этих добавок может быть сколько угодно. В любой момент их можно отменить.<br><b>Множитель</b> - при активации такой услуги включается модификация подсчета стоимости по текущему тарифу с применением умножающего коэффициента. После отключения услуги модификатор отключается но все что уже насчитали сохранится. Можно включать сколько угодно модификаторов - они перемножаются между собой<br><b>Гибкая стоимость</b> - работает как простая услуга, но у нее нет фиксированной стоимости. Стоимость надо вводить при каждой активации услуги"
    override fun faresLabel(): String = "Тарифы"
    override val signOutHint: String get() = "Вы можете выйти из аккаунта, все данные будут в сохранности на серверах Google."
    override val cropImage: String get() = "Обрезка"
    override val roundDistance: String get() = "Округление расстояний"
    /**
     * The %s sits just before /ч (per hour), so the argument should be a distance unit label. For
     * example, passing the km text yields "Минимальная скорость, км/ч", and the mile text yields
     * "…, М/ч".
     */
    override val speedLimit: String get() = "Минимальная скорость, %s/ч"
    /**
     * The same monthTitles array is returned on every read, as the dopTypeNames comment explains,
     * so sorting or editing the result in place changes it for every later caller.
     */
    override val monthNames: Array<String> get() = monthTitles
    override fun dopsLabel(): String = "Услуги"
    override val widget: String get() = "Виджет"
    override val duration: String get() = "В пути"
    override val start: String get() = "Старт"
    override val statisticsTitle: String get() = "Статистика"
    override val backgroundColor: String get() = "Фон"
    override val roundCostLabel: String get() = "Округление суммы"
    override val minimalChargeType: String get() = "Тип минималки"
    override val menuProfi: String get() = "Подписка 'Безлимит'"
    override val currencyLabel: String get() = "Валюта"
    override val signIn: String get() = "Войти через Google"
    override val metricNames: Array<String> get() = distanceUnitNames
    override val map: String get() = "Водители на карте"
    override val min: String get() = "мин"
    override val name: String get() = "Название"
    override val value: String get() = "Значение"
    override val selectIcon: String get() = "Иконка тарифа"
    override val dopTypeHeader: String get() = "Тип услуги"
    override val timeDistanceHelp: String get() = "Включенные в минималку время и расстояние могут считаться раздельно (<b>тип И</b>), тогда по окончании включенных минут пойдет счет по времени, а после окончания включенного расстояния будет счет по расстоянию.<br>Другой вариант (<b>тип ИЛИ</b>) работает так - как только закончится один из параметров включенных в минималку так сразу заканчивается и второй параметр и подсчет пойдет по тарифу по обоим параметрам сразу."
    override val errorMessage: String get() = "Ошибка обработки изображения"
    override val fieldRequired: String get() = "Поле не должно быть пустым"
    override val fareByTimeDescription: String get() = "Упрощенные настройки тарифа, в котором подсчет идет только по времени (с точностью до секунд)"
    override val driverDisconnected: String get() = "Отключился от аккаунта вашей компании"
    override val fillRequiredFields: String get() = "Заполните все поля тарифа"
    override val no: String get() = "Нет"
    override val flexibleCostHint: String get() = "Для использования гибкой стоимости активируйте подписку."
    override val initialization: String get() = "Инициализация"
    override val discount: String get() = "Скидка"
    /**
     * This is the only list not held in a field here. It is fetched from LocaleStrings.ChoiceLists
     * on every read, so its contents are whatever that source returns at that moment.
     */
    override val currencyList: Array<String> get() = LocaleStrings.ChoiceLists.choices()
    override val newFareTitle: String get() = "Тип тарифа"
    override val menuExit: String get() = "Выйти"
    override val printButtonText: String get() = "Напечатать"
    /**
     * Names the same three synonyms, separated by slashes, that open initialChargeHint, so the
     * field label and its help text match. Changing one without the other would leave them
     * disagreeing.
     */
    override val initialCharge: String get() = "Посадка / Подача / Минималка"
    override val fareByDistanceDescription: String get() = "Упрощенные настройки тарифа, в котором подсчет идет только по расстоянию (с точностью до метра)"
    override fun cost(): String = "Стоимость"
    override val money: String get() = "Деньги"
    override val shiftStarted: String get() = "Начал работу"
    override val costIdleTime: String get() = "Цена за минуту ожидания"
    override val knowMore: String get() = "Узнать больше"
    override val carNameHint: String get() = "Модель авто"
    override val thanksForRide: String get() = "Спасибо за поездку"
    override val codeEntered: String get() = "Ввел код и подключился к вашей компании"
    override val calculationTypeHelp: String get() = "Тип подсчета определяет как будет учитываться пройденное время и расстояние в итоговой цене.<br><u>1 вариант (<b>тип ИЛИ</b>)</u> - считать время только когда стоим на месте (медленно двигаемся в пробке) а расстояние только когда едем, в этом случае параметр <i>\"Минимальная скорость\"</i> является границей определяющей грань между стоим и едем.<br><u>2 вариант (<b>тип И</b>)</u> - считать цену за километр и время всегда, в этом случае надо поставить параметр <i>\"Минимальная скорость\"</i> на бесконечность.<br><u>3 вариант (<b>тип И</b>)</u> - считать цену за расстояние всегда, а время только в пробках, в этом случае параметр <i>\"Минимальная скорость\"</i> надо задать как критерий который определяет что мы в пробке, например 30км/ч"
    override fun connectionError(): String = "Ошибка соединения"
    /**
     * Line breaks here are \n characters rather than <br> tags. In a plain-text view they break
     * lines, but an HTML renderer folds newlines into spaces and runs the numbered items together.
     */
    override val nolimitDescription: String get() = "Подписка 'Безлимит' предоставляет доступ к дополнительным возможностям приложения:\n1) Неограниченное количество водителей.\n2) Пошаговые тарифы.\n3) Множители стоимости.\n"
    override val menu: String get() = "Меню"
    override val companyName: String get() = "Название компании"
    /**
     * One %s slot for the distance unit. With the km label it reads "Цена за км", and unformatted
     * it shows a literal %s.
     */
    override val costPerDistance: String get() = "Цена за %s"
    override fun loading(): String = "Запрос информации"
    override fun ok(): String = "Ок"
    override val saving: String get() = "Сохранение"
    override val selectLogo: String get() = "Выбрать логотип"
    override val steppedTimeCostHint: String get() = "Пошаговый подсчет времени позволяет менять цену минут в зависимости от прошедшего времени поездки, например понизить цену после 30мин. Вы задаете время после которого начнется новая цена минуты.<br>Учтите что включая минуты в минималку и настраивая шаговый тариф можно запутаться в правильности подсчетов, так что рекомендую минималку по времени делать через шаговый тариф а там ставить 0"
    override val forDistLabel: String get() = "За расстояние"
    override val orWord: String get() = "или"
    override val processingMessage: String get() = "Обработка"
    override val logout: String get() = "Выход"
    override val autoIdle: String get() = "Автопростой"
    /**
     * Unlike includedDistance this label has no %s slot, so passing it to a format call with an
     * argument leaves the text as it is and drops the argument.
     */
    override val includedTime: String get() = "Включено минут"
    override fun tryOrBuy(): String = "Попробовать / Купить"
    override val enterValueHint: String get() = "Другое"
    /**
     * Returns the minimalTypeNames array by reference, with AND at index 0 and OR at index 1. This
     * is the reverse of the order in costMethods.
     */
    override val minimalChargeTypes: Array<String> get() = minimalTypeNames
    override val signature: String get() = "Подпись"
    /**
     * The body is empty, so a call returns at once and changes nothing.
     */
    override fun noOp() {}
    override val saveChangesPrompt: String get() = "Данные были изменены. Сохранить?"
    /**
     * The unit, minutes, is part of the label text itself, so the value field next to it is
     * expected to hold a count of minutes and not seconds or hours.
     */
    override val freeIdle: String get() = "Бесплатное ожидание, минут"
    override val shiftFinished: String get() = "Завершил работу"
    override val fareByTimeTitle: String get() = "Повременной"
    /**
     * Ties the summed (AND) calculation type to an infinite minimum speed. This matches the second
     * variant in calculationTypeHelp, so the two help texts should be edited together.
     */
    override val speedLimitHint: String get() = "Параметр тесно связанный с типом подсчета цены поездки. Служит критерием разделяющим стояние на месте (медленное движение) и нормальное движение.<br><u><b>Замечание</b></u> - для суммарного подсчета должно быть установлено на <b>бесконечность</b>"
    override val driversLabel: String get() = "Водители"
    override val steppedDistanceCostHint: String get() = "Пошаговый подсчет расстояния позволяет менять цену километров в зависимости от пройденной дистанции, например понизить цену после 10км. Вы задаете расстояние после которого начнется новая цена километра.<br>Учтите что включая километры в минималку и настраивая шаговый тариф можно запутаться в правильности подсчетов, так что рекомендую минималку по километрам делать через шаговый тариф а там ставить 0"
    override val tariffsTitle: String get() = "Разрешены тарифы:"
    override val dividerColor: String get() = "Резделитель, Кнопки"
    /**
     * This and the next two colour labels are functions, while the neighbouring colour labels are
     * properties, as the contract declares them. Each still returns a fixed literal.
     */
    override fun secondaryTextColor(): String = "Второстепенный текст"
    override fun altBackgroundColor(): String = "Альтернативный фон"
    override fun accentBackgroundColor(): String = "Акцентный фон"
    override val primaryDarkColor: String get() = "Основной тёмный цвет"
    override val primaryColor: String get() = "Основной цвет"
    override val accentColor: String get() = "Акцентный цвет"
    /**
     * Unlike the other lists, this one allocates a new three-element array on each read, filled
     * from primaryDarkColor, primaryColor and accentColor in that order. Writing into the result
     * therefore affects only that caller's copy, and two reads never return the same instance.
     */
    override val colorTitles: Array<String> get() = arrayOf(primaryDarkColor, primaryColor, accentColor)
    override fun servicesUnavailableText(): String = "Сервисы недоступны"
    override val roundingLabel: String get() = "Округление"
    /**
     * Returns a fixed literal like the other plain labels. It has no format slot and no markup, so
     * it can be shown as it is.
     */
    override val scaleLabel: String get() = "Масштаб"
}
