/*
 * Wraps an android.graphics.Rect so it can travel as SafeParcelable field 2. RectHolderCreator in
 * CREATOR rebuilds it.
 */
package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.graphics.Rect;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.keyboard.support.RectHolderCreator;

public final class RectHolder extends AbstractSafeParcelable {
    public static final Creator<RectHolder> CREATOR = new RectHolderCreator();

    public final Rect bounds;

    /**
     * The no-arg form starts with an empty Rect at 0,0,0,0, so the field is always written.
     */
    public RectHolder() {
        this.bounds = new Rect();
    }

    public RectHolder(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Rect is itself Parcelable. A null Rect passed to the other constructor is omitted.
        SafeParcelWriter.writeParcelable(parcel, 2, this.bounds, type, false);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
