/*
 * Registers member injectors for three activities in a map keyed by class, so a screen's injector
 * can be looked up by its class, and exposes the current screen object as the table-of-contents
 * view.
 */
package com.calnovo.baseapplication.di

import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.baseapplication.issue.presentation.TocListView
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
object IssueModule {
    @Provides
    @IntoMap
    @ClassKey(TocListActivity::class)
    fun tocListActivity(injector: MembersInjector<TocListActivity>): MembersInjector<*> = injector

    @Provides
    @IntoMap
    @ClassKey(MagazineProfileActivity::class)
    fun magazineProfileActivity(injector: MembersInjector<MagazineProfileActivity>): MembersInjector<*> = injector

    @Provides
    @IntoMap
    @ClassKey(AycrStartReadingActivity::class)
    fun aycrStartReadingActivity(injector: MembersInjector<AycrStartReadingActivity>): MembersInjector<*> = injector

    /**
     * Casts the object the graph binds as Any, so a screen that does not implement TocListView
     * fails here with a ClassCastException.
     */
    @Provides
    fun tocListView(screen: Any): TocListView = screen as TocListView
}
