package qa

import java.io.Serializable

/**
 * An item of a storefront list: an issue card, a story, a banner or a category.
 */
interface BaseRecyclerItem : Serializable
