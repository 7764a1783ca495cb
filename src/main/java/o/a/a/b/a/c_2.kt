package o.a.a.b.a

import android.content.Context

// Definition that hands out the module's context.
class c_2(val a: d) : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> Context {
    /**
     * Returns the same context held by d, uncast, on every call.
     */
    override fun invoke(receiver: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): Context = a.a
}
