/*
 * Rebuilds Update objects from a Parcel for Update.CREATOR by delegating to Update's protected
 * Parcel constructor, which this class can reach because it shares the package.
 */
package com.solvotix.common.component.update;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateParcelCreator implements Parcelable.Creator<Update> {

    @Override
    public Update createFromParcel(Parcel source) {
        return new Update(source);
    }

    @Override
    public Update[] newArray(int size) {
        return new Update[size];
    }

}
