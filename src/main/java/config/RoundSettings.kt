package config

/**
 * Distance rounding: the step in value (0 means off) and the free distance in free.
 */
class RoundSettings(var value: Float, var free: Float)
