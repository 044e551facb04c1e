/*
 * Adds member injectors for the settings fragment, the user profile fragment and the third-party
 * libraries activity to the class-keyed injector map. It also derives three view interfaces from
 * the one Any-bound screen object. Each view binding is a plain cast, so it resolves only when
 * that screen implements the interface.
 */
package com.calnovo.baseapplication.di

import com.calnovo.baseapplication.settings.presentation.SettingsFragment
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesView
import com.calnovo.baseapplication.user.presentation.fragment.UserProfileFragment
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import zc.PreferencesView
import zc.SettingsView

@Module
object SettingsModule {
    @Provides @IntoMap @ClassKey(SettingsFragment::class)
    fun settingsFragment(injector: MembersInjector<SettingsFragment>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(UserProfileFragment::class)
    fun userProfileFragment(injector: MembersInjector<UserProfileFragment>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(ThirdPartyLibrariesActivity::class)
    fun thirdPartyLibrariesActivity(injector: MembersInjector<ThirdPartyLibrariesActivity>): MembersInjector<*> = injector

    /**
     * SettingsView and PreferencesView both come from the same object, so a screen that needs both
     * must implement both; the provider is unscoped and casts again on each request.
     */
    @Provides
    fun settingsView(screen: Any): SettingsView = screen as SettingsView

    @Provides
    fun preferencesView(screen: Any): PreferencesView = screen as PreferencesView

    @Provides
    fun thirdPartyLibrariesView(screen: Any): ThirdPartyLibrariesView = screen as ThirdPartyLibrariesView
}
