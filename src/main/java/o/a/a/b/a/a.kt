package o.a.a.b.a

import android.app.Application

// Definition that hands out the module's context as the Application.
class a(val a: b) : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> Application {
    /**
     * The cast throws ClassCastException when the context held by b is not an Application.
     */
    override fun invoke(receiver: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): Application = a.a as Application
}
