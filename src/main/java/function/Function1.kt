/*
 * Single-method interface, so a Kotlin lambda converts to it.
 */
package function

fun interface Function1<P1, R> : Function<R> {
    fun invoke(p1: P1): R
}
