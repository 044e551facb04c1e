package zc

/** A row of a PreferencesView list. */
interface ProfileItem

class PreferenceSection(val title: String) : ProfileItem

class ProfileActionItem(val title: String, val action: () -> Unit) : ProfileItem

class ThumbnailNavigationItem(val title: String, val description: String, val onChange: (Boolean) -> Unit, var checked: Boolean) : ProfileItem

/** A choice among [options]; [selectedOption] is the chosen option's value. */
class ReadingModeItem(
    val title: String,
    val description: String,
    val onChange: (Int) -> Unit,
    val options: List<ReadingModeOption>,
    var selectedOption: Int
) : ProfileItem

class ReadingModeOption(val title: String, val value: Int)
