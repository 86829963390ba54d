package app.podcast.ui

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hooks a [BaseActivity] screen into Hilt's activity component, as the generated bases of the
 * other screens do: it injects when a context first becomes available and supplies Hilt's view
 * model factory.
 */
abstract class HiltBaseActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { inject(generatedComponent()) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = DefaultViewModelFactories.getActivityFactory(this)

    /** Casts the component to the screen's injector and injects the screen. */
    abstract fun inject(component: Any)
}
