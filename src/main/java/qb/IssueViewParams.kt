package qb

import android.os.Parcel
import android.os.Parcelable

/**
 * What a screen needs to show an issue; the names and cover are known only when the caller has
 * them.
 */
data class IssueViewParams(
    val issueId: Int,
    val publicationId: Int,
    val issueName: String?,
    val publicationName: String?,
    val coverUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
        parcel.writeString(issueName)
        parcel.writeString(publicationName)
        parcel.writeString(coverUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IssueViewParams> {
        override fun createFromParcel(parcel: Parcel) =
            IssueViewParams(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<IssueViewParams>(size)
    }
}
