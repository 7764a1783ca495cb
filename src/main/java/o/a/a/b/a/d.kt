package o.a.a.b.a

import android.content.Context

// Registers the given context as a single Context definition.
class d(val a: Context) : (o.a.c.l.a) -> Unit {
    /**
     * Same steps as b, but keyed by Context::class, so no Application cast happens.
     */
    override fun invoke(receiver: o.a.c.l.a) {
        val definition = c_2(this)
        val rootScope = receiver.a
        val options = receiver.a(false, false)
        rootScope.a(
            o.a.c.h.a(rootScope, Context::class, null, definition, o.a.c.h.c_2.Single, emptyList(), options)
        )
    }
}
