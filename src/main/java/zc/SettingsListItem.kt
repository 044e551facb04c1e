package zc

/** A row of a SettingsView list. */
interface SettingsListItem

open class SettingsItem(val title: String, val description: String? = null, val onClick: () -> Unit) : SettingsListItem

/** A row that explains something with a picture; tapping it does nothing. */
class DescriptionItem(title: String, description: String, val image: ItemImage) : SettingsItem(title, description, {})

sealed class ItemImage {
    class Drawable(val res: Int) : ItemImage()
}

class AppVersionItem(val version: String, val description: String, val clearCache: () -> Unit) : SettingsListItem

class SectionTitle(val title: String) : SettingsListItem

/** [checked] follows the switch, so a redrawn row keeps what the user chose. */
class SwitchItem(val title: String, val message: String, val onChange: (Boolean) -> Unit, var checked: Boolean) : SettingsListItem

/** A choice among the items of [menuRes]; [selectedMenu] is the chosen item's id. */
class MenuChoiceItem(val title: String, val description: String, val onChange: (Int) -> Unit, val menuRes: Int, var selectedMenu: Int) : SettingsListItem
