package o.a.a.b.a

import android.content.Context

// Definition that hands out the module's context.
class c_2(val a: d) : (o.a.c.p.a, o.a.c.m.a) -> Context {
    /**
     * Returns the same context held by d, uncast, on every call.
     */
    override fun invoke(receiver: o.a.c.p.a, parameters: o.a.c.m.a): Context = a.a
}
