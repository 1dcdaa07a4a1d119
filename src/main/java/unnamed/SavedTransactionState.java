/*
 * Parcelable snapshot of a transaction. The constructor reads its fields from a Parcel, and
 * writeToParcel writes them in exactly the same order. That shared order is the only thing linking
 * the two methods, because a Parcel stores no field names. Adding, removing or reordering a field
 * therefore means changing both methods the same way.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class SavedTransactionState implements Parcelable
{
    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<SavedTransactionState> CREATOR;
    public final int breadCrumbTitleRes;
    public final CharSequence breadCrumbTitle;
    public final int[] flags;
    public final int index;
    public final int[] reorderIds;
    public final boolean reorderingAllowed;
    public final ArrayList sharedElementNames;
    public final ArrayList sharedElementTargets;
    public final int shortTitleRes;
    public final CharSequence shortTitle;
    public final int[] sourceIds;
    public final ArrayList sourceNames;
    public final String title;
    public final int titleRes;
    
    static {
        CREATOR = new StateCreator(0);
    }
    
    public SavedTransactionState(final Parcel parcel) {
        this.sourceIds = parcel.createIntArray();
        this.sourceNames = parcel.createStringArrayList();
        this.reorderIds = parcel.createIntArray();
        this.flags = parcel.createIntArray();
        this.index = parcel.readInt();
        this.title = parcel.readString();
        this.titleRes = parcel.readInt();
        this.shortTitleRes = parcel.readInt();
        // CharSequences go through TextUtils rather than readString, so styled text spans survive
        // the round trip.
        this.shortTitle = (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.breadCrumbTitleRes = parcel.readInt();
        this.breadCrumbTitle = (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.sharedElementNames = parcel.createStringArrayList();
        this.sharedElementTargets = parcel.createStringArrayList();
        // The boolean is stored as an int, and any nonzero value reads back as true.
        this.reorderingAllowed = (parcel.readInt() != 0);
    }
    
    @Override
    public final int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeIntArray(this.sourceIds);
        parcel.writeStringList(this.sourceNames);
        parcel.writeIntArray(this.reorderIds);
        parcel.writeIntArray(this.flags);
        parcel.writeInt(this.index);
        parcel.writeString(this.title);
        parcel.writeInt(this.titleRes);
        parcel.writeInt(this.shortTitleRes);
        TextUtils.writeToParcel(this.shortTitle, parcel, 0);
        parcel.writeInt(this.breadCrumbTitleRes);
        TextUtils.writeToParcel(this.breadCrumbTitle, parcel, 0);
        parcel.writeStringList(this.sharedElementNames);
        parcel.writeStringList(this.sharedElementTargets);
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }
}
