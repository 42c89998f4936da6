/*
 * Implements LocaleStrings with fixed Spanish text: labels, hints, long help texts and a few
 * arrays of choices. Members come in three forms that have to match the interface: vals set once
 * per instance, vals whose getters return a literal on each read, and functions. Some strings are
 * format templates with one %s slot that the caller fills. Several help texts carry inline tags
 * such as <b>, <u> and <br>. The only values not written out here come from
 * LocaleStrings.ChoiceLists.choices() and from colorTitles, which reassembles three color labels
 * of this class.
 */
package app.strings

/**
 * Takes no constructor arguments. Each instance builds its own arrays from the initializers below,
 * so a change made to one instance's arrays does not show up in another instance.
 */
class SpanishStrings : LocaleStrings{
    /**
     * Twelve names in calendar order, so a zero-based month index maps straight to its name: index
     * 0 gives Enero, index 11 gives Diciembre, and index 12 would throw
     * ArrayIndexOutOfBoundsException. The initializer runs once per instance, so every read
     * returns the same array, and any write by a caller changes what later reads see.
     */
    override val monthNames = arrayOf(
            "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"
    )
    override val connectedDriversLimitHint: String = "Para eliminar el límite en la cantidad de controladores conectados, active la suscripción."
    override val multipliersSubscriptionHint: String = "Para utilizar multiplicadores activan suscripciones."
    override val signOutHint: String = "Puede salir de la cuenta, todos los datos se almacenarán en Google Cloud."
    /**
     * The embedded \n characters split the text into an intro line and a numbered list of three
     * items, and the string ends with a newline after the third item.
     */
    override val nolimitDescription: String = "La suscripción 'Nolimit' proporciona acceso a funciones adicionales de la aplicación:\n1) Tripulación ilimitada.\n2) Tarifas escalonadas.\n3) Multiplicadores de costos.\n"
    override val flexibleCostHint: String = "Para utilizar un coste flexible, active la suscripción."
    override val steppedTariffHint: String = "Para crear el paso de activación de tarifas suscripciones."

    override val googleSignInHint: String = "Inicie sesión en su cuenta con la cuenta de Google. Si inicia sesión por primera vez, la cuenta se creará automáticamente."
    override val fareAnyDescription: String = "Puede configurar cualquier tarifa posible soportada por la aplicación"

    /**
     * The three kinds appear in the same order as additionalServicesHelp presents them: Simple,
     * Multiplicador, then Coste flexible.
     */
    override val dopTypeNames = arrayOf("Simple", "Multiplicador", "Costos flexibles")

    /**
     * Two entries: index 0 is Kilómetro and index 1 is Milla. The short forms of these units are
     * kept separately in km and mile.
     */
    override val metricNames = arrayOf("Kilómetro", "Milla")
    /**
     * A selector that works by index returns a position, not this text, so swapping the two
     * entries would change which method index 0 and index 1 display.
     */
    override val costMethods = arrayOf("Diferenciado (OR)", "Total (I)")
    override val minimalChargeTypes = arrayOf("Split (s)", "Complex (OR)")
    override val km: String = "km"
    /**
     * The value is the single letter M, so a template filled with it uses that letter; for
     * example, speedLimit would read Velocidad mínima, M/h.
     */
    override val mile: String = "M"
    /**
     * Declared as a function rather than a val, like ok(), cost() and the others below. An
     * override has to keep the form the interface declares, because Kotlin does not let a fun
     * override a val.
     */
    override fun loading(): String = "Solicitud de información"
    /**
     * A format template with one %s slot. Filled with the km value it reads El precio de km.
     * Calling String.format on it with no argument would throw MissingFormatArgumentException.
     */
    override val costPerDistance: String = "El precio de %s"
    /**
     * Like several help texts below, this mixes prose with inline tags such as <b> and <br>. Shown
     * as plain text, the tags would appear literally, so the text needs a view that interprets
     * them.
     */
    override val timeDistanceHelp: String = "Los tiempos y distancias incluidos en el cargo inicial pueden ser considerados por separado (<b> tipo AND </b>), entonces la cuenta se contará según el tiempo transcurrido después de los minutos incluidos y después del final de la distancia incluida Ser una cuenta por distancia. <br> Otra opción (<b> Tipo O </b>) funciona así: tan pronto como se complete uno de los parámetros incluidos en la carga inicial, el segundo parámetro terminó también y el cálculo se calculará según la tarifa de Ambos parámetros a la vez."
    /**
     * The \" escapes keep the quoted option name inside the literal instead of ending the string
     * early.
     */
    override val costIdleTimeHint: String = "Idle (Espera) - el destino principal es la carga de la parada <b> a petición del pasajero </b>. Durante el tiempo de inactividad, el precio del tiempo y la distancia no se tiene en cuenta (incluso si comienza a ralentizar y continuar el movimiento). <U> A veces </u> este parámetro se utiliza como una estimación del pago del estacionamiento forzado en (Para esto existe <i> \"Autoidle \" </i> en la Configuración común de la aplicación), pero recomendamos usar el precio de tiempo para esto."
    /**
     * Another single-slot template; filled with km it yields Habilitado km.
     */
    override val includedDistance: String = "Habilitado %s"
    /**
     * The tags and escaped quotes here follow the same rules as in the hints above, so any change
     * to the wording has to keep each opening tag paired with its closing one.
     */
    override val calculationTypeHelp: String = "El tipo de cálculo determina cómo se tendrá en cuenta el tiempo transcurrido y la distancia en el precio final. <u> 1 variante (<b> tipo O </b>) </u> - cuenta el tiempo sólo cuando está parado (moviéndose lentamente en el tráfico) y la distancia es sólo cuando vamos, en cuyo caso la La opción <i> \"Velocidad mínima \" </i> es un límite que define la línea entre stand y go. <U> opción 2 (<b> tipo AND </b>) </u> - considerar el precio por kilómetro y tiempo siempre, en este caso es necesario poner la opción <i> </i> al infinito <br> <u> opción 3 (<b> tipo Y </b>) </u> - considere el precio de la distancia siempre, sólo el tiempo en los atascos, La opción <i> \"Velocidad mínima \" </i> debe establecerse como un criterio que determina que estamos en un atasco, por ejemplo 30 km / h"
    override val speedLimitHint: String = "El parámetro está estrechamente relacionado con el tipo de cálculo del coste de viaje. Sirve como criterio para separar el pie en posición (movimiento lento) y el movimiento normal. <br> <u> <b> Observación </b> </u> - para el recuento de sumas se debe establecer en <b> infinito </b>"
    override val minimalChargeHint: String = "Monto menos que no se puede contar para la parte de base del viaje (siembra, para el tiempo en la distancia). Servicios, descuentos - se considera ser en exceso de esta cantidad. El parámetro puede ser omitido."
    override val additionalServicesHelp: String = "Los servicios adicionales pueden ser de los siguientes tipos: <br> <b> Simple </b> - al activar este servicio, se agrega una cantidad fija al coste del pedido. Estos aditivos pueden ser cualquier número. En cualquier momento, se pueden cancelar. <br> <b> Multiplicador </b> - Al activar tal servicio, se incluye una modificación del cálculo del coste actual utilizando el multiplicador. Después de desactivar el servicio, el modificador se deshabilita, pero todo lo que ya se ha contado se guardará. Puedes incluir tantos modificadores como quieras - se multiplican entre sí<br><b>Coste flexible</b> - funciona como un servicio sencillo, pero no tiene un valor fijo. El costo debe ser introducido en cada activación del servicio"
    override val fareByDistanceDescription: String = "Ajustes de tarifa simplificados, en los que el cálculo se basa únicamente en la distancia (exacta a un metro)"
    override val fareByTimeDescription: String = "Ajustes de tarifa simplificados, en los que el cálculo es sólo puntual (exacto a segundos)"
    override val steppedTimeCostHint: String = "Paso a paso el cálculo del tiempo le permite cambiar el precio de los minutos en función del tiempo de viaje pasado, por ejemplo, bajar el precio después de 30 minutos. Usted fija el tiempo después del cual comenzará el nuevo precio del minuto."
    override val steppedDistanceCostHint: String = "Cálculo paso a paso de la distancia le permite cambiar el precio de los kilómetros en función de la distancia recorrida, por ejemplo, bajar el precio después de 10 km. Especifica la distancia a partir de la cual comenzará el nuevo precio del kilómetro."
    override val initialChargeHint: String = "El costo inicial con el que comienza la factura del taxímetro. Esta cantidad se incluye generalmente alguna distancia libre y / o tiempo de viaje. <br> Tenga en cuenta que este param se establece por la tarifa de inicio y no cambia al cambiar a otras tarifas."
    /**
     * Has an empty body and returns Unit, so calling it has no effect.
     */
    override fun noOp() {}
    override val signIn: String = "Inicia sesión con Google"

    /**
     * Declared without an explicit type. Kotlin infers String from the literal, and that type has
     * to match the one the interface gives this property.
     */
    override val minimalChargeType = "Tipo de salario mínimo"
    override val menuProfi: String = "Suscripción 'Nolimit'"
    override val money: String = "Dinero"
    override fun ok(): String = "Ok"

    override fun fromWord(): String = "de"
    override val forTimeLabel: String = "Durante"
    override val andWord: String = "y"

    override val start: String = "Comienzo"
    override val driverTitle: String = "Conductor"
    override val driversLabel: String = "Conductores"
    override val shiftStarted: String = "Trabajo iniciado"
    override val shiftFinished: String = "Trabajo terminado"
    override val finish: String = "Acabado"
    override val forIdleLabel: String = "Espera un poco"
    override val welcome: String = "Bienvenido"
    override val carRegNumberHint: String = "Número de registro"
    override val regCodeButton: String = "Código de registro"
    override val copiedText: String = "Código copiado al portapapeles."
    override val codeEntered: String = "Ingresó el código y se conectó a su empresa"
    override val map: String = "Conductores en el mapa"

    /**
     * A getter that calls LocaleStrings.ChoiceLists.choices() on every access. It does not
     * keep a Spanish array of its own, so these options come from the shared list rather than from
     * this class.
     */
    override val currencyList: Array<String>
        get() = LocaleStrings.ChoiceLists.choices()
    override val mulDistHint: String = "El factor de precios distancia"
    override val mulTimeHint: String = "El factor de tiempo el precio"
    override fun minimalCostLabel(): String = "El costo mínimo"
    override val includedTime: String = "minutos incluidos"
    override val fareByTimeTitle: String = "Tiempo de espera"
    override val freeIdle: String = "minutos expectativa libre"
    override val logout: String = "Desconectar"

    override val min: String = "min"
    override val name: String = "El nombre"
    override val value: String = "Valor"
    override val signature: String = "Firma"
    override fun connectionError(): String = "Error de conexión"
    override val printFooter: String = "Pie de página de cheque"
    override val printHeader: String = "Encabezado de cheque"
    override val thanksForRide: String = "Gracias por el aventón"
    override val correction: String = "Corrección"
    override val metricLabel: String = "Unidad"
    override val discount: String = "Descuento"
    override val duration: String = "En el camino"
    override val close: String = "Cerca"
    override fun faresLabel(): String = "Tarifas"
    override fun dopsLabel(): String = "Servicios"

    override val fareByDistanceTitle: String = "Kilómetro"
    override val menuExit: String = "Salida"
    override val processingMessage: String = "Tratamiento"
    override val enterValueHint: String = "Otros"
    override val dividerColor: String = "Botones"

    override val commentLabel: String = "Comentario"
    override val yes: String = "Sí"
    override val no: String = "No"

    override val textColor: String = "Texto"
    override val fieldRequired: String = "El campo no puede estar vacío"
    override val selectLogo: String = "Seleccionar logo"
    override val costPerTime: String = "El precio por minuto"
    override val costIdleTime: String = "El precio por minuto de espera"
    /**
     * The slot comes just before /h, so the unit becomes the top of the speed ratio: with km the
     * label reads Velocidad mínima, km/h.
     */
    override val speedLimit: String = "Velocidad mínima, %s/h"
    override val backgroundColor: String = "Fondo"
    override val autoIdle: String = "AutoOcioso"
    override val statisticsButton: String = "Estadísticas"
    override val statisticsTitle: String = "Estadística"

    override val sum: String = "Suma"

    /**
     * From here on most labels are getter-only vals. The getter returns the same string constant
     * on each read, so to callers it behaves the same as a stored val.
     */
    override val exitWarning: String
        get() = "¿Salir sin guardar los cambios?"
    override val saveChangesPrompt: String
        get() = "Los datos han sido modificados. ¿Salvar?"
    override val driverDisconnected: String
        get() = "Desconectado de la cuenta de la corporación"
    override val freeIdleHint: String
        get() = "Minutos libres de inactividad proporcionados al cliente"

    override val fillRequiredFields: String
        get() = "Complete la tarifa"
    override val selectIcon: String
        get() = "Icono de la tarifa"
    override val errorMessage: String
        get() = "Error de procesamiento de imagen"
    override val fareEditorTitle: String
        get() = "Tarifa"
    override val newFareTitle: String
        get() = "Tipo de tarifa"
    override val initialCharge: String
        get() = "Mínimo"
    override val settingsLabel: String
        get() = "Ajustes de cálculo"
    override val costMethod: String
        get() = "Tipo de conteo"
    /**
     * The label ends with a colon, so the list it introduces follows directly without extra
     * punctuation. dopsTitle below is written the same way.
     */
    override val tariffsTitle: String
        get() = "Tarifas disponibles:"
    override val dopEditorTitle: String
        get() = "Servicio"
    override val dopTypeHeader: String
        get() = "Tipo de servicio"
    override val dopsTitle: String
        get() = "Servicios disponibles:"
    override val roundCostLabel: String
        get() = "Redondeo"
    override val roundDistance: String
        get() = "Redondeo distancias"
    override val iconSelectorTitle: String
        get() = "Icono Servicios"
    override val saving: String
        get() = "Ahorro"

    override val acronym: String
        get() = "Sigla"
    override val currencyLabel: String
        get() = "Moneda"

    override fun account(): String =
        "Cuenta"

    override fun myCompany(): String =
        "Mi empresa"
    override val removeDriverQuestion: String
        get() = "¿Eliminar este controlador?"

    override val menu: String
        get() = "Menú"
    override val nickNameHint: String
        get() = "Apodo"
    override val defaultCompanyName: String
        get() = "Nueva compañia"
    override val companyName: String
        get() = "Nombre de empresa"

    override val fareAnyTitle: String
        get() = "Alguna"

    override val avatarPhotoTitle: String
        get() = "Seleccionar foto del conductor"
    override val carPhotoTitle: String
        get() = "Seleccionar imagen del auto"
    override val carNameHint: String
        get() = "Modelo de auto"

    override val orWord: String
        get() = "O"
    override val cropImage: String get() = "Poda"

    override val knowMore: String
        get() = "Más información"

    override val steppedDistanceCost: String get() = "Valor de la distancia por turnos"
    override val trackLabel: String get() = "Ruta de viaje"
    override val emptyValue: String get() = "No especificado"
    override val save: String get() = "Guardar"
    override val free: String get() = "Libre"
    override val delete: String get() = "Borrar"
    override val nameHint: String get() = "Nombre"
    override val steppedTimeCost: String get() = "El costo incremental de tiempo"
    override val distance: String get() = "Distancia"
    override val allowEditSum: String get() = "Permitir a cambiar la cantidad de"
    override val widget: String get() = "Widget"
    override val initialization: String get() = "Inicialización"
    override val printButtonText: String get() = "Impresión"
    override fun cost(): String = "Costo"
    override val forDistLabel: String get() = "En la distancia"
    override fun tryOrBuy(): String = "Intenta / Comprar"
    override fun secondaryTextColor(): String = "Texto secundario"
    override fun altBackgroundColor(): String = "Fondo alternativo"
    override fun accentBackgroundColor(): String = "Fondo de acento"
    override val primaryDarkColor: String = "Color primario oscuro"
    override val primaryColor: String = "Color primario"
    override val accentColor: String = "Color de acento"
    /**
     * A getter, so each read builds a new three-element array from primaryDarkColor, primaryColor
     * and accentColor, in that order. A caller that edits the returned array does not affect the
     * next read. Because the values are read at access time, the array never depends on the order
     * in which properties are initialized. The other color labels in this class, such as textColor
     * and the function-form ones, are not included.
     */
    override val colorTitles: Array<String> get() = arrayOf(primaryDarkColor, primaryColor, accentColor)
    override fun servicesUnavailableText(): String = "Los servicios no están disponibles"
    /**
     * Holds the same text as roundCostLabel, so the two labels cannot be told apart on screen by
     * their wording alone.
     */
    override val roundingLabel: String = "Redondeo"
    override val scaleLabel: String = "Escala"
}
