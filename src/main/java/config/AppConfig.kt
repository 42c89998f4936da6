package config

/**
 * A company's calculation settings as the screens and formatters read them. CalcSettings is the
 * stored form.
 */
interface AppConfig {
    /**
     * The currency symbol shown after amounts.
     */
    var currency: String
    /**
     * Step to which costs are rounded; 0 means no rounding.
     */
    var roundCost: Float
    var roundDist: RoundSettings
    var roundingMode: Int
    /**
     * 0 for kilometres, 1 for miles.
     */
    var metricIndex: Int
    var scaleMode: Int

    /**
     * The symbol of the distance unit chosen by metricIndex.
     */
    fun distanceUnit(): String
}
