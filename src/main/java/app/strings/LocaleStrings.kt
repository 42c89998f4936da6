package app.strings

/**
 * Every member except ChoiceLists is abstract, so implementers must supply all of them, including
 * the array-returning ones.
 */
interface LocaleStrings {

    fun a(): String

    fun b(): String

    fun c(): String

    fun d(): String

    fun e(): String

    fun f(): String

    fun g(): String

    fun h(): String

    fun i(): String

    fun j(): String

    fun k(): String

    fun l(): Array<String>

    fun m(): String

    fun n(): String

    fun o(): String

    fun p(): String

    fun q(): String

    fun r(): String

    fun s(): String

    fun getMap(): String

    fun getMin(): String

    fun t(): String

    fun u(): String

    fun v(): String

    fun w(): Array<String>

    fun x(): String

    fun y(): String

    fun z(): String

    fun A(): String

    fun B(): String

    fun C(): String

    fun D(): String

    fun E(): String

    fun F(): String

    fun G(): String

    fun H(): String

    fun I(): String

    fun J(): String

    fun K(): String

    fun L(): String

    fun M(): String

    fun N(): String

    fun O(): String

    fun P(): String

    fun Q(): String

    fun R(): String

    fun S(): String

    fun T(): String

    fun U(): String

    fun V(): String

    fun W(): String

    fun X(): String

    fun Y(): String

    fun Z(): String

    fun getName(): String

    fun getValue(): String

    fun a0(): String

    fun b0(): String

    fun c0(): String

    fun d0(): String

    fun e0(): String

    fun f0(): String

    fun g0(): String

    fun h0(): String

    fun i0(): String

    fun j0(): String

    fun k0(): String

    fun l0(): String

    fun m0(): String

    fun n0(): String

    fun o0(): String

    fun p0(): String

    fun q0(): String

    fun r0(): String

    fun s0(): String

    fun t0(): String

    fun u0(): String

    fun v0(): String

    fun w0(): String

    fun x0(): String

    fun y0(): String

    fun z0(): String

    fun A0(): String

    fun B0(): String

    fun C0(): String

    fun D0(): String

    fun E0(): String

    fun F0(): String

    fun G0(): String

    fun H0(): String

    fun I0(): String

    fun J0(): String

    fun K0(): String

    fun L0(): String

    fun M0(): String

    fun N0(): String

    fun O0(): String

    fun P0(): String

    fun Q0(): String

    fun R0(): String

    fun S0(): String

    fun T0(): String

    fun U0(): String

    fun V0(): String

    fun W0(): String

    fun X0(): String

    fun Y0(): String

    fun Z0(): String
    /**
     * This object is reachable as LocaleStrings.ChoiceLists without any implementation, and it
     * builds a new array on each call, so callers may modify the result.
     */
    object ChoiceLists {
        // Currency signs offered for selection.
        fun choices(): Array<String> = arrayOf("\u0440", "₴", "₸", "€", "$", "\u0441")
    }

    fun a1(): String

    fun b1(): String

    fun c1(): Array<String>

    fun d1(): String

    fun e1(): String

    fun f1(): String

    fun g1(): Array<String>

    fun K1(): String

    fun h1(): String

    fun i1(): String

    fun j1(): String

    fun k1(): String

    fun l1(): String

    fun m1(): String

    fun n1(): String

    fun o1(): String

    fun p1(): String

    fun q1(): String

    fun r1(): String

    fun s1(): String

    fun t1(): String

    fun u1(): String

    fun v1(): String

    /**
     * No return type is declared, so this returns Unit, unlike the String and array members around
     * it.
     */
    fun w1()

    fun x1(): String

    fun y1(): String

    fun z1(): String

    fun A1(): String

    fun B1(): Array<String>

    fun C1(): String

    fun D1(): String

    fun E1(): String

    fun F1(): String

    fun G1(): String

    fun H1(): String

    fun I1(): String

    fun J1(): Array<String>
}
