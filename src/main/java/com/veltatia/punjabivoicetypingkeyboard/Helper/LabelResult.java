/*
 * Carries an array of EmptyMarker items, two Dimensions boxes, two strings, a float and a boolean.
 * All fields are final and stored as passed. They are written as SafeParcelable fields 2 to 8
 * between an object header and its back-filled length. CompositeResult nests arrays of this type.
 */
package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.keyboard.support.LabelResultCreator;

public final class LabelResult extends AbstractSafeParcelable {
    public static final Creator<LabelResult> CREATOR = new LabelResultCreator();

    public final EmptyMarker[] items;
    public final Dimensions start;
    public final Dimensions end;
    public final String label;
    public final float score;
    public final String description;
    public final boolean active;

    public LabelResult(EmptyMarker[] items, Dimensions start, Dimensions end, String label, float score, String description, boolean active) {
        this.items = items;
        this.start = start;
        this.end = end;
        this.label = label;
        this.score = score;
        this.description = description;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Each array element is written through its own writeToParcel. A null array is omitted
        // because writeNull is false.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.items, type, false);
        // A null start or end box is likewise left out of the parcel.
        SafeParcelWriter.writeParcelable(parcel, 3, this.start, type, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.end, type, false);
        SafeParcelWriter.writeString(parcel, 5, this.label, false);
        SafeParcelWriter.writeFloat(parcel, 6, this.score);
        SafeParcelWriter.writeString(parcel, 7, this.description, false);
        SafeParcelWriter.writeBoolean(parcel, 8, this.active);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
