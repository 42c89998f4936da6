package app.strings

/**
 * Russian texts for the FDopEditor contract. Apart from getTariffType, every property returns a
 * fixed literal or a fixed array held in this class, so reads are cheap and never null.
 */
class TariffStrings : FDopEditor {
    /**
     * Twelve entries, index 0 January through index 11 December. A month number counted from 1
     * must be lowered by one before indexing, or December overflows the array.
     */
    private val monthNames = arrayOf(
        "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
        "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"
    )
    /**
     * Labels are matched by position only: index 0 is the differentiated (OR) mode and index 1 the
     * summed (AND) mode. Swapping them changes which label a given index shows, with no compile
     * error.
     */
    private val calculationTypeNames = arrayOf("Дифференцированный (ИЛИ)", "Суммарный (И)")
    /**
     * Also positional: index 0 is the separate (AND) minimum and index 1 the combined (OR) one.
     * The AND/OR tags sit in the opposite order to calculationTypeNames.
     */
    private val minimalTypeNames = arrayOf("Раздельная (И)", "Комплексная (ИЛИ)")
    /**
     * Index 0 is kilometre and index 1 is mile, so a list built from this array has exactly two
     * rows.
     */
    private val distanceUnitNames = arrayOf("Километр", "Миля")
    /**
     * Three entries at indexes 0..2, in the order extraServicesHint describes them: simple,
     * multiplier, flexible cost.
     */
    private val serviceTypeNames = arrayOf("Простая", "Множитель", "Гибкая стоимость")

    override val finishEditing: String get() = "Финиш"
    override val multiplier: String get() = "Множитель цены расстояния"
    override val unsavedChangesPrompt: String get() = "Выйти без сохранения?"
    override val distanceOptions: String get() = "Пошаговая стоимость расстояния"
    override val aTripRoute: String get() = "Путь поездки"
    /**
     * Returns the backing array itself, not a copy, so every caller gets the same instance.
     * Writing into it changes the labels for all later reads. The same holds for
     * getCalculationTypes, getDistanceItemArray, months and getLogicGroupArray.
     */
    override val serviceTypes: Array<String> get() = serviceTypeNames
    override val deleteTariffsQuestion: String get() = "Удалить этого водителя?"
    override val loginGoogleNote: String get() = "Войдите в свой аккаунт используя Google аккаунт. Если вы входите первый раз то аккаунт будет создан автоматически."
    override val receiptHeader: String get() = "Заголовок чека"
    override val newLoginCode: String get() = "Новый код регистрации"
    /**
     * Expects exactly one %s argument. If the string is shown without formatting, the placeholder
     * appears literally.
     */
    override val includeSign: String get() = "Включено %s"
    override val chooseMeasurementUnit: String get() = "Единица измерения"
    override val onWaiting: String get() = "За ожидание"
    override val selectDriversPhoto: String get() = "Выбрать фотографию водителя"
    override val codeCopied: String get() = "Код скопирован в буфер обмена"
    override val activateSubscriptionToUse: String get() = "Для использования множителей активируйте подписку."
    override val statistics: String get() = "Статистика"
    override val text: String get() = "Текст"
    override val comment: String get() = "Комментарий"
    override val and: String get() = "и"
    override val forTime: String get() = "За время"
    override val accept: String get() = "Да"
    override val selectCarImage: String get() = "Выбрать изображение машины"
    override val welcomeMessage: String get() = "Добро пожаловать"
    override val serviceImage: String get() = "Иконка услуги"
    override val tariff: String get() = "Тариф"
    override val infiniteDriversNote: String get() = "Для снятия ограничения на количество подключенных водителей активируйте подписку."
    override val freeMinutesNote: String get() = "Бесплатные минуты простоя предоставленные клиенту"
    override val from: String get() = "от"
    override val getCalculationTypes: Array<String> get() = calculationTypeNames
    override val byDistance: String get() = "Километровый"
    override val botRouteLower: String get() = "Нижний колонтитул в чеке"
    override val minimalPrice: String get() = "Минимальная стоимость"
    /**
     * Holds HTML tags (<b>, <br>, <u>, <i>) and escaped quotes, so it has to go through an
     * HTML-aware renderer, or the tags show as literal text. The same applies to landingFeeNote,
     * extraServicesHint, disabledNote, typeOfCalculationWill, stepTimeNote, rateParametersEat and
     * everyKmWillBe.
     */
    override val simpleAutoNote: String get() = "Простой (Ожидание) - главное предназначение это тарификация остановки <b>по просьбе пассажира</b>. Во время простоя не идет учет цены времени и расстояния (даже если включить простой и продолжить движение)<br><u>Иногда</u> этот параметр используют как оценку оплаты за вынужденные стоянки на светофорах, в пробках (для этого есть в общих настройках приложения <i>\"Автопростой\"</i>), но мы рекомендуем для этого использовать цену за время поездки."
    override val close: String get() = "Закрыть"
    override val driver: String get() = "Водитель"
    override val settings: String get() = "Моя Компания"
    override val notDefined: String get() = "Не задано"
    override val callSign: String get() = "Позывной"
    override val calculationSettings: String get() = "Настройки расчетов"
    override val save: String get() = "Сохранить"
    override val calculationType: String get() = "Тип подсчета"
    override val timePriceMultiplier: String get() = "Множитель цены времени"
    override val free: String get() = "бесплатно"
    override val minimumNote: String get() = "Сумма, меньше которой не может быть посчитано за базовую часть поездки (посадка + за время + за расстояние). Ожидание, услуги, скидки - это уже считается сверх данной суммы. По сути это еще один тип минималки. Параметр можно не задавать."
    override val registrationNumber: String get() = "Регистрационный номер"
    override val delete: String get() = "Удалить"
    override val sum: String get() = "Сумма"
    override val fullName: String get() = "ФИО"
    override val account: String get() = "Аккаунт"
    override val km: String get() = "км"
    override val updateTariff: String get() = "Корректировка"
    override val m: String get() = "М"
    override val timeStepPrice: String get() = "Пошаговая стоимость времени"
    override val acronym: String get() = "Акроним"
    override val allowedServices: String get() = "Разрешены услуги:"
    override val landingFeeNote: String get() = "Посадка (Подача, Минималка) - начальная стоимость, с которой стартует счет таксометра. В эту сумму обычно включено некоторое бесплатное расстояние и/или время поездки.<br>Учтите что посадка задается стартовым тарифом и не меняется при переключении на другие тарифы."
    override val minuteShort: String get() = "Цена за минуту"
    override val distance: String get() = "Расстояние"
    override val activateSubscriptionForStep: String get() = "Для создания пошагового тарифа активируйте подписку."
    override val newCompany: String get() = "Новая компания"
    override val canIncludeOrExclude: String get() = "Можно настроить любой возможный тариф поддерживаемый приложением"
    override val everything: String get() = "Любой"
    override val allowChangePrice: String get() = "Разрешить менять сумму"
    override val service: String get() = "Услуга"
    override val extraServicesHint: String get() = "Дополнительные услуги могут быть следующих типов:<br><b>Простая</b> - при активации такой услуги добавляется фиксированная сумма к стоимости заказа. Этих добавок может быть сколько угодно. В любой момент их можно отменить.<br><b>Множитель</b> - при активации такой услуги включается модификация подсчета стоимости по текущему тарифу с применением умножающего коэффициента. После отключения услуги модификатор отключается но все что уже насчитали сохранится. Можно включать сколько угодно модификаторов - они перемножаются между собой<br><b>Гибкая стоимость</b> - работает как простая услуга, но у нее нет фиксированной стоимости. Стоимость надо вводить при каждой активации услуги"
    override val tariffs: String get() = "Тарифы"
    override val logoutWarning: String get() = "Вы можете выйти из аккаунта, все данные будут в сохранности на серверах Google."
    override val calculation: String get() = "Обрезка"
    override val roundDistance: String get() = "Округление расстояний"
    /**
     * Takes one %s argument, the distance unit. With "км" the result is "Минимальная скорость,
     * км/ч". String.format without an argument throws MissingFormatArgumentException.
     */
    override val speedMin: String get() = "Минимальная скорость, %s/ч"
    override val months: Array<String> get() = monthNames
    override val services: String get() = "Услуги"
    override val widget: String get() = "Виджет"
    override val ride: String get() = "В пути"
    override val drive: String get() = "Старт"
    override val statisticText: String get() = "Статистика"
    override val background: String get() = "Фон"
    override val roundSum: String get() = "Округление суммы"
    override val minimumTitle: String get() = "Тип минималки"
    override val unlimitedSubscriptionText: String get() = "Подписка 'Безлимит'"
    override val currency: String get() = "Валюта"
    override val loginWithGoogle: String get() = "Войти через Google"
    override val getDistanceItemArray: Array<String> get() = distanceUnitNames
    override val map: String get() = "Водители на карте"
    override val min: String get() = "мин"
    override val name: String get() = "Название"
    override val value: String get() = "Значение"
    override val serviceText: String get() = "Иконка тарифа"
    override val serviceEntered: String get() = "Тип услуги"
    override val disabledNote: String get() = "Включенные в минималку время и расстояние могут считаться раздельно (<b>тип И</b>), тогда по окончании включенных минут пойдет счет по времени, а после окончания включенного расстояния будет счет по расстоянию.<br>Другой вариант (<b>тип ИЛИ</b>) работает так - как только закончится один из параметров включенных в минималку так сразу заканчивается и второй параметр и подсчет пойдет по тарифу по обоим параметрам сразу."
    override val issue: String get() = "Ошибка обработки изображения"
    override val fieldInputError: String get() = "Поле не должно быть пустым"
    override val simpleOptions: String get() = "Упрощенные настройки тарифа, в котором подсчет идет только по времени (с точностью до секунд)"
    override val reachedCompany: String get() = "Отключился от аккаунта вашей компании"
    override val errorFieldTariff: String get() = "Заполните все поля тарифа"
    override val change: String get() = "Нет"
    override val subscriptionToUseHourStep: String get() = "Для использования гибкой стоимости активируйте подписку."
    override val hReady: String get() = "Инициализация"
    override val sale: String get() = "Скидка"
    /**
     * This is the only list not held in a field here. It is fetched from FDopEditor.ChoiceSource
     * on every read, so its contents are whatever that source returns at that moment.
     */
    override val getTariffType: Array<String> get() = FDopEditor.ChoiceSource.tariffTypes()
    override val tariffHint: String get() = "Тип тарифа"
    override val exit: String get() = "Выйти"
    override val printReceipt: String get() = "Напечатать"
    override val landingSumMin: String get() = "Посадка / Подача / Минималка"
    override val simpleOptionsDistance: String get() = "Упрощенные настройки тарифа, в котором подсчет идет только по расстоянию (с точностью до метра)"
    override val cost: String get() = "Стоимость"
    override val money: String get() = "Деньги"
    override val imYouDrivers: String get() = "Начал работу"
    override val waitingPriceNote: String get() = "Цена за минуту ожидания"
    override val readAbout: String get() = "Узнать больше"
    override val cars: String get() = "Модель авто"
    override val thank: String get() = "Спасибо за поездку"
    override val enteredCode: String get() = "Ввел код и подключился к вашей компании"
    override val typeOfCalculationWill: String get() = "Тип подсчета определяет как будет учитываться пройденное время и расстояние в итоговой цене.<br><u>1 вариант (<b>тип ИЛИ</b>)</u> - считать время только когда стоим на месте (медленно двигаемся в пробке) а расстояние только когда едем, в этом случае параметр <i>\"Минимальная скорость\"</i> является границей определяющей грань между стоим и едем.<br><u>2 вариант (<b>тип И</b>)</u> - считать цену за километр и время всегда, в этом случае надо поставить параметр <i>\"Минимальная скорость\"</i> на бесконечность.<br><u>3 вариант (<b>тип И</b>)</u> - считать цену за расстояние всегда, а время только в пробках, в этом случае параметр <i>\"Минимальная скорость\"</i> надо задать как критерий который определяет что мы в пробке, например 30км/ч"
    override val connectError: String get() = "Ошибка соединения"
    /**
     * Unlike the HTML notes, this text breaks lines with \n and ends with a trailing newline. An
     * HTML renderer would collapse these into a single line.
     */
    override val unlimitedNote: String get() = "Подписка 'Безлимит' предоставляет доступ к дополнительным возможностям приложения:\n1) Неограниченное количество водителей.\n2) Пошаговые тарифы.\n3) Множители стоимости.\n"
    override val menu: String get() = "Меню"
    override val nameCompany: String get() = "Название компании"
    /**
     * Takes one %s argument, such as km or min from this class. With km the result is "Цена за
     * км".
     */
    override val priceForFormated: String get() = "Цена за %s"
    override val payableRequisites: String get() = "Запрос информации"
    override val apply: String get() = "Ок"
    override val saving: String get() = "Сохранение"
    override val selectLogo: String get() = "Выбрать логотип"
    override val stepTimeNote: String get() = "Пошаговый подсчет времени позволяет менять цену минут в зависимости от прошедшего времени поездки, например понизить цену после 30мин. Вы задаете время после которого начнется новая цена минуты.<br>Учтите что включая минуты в минималку и настраивая шаговый тариф можно запутаться в правильности подсчетов, так что рекомендую минималку по времени делать через шаговый тариф а там ставить 0"
    override val forDistance: String get() = "За расстояние"
    override val or: String get() = "или"
    override val processing: String get() = "Обработка"
    override val logout: String get() = "Выход"
    override val waitingFreeMinutes: String get() = "Автопростой"
    override val rateIncludedMinutes: String get() = "Включено минут"
    override val trialOrPay: String get() = "Попробовать / Купить"
    override val otherTag: String get() = "Другое"
    override val getLogicGroupArray: Array<String> get() = minimalTypeNames
    override val signature: String get() = "Подпись"
    /**
     * There is no state to release, because every member is a constant literal or a fixed array.
     */
    override fun onClosed() {}
    override val dataChangeWarning: String get() = "Данные были изменены. Сохранить?"
    override val freeWaitingMinutes: String get() = "Бесплатное ожидание, минут"
    override val youStartedWorking: String get() = "Завершил работу"
    override val byTime: String get() = "Повременной"
    override val rateParametersEat: String get() = "Параметр тесно связанный с типом подсчета цены поездки. Служит критерием разделяющим стояние на месте (медленное движение) и нормальное движение.<br><u><b>Замечание</b></u> - для суммарного подсчета должно быть установлено на <b>бесконечность</b>"
    override val drivers: String get() = "Водители"
    override val everyKmWillBe: String get() = "Пошаговый подсчет расстояния позволяет менять цену километров в зависимости от пройденной дистанции, например понизить цену после 10км. Вы задаете расстояние после которого начнется новая цена километра.<br>Учтите что включая километры в минималку и настраивая шаговый тариф можно запутаться в правильности подсчетов, так что рекомендую минималку по километрам делать через шаговый тариф а там ставить 0"
    override val possibleTariffs: String get() = "Разрешены тарифы:"
    override val switches: String get() = "Резделитель, Кнопки"
}
