package o.a.a.b.a

import android.app.Application
import android.content.Context

// Registers the given context as a single Application definition.
class b(val a: Context) : (o.a.c.l.a) -> Unit {
    /**
     * The definition keeps this instance and returns its context, cast to Application, on each
     * request.
     */
    override fun invoke(receiver: o.a.c.l.a) {
        val definition = o.a.a.b.a.a(this)
        val rootScope = receiver.a
        val options = receiver.a(false, false)
        rootScope.a(
            o.a.c.h.a(rootScope, Application::class, null, definition, o.a.c.h.c_2.Single, emptyList(), options)
        )
    }
}
