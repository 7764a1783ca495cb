/*
 * Koin module body that wraps this object in c_2 and saves an unqualified Single Context bean in
 * the root scope; c_2 returns the context without a cast.
 */
package o.a.a.b.a

import android.content.Context

// Registers the given context as a single Context definition.
class d(val a: Context) : (org.koin.core.module.Module) -> Unit {
    override fun invoke(receiver: org.koin.core.module.Module) {
        val definition = c_2(this)
        val rootScope = receiver.rootScope
        val options = receiver.makeOptions(false, false)
        rootScope.save(
            org.koin.core.definition.BeanDefinition(rootScope, Context::class, null, definition, org.koin.core.definition.Kind.Single, emptyList(), options)
        )
    }
}
