/*
 * Field-less SafeParcelable that opens an object header and closes it at once, so the parcel holds
 * only the empty object's size record. EmptySentinelCreator in CREATOR restores it.
 */
package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.keyboard.support.EmptySentinelCreator;

public final class EmptySentinel extends AbstractSafeParcelable {
    public static final Creator<EmptySentinel> CREATOR = new EmptySentinelCreator();

    public EmptySentinel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
