package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.keyboard.support.ResponseParcelCreator;

public final class CompositeResult extends AbstractParcelable {
    public static final Creator<CompositeResult> CREATOR = new ResponseParcelCreator();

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

    public CompositeResult(LabelResult[] labelResults, Dimensions dimension, Dimensions anotherDimension, Dimensions dimension2, String textContent, float decimal, String languageCode, int type, boolean hasStatus, int order, int flags) {
        this.lines = labelResults;
        this.first = dimension;
        this.second = anotherDimension;
        this.third = dimension2;
        this.text = textContent;
        this.confidence = decimal;
        this.language = languageCode;
        this.sourceType = type;
        this.enabled = hasStatus;
        this.priority = order;
        this.options = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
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
