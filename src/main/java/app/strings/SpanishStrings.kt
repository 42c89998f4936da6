package app.strings

/**
 * Spanish implementation of LocaleStrings. Every member is an override, so a key added to the
 * interface has to be given a Spanish value here before this class compiles.
 */
class SpanishStrings : LocaleStrings{
    /**
     * Twelve names in calendar order, so index 0 is Enero and index 11 is Diciembre. Reordering or
     * dropping an entry shifts every month after it.
     */
    override val months = arrayOf(
            "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"
    )
    override val unlimitedDriversNote: String = "Para eliminar el límite en la cantidad de controladores conectados, active la suscripción."
    override val multiplierSubscriptionNote: String = "Para utilizar multiplicadores activan suscripciones."
    override val logoutNote: String = "Puede salir de la cuenta, todos los datos se almacenarán en Google Cloud."
    /**
     * Uses plain \n line breaks rather than HTML tags, and ends with a trailing newline. The
     * numbered list reads as three separate lines only if the display keeps newlines.
     */
    override val nolimitFeaturesDescription: String = "La suscripción 'Nolimit' proporciona acceso a funciones adicionales de la aplicación:\n1) Tripulación ilimitada.\n2) Tarifas escalonadas.\n3) Multiplicadores de costos.\n"
    override val flexibleCostSubscriptionNote: String = "Para utilizar un coste flexible, active la suscripción."
    override val rateStepSubscriptionNote: String = "Para crear el paso de activación de tarifas suscripciones."

    override val google_sign_in_hint: String = "Inicie sesión en su cuenta con la cuenta de Google. Si inicia sesión por primera vez, la cuenta se creará automáticamente."
    override val anyRateNote: String = "Puede configurar cualquier tarifa posible soportada por la aplicación"

    /**
     * The three kinds appear in the same order as servicesDescription presents them: Simple,
     * Multiplicador, then Coste flexible.
     */
    override val serviceTypes = arrayOf("Simple", "Multiplicador", "Costos flexibles")

    /**
     * Two entries, kilometre first and mile second. Positions matter if a selection is stored as
     * an index.
     */
    override val distanceUnits = arrayOf("Kilómetro", "Milla")
    /**
     * Each of these two-entry choice arrays keeps the same length and order as the matching arrays
     * in other LocaleStrings implementations.
     */
    override val countTypes = arrayOf("Diferenciado (OR)", "Total (I)")
    override val calculationTypes = arrayOf("Split (s)", "Complex (OR)")
    override val kilometerAbbreviation: String = "km"
    override val meterAbbreviation: String = "M"
    override val infoRequest: String = "Solicitud de información"
    /**
     * Has exactly one %s placeholder, so String.format needs exactly one argument. For example,
     * "Tarifa" gives "El precio de Tarifa".
     */
    override val priceOfFormat: String = "El precio de %s"
    /**
     * This and the other long descriptions contain inline HTML tags (<b>, <u>, <i>, <br>) and
     * escaped quotes (\"). Wording edits must leave the markup and escapes in place.
     */
    override val andOrDescription: String = "Los tiempos y distancias incluidos en el cargo inicial pueden ser considerados por separado (<b> tipo AND </b>), entonces la cuenta se contará según el tiempo transcurrido después de los minutos incluidos y después del final de la distancia incluida Ser una cuenta por distancia. <br> Otra opción (<b> Tipo O </b>) funciona así: tan pronto como se complete uno de los parámetros incluidos en la carga inicial, el segundo parámetro terminó también y el cálculo se calculará según la tarifa de Ambos parámetros a la vez."
    override val idleDescription: String = "Idle (Espera) - el destino principal es la carga de la parada <b> a petición del pasajero </b>. Durante el tiempo de inactividad, el precio del tiempo y la distancia no se tiene en cuenta (incluso si comienza a ralentizar y continuar el movimiento). <U> A veces </u> este parámetro se utiliza como una estimación del pago del estacionamiento forzado en (Para esto existe <i> \"Autoidle \" </i> en la Configuración común de la aplicación), pero recomendamos usar el precio de tiempo para esto."
    /**
     * Has one %s placeholder. Passing "Widget" gives "Habilitado Widget".
     */
    override val enabledFormat: String = "Habilitado %s"
    override val calculationTypeDescription: String = "El tipo de cálculo determina cómo se tendrá en cuenta el tiempo transcurrido y la distancia en el precio final. <u> 1 variante (<b> tipo O </b>) </u> - cuenta el tiempo sólo cuando está parado (moviéndose lentamente en el tráfico) y la distancia es sólo cuando vamos, en cuyo caso la La opción <i> \"Velocidad mínima \" </i> es un límite que define la línea entre stand y go. <U> opción 2 (<b> tipo AND </b>) </u> - considerar el precio por kilómetro y tiempo siempre, en este caso es necesario poner la opción <i> </i> al infinito <br> <u> opción 3 (<b> tipo Y </b>) </u> - considere el precio de la distancia siempre, sólo el tiempo en los atascos, La opción <i> \"Velocidad mínima \" </i> debe establecerse como un criterio que determina que estamos en un atasco, por ejemplo 30 km / h"
    override val speedCriterionDescription: String = "El parámetro está estrechamente relacionado con el tipo de cálculo del coste de viaje. Sirve como criterio para separar el pie en posición (movimiento lento) y el movimiento normal. <br> <u> <b> Observación </b> </u> - para el recuento de sumas se debe establecer en <b> infinito </b>"
    override val minimumAmountDescription: String = "Monto menos que no se puede contar para la parte de base del viaje (siembra, para el tiempo en la distancia). Servicios, descuentos - se considera ser en exceso de esta cantidad. El parámetro puede ser omitido."
    override val servicesDescription: String = "Los servicios adicionales pueden ser de los siguientes tipos: <br> <b> Simple </b> - al activar este servicio, se agrega una cantidad fija al coste del pedido. Estos aditivos pueden ser cualquier número. En cualquier momento, se pueden cancelar. <br> <b> Multiplicador </b> - Al activar tal servicio, se incluye una modificación del cálculo del coste actual utilizando el multiplicador. Después de desactivar el servicio, el modificador se deshabilita, pero todo lo que ya se ha contado se guardará. Puedes incluir tantos modificadores como quieras - se multiplican entre sí<br><b>Coste flexible</b> - funciona como un servicio sencillo, pero no tiene un valor fijo. El costo debe ser introducido en cada activación del servicio"
    override val simplifiedDistanceRateDescription: String = "Ajustes de tarifa simplificados, en los que el cálculo se basa únicamente en la distancia (exacta a un metro)"
    override val simplifiedTimeRateDescription: String = "Ajustes de tarifa simplificados, en los que el cálculo es sólo puntual (exacto a segundos)"
    override val stepTimeDescription: String = "Paso a paso el cálculo del tiempo le permite cambiar el precio de los minutos en función del tiempo de viaje pasado, por ejemplo, bajar el precio después de 30 minutos. Usted fija el tiempo después del cual comenzará el nuevo precio del minuto."
    override val stepDistanceDescription: String = "Cálculo paso a paso de la distancia le permite cambiar el precio de los kilómetros en función de la distancia recorrida, por ejemplo, bajar el precio después de 10 km. Especifica la distancia a partir de la cual comenzará el nuevo precio del kilómetro."
    override val initialCostDescription: String = "El costo inicial con el que comienza la factura del taxímetro. Esta cantidad se incluye generalmente alguna distancia libre y / o tiempo de viaje. <br> Tenga en cuenta que este param se establece por la tarifa de inicio y no cambia al cambiar a otras tarifas."
    /**
     * The body is empty, so calling this on the Spanish strings has no effect.
     */
    override fun onEmptyAction() {}
    override val signInWithGoogle: String = "Inicia sesión con Google"

    override val minimumWageType = "Tipo de salario mínimo"
    override val nolimitSubscription: String = "Suscripción 'Nolimit'"
    override val money: String = "Dinero"
    override val ok: String = "Ok"

    override val of: String = "de"
    override val during: String = "Durante"
    override val and: String = "y"

    override val start: String = "Comienzo"
    override val driver: String = "Conductor"
    override val drivers: String = "Conductores"
    override val jobStarted: String = "Trabajo iniciado"
    override val jobFinished: String = "Trabajo terminado"
    override val finished: String = "Acabado"
    override val waitAMoment: String = "Espera un poco"
    override val welcome: String = "Bienvenido"
    override val registrationNumber: String = "Número de registro"
    override val registrationCode: String = "Código de registro"
    override val codeCopiedToClipboard: String = "Código copiado al portapapeles."
    override val connectedToCompany: String = "Ingresó el código y se conectó a su empresa"
    override val map: String = "Conductores en el mapa"

    /**
     * A getter that calls LocaleStrings.ChoiceLists.countOptions() on every access. It does not
     * keep a Spanish array of its own, so these options come from the shared list rather than from
     * this class.
     */
    override val countOptions: Array<String>
        get() = LocaleStrings.ChoiceLists.countOptions()
    override val distancePriceFactor: String = "El factor de precios distancia"
    override val timePriceFactor: String = "El factor de tiempo el precio"
    override val minPrice: String = "El costo mínimo"
    override val includedMinutes: String = "minutos incluidos"
    override val waitingTime: String = "Tiempo de espera"
    override val freeWaitingMinutes: String = "minutos expectativa libre"
    override val disconnect: String = "Desconectar"

    override val min: String = "min"
    override val name: String = "El nombre"
    override val value: String = "Valor"
    override val signature: String = "Firma"
    override val connectionError: String = "Error de conexión"
    override val receiptFooter: String = "Pie de página de cheque"
    override val receiptHeader: String = "Encabezado de cheque"
    override val thanksForRide: String = "Gracias por el aventón"
    override val correction: String = "Corrección"
    override val unit: String = "Unidad"
    override val discount: String = "Descuento"
    override val onTheWay: String = "En el camino"
    override val nearby: String = "Cerca"
    override val rates: String = "Tarifas"
    override val services: String = "Servicios"

    override val kilometer: String = "Kilómetro"
    override val exit: String = "Salida"
    override val treatment: String = "Tratamiento"
    override val others: String = "Otros"
    override val buttons: String = "Botones"

    override val comment: String = "Comentario"
    override val yes: String = "Sí"
    override val no: String = "No"

    override val text: String = "Texto"
    override val emptyFieldError: String = "El campo no puede estar vacío"
    override val selectLogo: String = "Seleccionar logo"
    override val minutePrice: String = "El precio por minuto"
    override val waitingPricePerMinute: String = "El precio por minuto de espera"
    /**
     * The single %s comes before "/h", so the caller supplies the distance abbreviation. For
     * example, "km" gives "Velocidad mínima, km/h".
     */
    override val minimumSpeedFormat: String = "Velocidad mínima, %s/h"
    override val background: String = "Fondo"
    override val autoIdle: String = "AutoOcioso"
    override val statistics: String = "Estadísticas"
    override val statistic: String = "Estadística"

    override val sum: String = "Suma"

    /**
     * From here on, most values are custom getters that return a string literal. They behave like
     * the stored vals above because each call yields the same text, but they have no backing
     * field. Either form can be used when adding a key.
     */
    override val exitWithoutSavingPrompt: String
        get() = "¿Salir sin guardar los cambios?"
    override val unsavedChangesPrompt: String
        get() = "Los datos han sido modificados. ¿Salvar?"
    override val corporateDisconnected: String
        get() = "Desconectado de la cuenta de la corporación"
    override val freeIdleMinutesForClient: String
        get() = "Minutos libres de inactividad proporcionados al cliente"

    override val completeRate: String
        get() = "Complete la tarifa"
    override val rateIcon: String
        get() = "Icono de la tarifa"
    override val imageProcessingError: String
        get() = "Error de procesamiento de imagen"
    override val rate: String
        get() = "Tarifa"
    override val rateType: String
        get() = "Tipo de tarifa"
    override val minimum: String
        get() = "Mínimo"
    override val calculationSettings: String
        get() = "Ajustes de cálculo"
    override val countType: String
        get() = "Tipo de conteo"
    /**
     * The label ends with a colon, so the list it introduces follows directly without extra
     * punctuation. availableServicesLabel below is written the same way.
     */
    override val availableRatesLabel: String
        get() = "Tarifas disponibles:"
    override val service: String
        get() = "Servicio"
    override val serviceType: String
        get() = "Tipo de servicio"
    override val availableServicesLabel: String
        get() = "Servicios disponibles:"
    override val rounding: String
        get() = "Redondeo"
    override val distanceRounding: String
        get() = "Redondeo distancias"
    override val servicesIcon: String
        get() = "Icono Servicios"
    override val savings: String
        get() = "Ahorro"

    override val abbreviation: String
        get() = "Sigla"
    override val currency: String
        get() = "Moneda"

    override val account: String
        get() = "Cuenta"

    override val myCompany: String
        get() = "Mi empresa"
    override val deleteDriverPrompt: String
        get() = "¿Eliminar este controlador?"

    override val menu: String
        get() = "Menú"
    override val nickname: String
        get() = "Apodo"
    override val newCompany: String
        get() = "Nueva compañia"
    override val companyName: String
        get() = "Nombre de empresa"

    override val something: String
        get() = "Alguna"

    override val selectDriverPhoto: String
        get() = "Seleccionar foto del conductor"
    override val selectCarImage: String
        get() = "Seleccionar imagen del auto"
    override val carModel: String
        get() = "Modelo de auto"

    override val or: String
        get() = "O"
    /**
     * Single-line getter form. It is equivalent to the two-line getters above it.
     */
    override val pruning: String get() = "Poda"

    override val more_info: String
        get() = "Más información"

    override val stepDistanceValue: String get() = "Valor de la distancia por turnos"
    override val tripRoute: String get() = "Ruta de viaje"
    override val notSpecified: String get() = "No especificado"
    override val save: String get() = "Guardar"
    override val free: String get() = "Libre"
    override val delete: String get() = "Borrar"
    override val nameLabel: String get() = "Nombre"
    override val incrementalTimeCost: String get() = "El costo incremental de tiempo"
    override val distance: String get() = "Distancia"
    override val allowAmountChange: String get() = "Permitir a cambiar la cantidad de"
    override val widget: String get() = "Widget"
    override val initialization: String get() = "Inicialización"
    override val printing: String get() = "Impresión"
    override val cost: String get() = "Costo"
    override val byDistance: String get() = "En la distancia"
    override val tryOrBuy: String get() = "Intenta / Comprar"
}
