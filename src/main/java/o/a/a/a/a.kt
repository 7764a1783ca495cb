/*
 * A Throwable built from only a message string, with no cause.
 */
package o.a.a.a

class a(s: String) : Throwable(s)
