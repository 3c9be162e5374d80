package com.veltatia.punjabivoicetypingkeyboard.Helper;

import com.veltatia.punjabivoicetypingkeyboard.Interface.ParcelableContract;

public abstract class AbstractParcelable implements ParcelableContract {
    @Override
    public final int describeContents() {
        return 0x00000000;
    }
}
