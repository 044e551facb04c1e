package nb

import qa.BaseRecyclerItem

/**
 * A storefront category of issues.
 */
data class Category(val id: Int, val name: String) : BaseRecyclerItem
