package o.a.a.b.a

import android.app.Application

// Definition that hands out the module's context as the Application.
class a(val a: b) : (o.a.c.p.a, o.a.c.m.a) -> Application {
    /**
     * The cast throws ClassCastException when the context held by b is not an Application.
     */
    override fun invoke(receiver: o.a.c.p.a, parameters: o.a.c.m.a): Application = a.a as Application
}
