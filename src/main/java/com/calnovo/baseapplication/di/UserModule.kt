/*
 * Adds injectors for the authentication activity, the sign-in and forgot-password fragments and
 * the library sync activity to the class-keyed injector map. It turns the Any-bound screen into
 * the matching view interface, so anything injected with SignInView, ForgotPasswordView or
 * LibrarySyncView receives that screen object cast to the type.
 */
package com.calnovo.baseapplication.di

import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.user.presentation.view.activity.LibrarySyncActivity
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordView
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import zc.LibrarySyncView

@Module
object UserModule {
    /**
     * Each contribution re-exposes Dagger's generated MembersInjector under a wildcard type, so
     * all four entries share the map's single value type.
     */
    @Provides @IntoMap @ClassKey(AuthenticationActivity::class)
    fun authenticationActivity(injector: MembersInjector<AuthenticationActivity>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(SignInFragment::class)
    fun signInFragment(injector: MembersInjector<SignInFragment>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(ForgotPasswordFragment::class)
    fun forgotPasswordFragment(injector: MembersInjector<ForgotPasswordFragment>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(LibrarySyncActivity::class)
    fun librarySyncActivity(injector: MembersInjector<LibrarySyncActivity>): MembersInjector<*> = injector

    /**
     * This is a cast, not a construction: a ClassCastException is thrown when the bound screen
     * does not implement SignInView.
     */
    @Provides
    fun signInView(screen: Any): SignInView = screen as SignInView

    @Provides
    fun forgotPasswordView(screen: Any): ForgotPasswordView = screen as ForgotPasswordView

    @Provides
    fun librarySyncView(screen: Any): LibrarySyncView = screen as LibrarySyncView
}
