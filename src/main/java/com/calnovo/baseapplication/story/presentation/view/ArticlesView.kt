/*
 * Shows a loaded story list, or an error given as a string resource.
 */
package com.calnovo.baseapplication.story.presentation.view

import eb.StoryEntity

interface ArticlesView {
    fun showStories(stories: List<StoryEntity>)
    fun showError(messageRes: Int)
}
