/*
 * Adds home-area bindings to ScreenComponent. It maps the NewsstandsService interface to its
 * implementation and adds the members injectors of three screens to the injector map, keyed by
 * class. It also lets the screen stand in for StorefrontView or ArticlesView. A screen with no
 * entry in the map is simply not injected, because the lookup returns null and the injection is
 * skipped.
 */
package com.calnovo.baseapplication.di

import com.calnovo.baseapplication.home.presentation.view.activity.PublicationItemsActivity
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment
import com.calnovo.baseapplication.story.presentation.view.ArticlesView
import com.calnovo.baseapplication.story.presentation.view.fragment.ArticlesFragment
import com.calnovo.services.ZenithNewsstandsService
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import hb.StorefrontView
import ve.NewsstandsService

@Module
object HomeModule {
    @Provides
    fun newsstandsService(service: ZenithNewsstandsService): NewsstandsService = service

    /**
     * The key must be the exact runtime class, because lookups use screen.javaClass; a subclass of
     * StorefrontFragment would find no injector.
     */
    @Provides
    @IntoMap
    @ClassKey(StorefrontFragment::class)
    fun storefrontFragment(injector: MembersInjector<StorefrontFragment>): MembersInjector<*> = injector

    @Provides
    @IntoMap
    @ClassKey(ArticlesFragment::class)
    fun articlesFragment(injector: MembersInjector<ArticlesFragment>): MembersInjector<*> = injector

    @Provides
    @IntoMap
    @ClassKey(PublicationItemsActivity::class)
    fun publicationItemsActivity(injector: MembersInjector<PublicationItemsActivity>): MembersInjector<*> = injector

    /**
     * Valid only when the screen is a StorefrontView; any other screen that requests it gets
     * ClassCastException.
     */
    @Provides
    fun storefrontView(screen: Any): StorefrontView = screen as StorefrontView

    @Provides
    fun articlesView(screen: Any): ArticlesView = screen as ArticlesView
}
