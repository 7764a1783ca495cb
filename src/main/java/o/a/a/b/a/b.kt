/*
 * Koin module body that wraps this object in definition a and saves an unqualified Single
 * Application bean in the root scope. The context must be an Application, because a casts it when
 * the bean is resolved.
 */
package o.a.a.b.a

import android.app.Application
import android.content.Context

// Registers the given context as a single Application definition.
class b(val a: Context) : (org.koin.core.module.Module) -> Unit {
    override fun invoke(receiver: org.koin.core.module.Module) {
        val definition = o.a.a.b.a.a(this)
        val rootScope = receiver.rootScope
        val options = receiver.makeOptions(false, false)
        rootScope.save(
            org.koin.core.definition.BeanDefinition(rootScope, Application::class, null, definition, org.koin.core.definition.Kind.Single, emptyList(), options)
        )
    }
}
