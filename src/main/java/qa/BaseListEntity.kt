/*
 * A storefront list that can travel in an intent: the parcel holds code, title and type as
 * strings, then all items as one serialized ArrayList, read back in that order.
 */
package qa

import android.os.Parcel
import android.os.Parcelable

/**
 * One storefront list: its code, title, [type] (what its items are) and items.
 */
data class BaseListEntity(
    val code: String,
    val title: String,
    val type: String,
    val items: List<BaseRecyclerItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(type)
        // Items go into an ArrayList so they serialize as one object; each item is Serializable
        // through BaseRecyclerItem.
        parcel.writeSerializable(ArrayList(items))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BaseListEntity> {
        const val TYPE_ISSUE = "issue"
        const val TYPE_ARTICLE = "article"
        const val TYPE_BANNER = "banner"
        /**
         * TYPE_CATEGORY is also a code prefix: the presenter codes category 7 as "category7".
         */
        const val TYPE_CATEGORY = "category"

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = BaseListEntity(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readSerializable() as List<BaseRecyclerItem>
        )

        override fun newArray(size: Int) = arrayOfNulls<BaseListEntity>(size)
    }
}
