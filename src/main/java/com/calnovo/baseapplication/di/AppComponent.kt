/*
 * Defines the Dagger graph. AppComponent is a singleton root created from the Application; it
 * provides the reader initializer and a factory for per-screen subcomponents. Each ScreenComponent
 * is created with one screen object, which modules turn into an Activity or a view interface. It
 * returns a map from screen class to members injector, which the feature modules fill.
 * ScreenModule declares that map with @Multibinds so it exists even when no module adds to it.
 */
package com.calnovo.baseapplication.di

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.initialization.data.repository.ReaderInitializationRepository
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.Multibinds
import jb.ReaderInitializer
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun readerInitializer(): ReaderInitializer
    fun screens(): ScreenComponent.Factory

    @Component.Factory
    interface Factory {
        /**
         * The Application is bound as an instance, so any binding in the graph can request it
         * without a module providing it.
         */
        fun create(@BindsInstance application: Application): AppComponent
    }
}

/**
 * The graph of one screen: the screen itself stands for its view interfaces, and each screen
 * class has its members injector in [injectors].
 */
@Subcomponent(modules = [ScreenModule::class, HomeModule::class, IssueModule::class, SettingsModule::class, UserModule::class])
interface ScreenComponent {
    fun injectors(): Map<Class<*>, MembersInjector<*>>

    @Subcomponent.Factory
    interface Factory {
        // The screen is bound as Any. Modules cast it to the type they need, which fails with
        // ClassCastException if the screen does not implement that type.
        fun create(@BindsInstance screen: Any): ScreenComponent
    }
}

@Module
abstract class AppModule {
    @Binds
    @Singleton
    abstract fun readerInitializer(repository: ReaderInitializationRepository): ReaderInitializer

    companion object {
        /** The app runs without on-device language processing. */
        @Provides
        fun firebaseNaturalLanguage(): FirebaseNaturalLanguage? = null

        @Provides
        fun readerCustomizationInteractor(): ReaderCustomizationInteractor = CalnovoPro.sdk().readerCustomizationInteractor
    }
}

@Module
abstract class ScreenModule {
    @Multibinds
    abstract fun injectors(): Map<Class<*>, MembersInjector<*>>

    companion object {
        @Provides
        fun activity(screen: Any): Activity = if (screen is Fragment) screen.requireActivity() else screen as Activity
    }
}
