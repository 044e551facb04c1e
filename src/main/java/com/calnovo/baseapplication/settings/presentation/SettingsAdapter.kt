/*
 * Turns a mixed list of setting items into RecyclerView rows. getItemViewType sorts each item into
 * one of five row layouts, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * casts that binding back according to the item's class and fills it through the navigation,
 * switch and choice helpers. Switch and choice handlers write the new value into the item first,
 * so a rebound row shows the user's choice rather than its starting value. The item list is fixed
 * at construction.
 */
package com.calnovo.baseapplication.settings.presentation

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bb.DropdownNavigationItemBinding
import bb.MultipleLineNavigationItemBinding
import bb.MultipleLineRegularNavigationItemBinding
import bb.TitleSectionPreferencesItemBinding
import com.audiencemedia.app1049.R
import com.google.android.material.switchmaterial.SwitchMaterial
import zc.AppVersionItem
import zc.DescriptionItem
import zc.ItemImage
import zc.PreferenceSection
import zc.ProfileActionItem
import zc.ReadingModeItem
import zc.SectionTitle
import zc.SettingsItem
import zc.SwitchItem
import zc.ThumbnailNavigationItem
import zc.MenuChoiceItem

/**
 * The rows of the settings and preferences lists: section titles, navigation rows, rows with a
 * picture, switches and choices. A change is kept in the item before it is handed on.
 */
open class SettingsAdapter(private val items: List<Any>) : RecyclerView.Adapter<SettingsAdapter.Holder>() {

    /**
     * Holds whichever binding onCreateViewHolder made; the bind helpers cast it to the type they
     * expect.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * Must agree with onBindViewHolder: any class not listed here gets the navigation layout, so
     * its bind branch has to cast to that binding. ThumbnailNavigationItem shares the switch
     * layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is SectionTitle, is PreferenceSection -> TITLE
        is DescriptionItem -> DESCRIPTION
        is SwitchItem, is ThumbnailNavigationItem -> SWITCH
        is MenuChoiceItem, is ReadingModeItem -> CHOICE
        else -> NAVIGATION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            TITLE -> TitleSectionPreferencesItemBinding.inflate(inflater, parent, false)
            DESCRIPTION -> MultipleLineNavigationItemBinding.inflate(inflater, parent, false)
            // The switch row has no generated binding, so the inflated view is wrapped in a
            // ViewBinding that returns it; switch() then finds its children by id.
            SWITCH -> inflater.inflate(R.layout.settings_switch_item, parent, false).let { ViewBinding { it } }
            CHOICE -> DropdownNavigationItemBinding.inflate(inflater, parent, false)
            else -> MultipleLineRegularNavigationItemBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        // Each branch casts the binding to the type that getItemViewType chose for this item's
        // class.
        when (val item = items[position]) {
            is SectionTitle -> (binding as TitleSectionPreferencesItemBinding).titleSectionText.text = item.title
            is PreferenceSection -> (binding as TitleSectionPreferencesItemBinding).titleSectionText.text = item.title
            is DescriptionItem -> with(binding as MultipleLineNavigationItemBinding) {
                title.text = item.title
                subtitle.text = item.description
                // Only a Drawable image sets the icon; any other image form leaves the icon
                // untouched.
                when (val image = item.image) {
                    is ItemImage.Drawable -> icon.setImageResource(image.res)
                }
            }
            is SettingsItem -> navigation(binding, item.title, item.description, item.onClick)
            is ProfileActionItem -> navigation(binding, item.title, null, item.action)
            is AppVersionItem -> navigation(binding, item.version, item.description, item.clearCache)
            is SwitchItem -> switch(binding.root, item.title, item.message, item.checked) { item.checked = it; item.onChange(it) }
            is ThumbnailNavigationItem ->
                switch(binding.root, item.title, item.description, item.checked) { item.checked = it; item.onChange(it) }
            is MenuChoiceItem -> choice(binding, item.title, item.description, { it.inflate(item.menuRes) }, item.selectedMenu) {
                item.selectedMenu = it
                item.onChange(it)
            }
            is ReadingModeItem -> choice(binding, item.title, item.description,
                { popup -> item.options.forEach { popup.menu.add(Menu.NONE, it.value, Menu.NONE, it.title) } },
                item.selectedOption) {
                item.selectedOption = it
                item.onChange(it)
            }
        }
    }

    /**
     * Every navigation row hides its icon. A null description also hides the subtitle, and a click
     * anywhere on the row runs onClick.
     */
    private fun navigation(binding: ViewBinding, title: String, description: String?, onClick: () -> Unit) =
        with(binding as MultipleLineRegularNavigationItemBinding) {
            icon.visibility = View.GONE
            this.title.text = title
            subtitle.text = description
            subtitle.visibility = if (description == null) View.GONE else View.VISIBLE
            root.setOnClickListener { onClick() }
        }

    /**
     * The listener is removed before isChecked is set, so binding a recycled row cannot fire the
     * previous item's onChange; it is attached again only afterwards.
     */
    private fun switch(root: View, title: String, message: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        root.findViewById<TextView>(R.id.subtitle)!!.text = message
        with(root.findViewById<SwitchMaterial>(R.id.settings_switch)!!) {
            text = title
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
        }
    }

    /**
     * On each bind, fill puts the options into a new popup. The label shows the option whose id
     * equals selected, and is left empty when no option has that id. Picking an option updates the
     * label and reports the option's id; returning true marks the click as handled.
     */
    private fun choice(binding: ViewBinding, title: String, description: String, fill: (PopupMenu) -> Unit, selected: Int, onChange: (Int) -> Unit) =
        with(binding as DropdownNavigationItemBinding) {
            this.title.text = title
            subtitle.text = description
            val popup = PopupMenu(root.context, dropdownLabel).also(fill)
            dropdownLabel.text = popup.menu.findItem(selected)?.title
            popup.setOnMenuItemClickListener {
                dropdownLabel.text = it.title
                onChange(it.itemId)
                true
            }
            root.setOnClickListener { popup.show() }
        }

    /**
     * View type ids; they only need to be distinct from one another.
     */
    private companion object {
        const val TITLE = 0
        const val NAVIGATION = 1
        const val DESCRIPTION = 2
        const val SWITCH = 3
        const val CHOICE = 4
    }
}
