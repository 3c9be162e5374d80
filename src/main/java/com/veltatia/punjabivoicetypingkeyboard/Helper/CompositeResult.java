/*
 * Carries an array of LabelResult entries, three Dimensions boxes, two strings, a float and
 * several int and boolean values, and writes them into a Parcel in SafeParcelable form. The
 * constructor stores each reference as passed, so the array is shared with the caller rather than
 * copied. writeToParcel emits every field under a fixed numeric id between an object header and
 * its back-filled length.
 */
package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.keyboard.support.CompositeResultCreator;

public final class CompositeResult extends AbstractSafeParcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel, so
     * whatever it reads has to line up with the ids written below.
     */
    public static final Creator<CompositeResult> CREATOR = new CompositeResultCreator();

    public final LabelResult[] lines;
    public final Dimensions first;
    public final Dimensions second;
    public final Dimensions third;
    public final String text;
    public final float confidence;
    public final String language;
    public final int sourceType;
    public final boolean enabled;
    public final int priority;
    public final int options;

    public CompositeResult(LabelResult[] lines, Dimensions first, Dimensions second, Dimensions third, String text, float confidence, String language, int sourceType, boolean enabled, int priority, int options) {
        this.lines = lines;
        this.first = first;
        this.second = second;
        this.third = third;
        this.text = text;
        this.confidence = confidence;
        this.language = language;
        this.sourceType = sourceType;
        this.enabled = enabled;
        this.priority = priority;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // later writes the total length there, which lets a reader skip ids it does not know.
        // Every field write must sit between these two calls.
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids start at 2 and must stay unique and stable. Because writeNull is false, a null
        // array, Dimensions or string is left out of the parcel entirely instead of being written
        // as an empty field.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.lines, type, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.first, type, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.second, type, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.third, type, false);
        SafeParcelWriter.writeString(parcel, 6, this.text, false);
        SafeParcelWriter.writeFloat(parcel, 7, this.confidence);
        SafeParcelWriter.writeString(parcel, 8, this.language, false);
        SafeParcelWriter.writeInt(parcel, 9, this.sourceType);
        SafeParcelWriter.writeBoolean(parcel, 10, this.enabled);
        SafeParcelWriter.writeInt(parcel, 11, this.priority);
        SafeParcelWriter.writeInt(parcel, 12, this.options);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }


}
