package com.calnovo.baseapplication

import android.app.Application
import com.calnovo.analytics.LogAnalyticTracker
import com.calnovo.baseapplication.di.AppComponent
import com.calnovo.baseapplication.di.DaggerAppComponent
import dagger.MembersInjector
import ea.Analytics

/**
 * Builds the app's graph, registers the analytics tracker and starts the reader.
 */
class CalnovoApplication : Application() {

    val component: AppComponent by lazy { DaggerAppComponent.factory().create(this) }

    override fun onCreate() {
        super.onCreate()
        val tracker = LogAnalyticTracker()
        Analytics.register(tracker)
        component.readerInitializer().apply {
            addAnalyticTracker(tracker)
            initializeReader()
        }
    }

    /**
     * Injects a screen's @Inject members; screens call this from their base classes.
     */
    @Suppress("UNCHECKED_CAST")
    fun inject(screen: Any) {
        val injector = component.screens().create(screen).injectors()[screen.javaClass] as MembersInjector<Any>?
        injector?.injectMembers(screen)
    }
}
