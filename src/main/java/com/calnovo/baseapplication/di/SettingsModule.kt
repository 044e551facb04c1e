package com.calnovo.baseapplication.di

import dagger.Module

@Module
object SettingsModule
