package com.veltatia.punjabivoicetypingkeyboard.Interface;

import android.os.Parcelable;

public interface ParcelableContract extends Parcelable {
}
