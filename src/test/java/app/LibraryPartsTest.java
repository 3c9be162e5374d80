/*
 * Robolectric tests for library parts bundled with the app. They cover a flag provider reached
 * over Binder and the flag readers over SharedPreferences, and Parcelable result types read back
 * through their creators. They also cover the Barcode parcel with all its nested types, location
 * calls handed to a GoogleApiClient, and the view animation helpers next to a grid that measures
 * all its rows. The helpers bytes and back make the parcel checks exact.
 */
package app;

import static org.junit.Assert.*;

import android.animation.*;
import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.*;
import android.view.animation.*;
import android.widget.*;

import app.anim.ViewAnimations;
import app.flags.*;
import app.flags.prefs.*;
import app.keyboard.support.*;
import app.location.*;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.vision.barcode.Barcode;
import com.veltatia.punjabivoicetypingkeyboard.Helper.*;
import com.veltatia.punjabivoicetypingkeyboard.View.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Writes p into a fresh parcel and returns the raw bytes, so two objects can be compared
     * through their serialised form.
     */
    static byte[] bytes(Parcelable p) {
        Parcel out = Parcel.obtain();
        p.writeToParcel(out, 0);
        byte[] b = out.marshall();
        out.recycle();
        return b;
    }

    /** Reads p back whole through the creator; the copy writes the same bytes, so every field came back. */
    static <T extends Parcelable> T back(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel in = Parcel.obtain();
        p.writeToParcel(in, 0);
        // Rewinds to the start so the creator reads what was just written.
        in.setDataPosition(0);
        T t = creator.createFromParcel(in);
        // The reader must stop exactly at the end; a creator that read too little, or ran past a
        // field, would leave the position elsewhere.
        assertEquals(in.dataSize(), in.dataPosition());
        in.recycle();
        assertArrayEquals(bytes(p), bytes(t));
        return t;
    }

    /**
     * Records each call's arguments and returns a value derived from the default (boolean negated,
     * int plus one, long doubled, string with "!" appended), so the test can tell that the default
     * crossed over and the reply came back.
     */
    static class Provider extends FlagProviderStub {
        final List<String> seen = new ArrayList<>();
        public void init(IObjectWrapper w) { seen.add("init " + w.asBinder()); }
        public boolean getBooleanFlagValue(String k, boolean d, int o) { seen.add(k + d + o); return !d; }
        public int getIntFlagValue(String k, int d, int o) { seen.add(k + d + o); return d + 1; }
        public long getLongFlagValue(String k, long d, int o) { seen.add(k + d + o); return d * 2; }
        public String getStringFlagValue(String k, String d, int o) { seen.add(k + d + o); return d + "!"; }
    }

    @Test
    public void flagsCrossTheBinderRegisterAndReadPreferences() throws Exception {
        Provider stub = new Provider();
        // A Binder that is itself the provider comes back unwrapped from asInterface.
        assertSame(stub, FlagProviderStub.asInterface(stub));
        Binder remote = new Binder() { // another process's binder: no local interface, calls arrive as transactions
            protected boolean onTransact(int c, Parcel d, Parcel r, int f) throws RemoteException {
                // Hands each transaction to the stub's transact, so calls cross as marshalled
                // parcels, the way they do between processes.
                return stub.transact(c, d, r, f);
            }
        };
        FlagProvider proxy = FlagProviderStub.asInterface(remote);
        // remote has no local interface, so asInterface wraps it in the proxy.
        assertTrue(proxy instanceof FlagProviderProxy);
        Binder token = new Binder();
        // The lambda is the IObjectWrapper, and its binder is the token the stub records.
        proxy.init(() -> token);
        assertTrue(proxy.getBooleanFlagValue("b", false, 1));
        // Default 5 comes back as 6: the default went over and the stub's answer came back.
        assertEquals(6, proxy.getIntFlagValue("i", 5, 2));
        // 1L << 40 doubled is 1L << 41, so the long crosses without losing its upper bits.
        assertEquals(1L << 41, proxy.getLongFlagValue("l", 1L << 40, 3));
        assertEquals("s!", proxy.getStringFlagValue("s", "s", 4));
        // Each record joins key, default and the last argument ("i" + 5 + 2 gives "i52"), so the
        // list also checks call order and that no call was lost.
        assertEquals(List.of("init " + token, "bfalse1", "i52", "l" + (1L << 40) + "3", "ss4"), stub.seen);

        // Defining the flag adds it to the shared registry, which the next assertion checks.
        FlagDefinition<Boolean> flag = FlagDefinition.booleanFlag(0, "gms:flag", true);
        assertTrue(FlagRegistryHolder.getRegistry().flags.contains(flag));

        // commit writes synchronously, so the readers below see the values at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("google_sdk_flags", 0).edit()
                .putBoolean("b", true).putInt("i", 7).putLong("l", 8L).putString("s", "on").commit();
        android.content.SharedPreferences prefs = FlagPreferences.getPreferences(RuntimeEnvironment.getApplication());
        assertEquals(List.of(true, 7, 8L, "on"), List.of(BooleanFlagValue.getBoolean(prefs, "b", false),
                IntegerFlagValue.getInteger(prefs, "i", 0), LongFlagValue.getLong(prefs, "l", 0L),
                StringFlagValue.getString(prefs, "s", "off")));
        // A value of another type cannot be read: the default comes back.
        assertEquals(List.of(false, 3, 4L, "off"), List.of(BooleanFlagValue.getBoolean(prefs, "s", false),
                IntegerFlagValue.getInteger(prefs, "s", 3), LongFlagValue.getLong(prefs, "b", 4L),
                StringFlagValue.getString(prefs, "i", "off")));
    }

    @Test
    public void helperParcelsReadBackAndSkipUnknownFields() {
        Dimensions d1 = new Dimensions(1, 2, 3, 4, 0.5f), d2 = new Dimensions(5, 6, 7, 8, 1.5f);
        LabelResult line = new LabelResult(new EmptyMarker[]{new EmptyMarker()}, d1, d2, "label", 0.25f, "desc", true);
        CompositeResult r = back(new CompositeResult(new LabelResult[]{line, line}, d1, d2,
                new Dimensions(9, 10, 11, 12, 2.5f), "text", 0.75f, "pa", 13, true, 14, 15), CompositeResult.CREATOR);
        // Two identical line entries are written, and reading the second checks that arrays of
        // nested parcelables keep every element.
        assertEquals("desc", r.lines[1].description);
        // 20L << 33 lies above 2^32, which checks that the long timestamp is written in full
        // rather than cut to an int.
        assertEquals(20L << 33, back(new IntegerRecord(16, 17, 18, 20L << 33, 19), IntegerRecord.CREATOR).timestamp);
        assertEquals(new Rect(1, 2, 3, 4), back(new RectHolder(new Rect(1, 2, 3, 4)), RectHolder.CREATOR).bounds);
        // Field 40 is unknown to both readers below, while Dimensions reads field 3 as top.
        Parcel p = Parcel.obtain(); // a field the reader does not know, then one it does
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 40, "later field", false);
        SafeParcelWriter.writeInt(p, 3, 21);
        // Finishing the header writes the object's total size, which lets a reader jump to the end
        // past unknown fields.
        SafeParcelWriter.finishObjectHeader(p, start);
        int end = p.dataPosition();
        p.setDataPosition(0);
        // Dimensions skips field 40, takes 21 from field 3 and stops at the object's end.
        assertEquals(21, Dimensions.CREATOR.createFromParcel(p).top);
        assertEquals(end, p.dataPosition());
        p.setDataPosition(0);
        // EmptySentinel reads no fields yet still moves past the whole object.
        assertNotNull(EmptySentinel.CREATOR.createFromParcel(p));
        assertEquals(end, p.dataPosition());
        p.recycle();
    }

    @Test
    public void barcodeReadsBackWithEveryNestedType() {
        Barcode.Email email = new Barcode.Email(1, "a@b.c", "subj", "body");
        Barcode.Phone phone = new Barcode.Phone(2, "123");
        Barcode.ContactInfo contact = new Barcode.ContactInfo(
                new Barcode.PersonName("F M L", "pr", "Dr", "F", "M", "L", "Jr"), "org", "title",
                new Barcode.Phone[]{phone, new Barcode.Phone(3, "456")}, new Barcode.Email[]{email},
                new String[]{"u1", "u2"}, new Barcode.Address[]{new Barcode.Address(4, new String[]{"l1", "l2"})});
        Barcode.CalendarEvent event = new Barcode.CalendarEvent("su", "de", "lo", "or", "st",
                new Barcode.CalendarDateTime(2020, 1, 2, 3, 4, 5, true, "raw"),
                new Barcode.CalendarDateTime(2021, 6, 7, 8, 9, 10, false, "raw2"));
        // Every nested Barcode type is filled in, so the byte comparison inside back covers each
        // of their writers and readers.
        Barcode r = back(new Barcode(7, "rawv", "disp", 8, new Point[]{new Point(1, 2), new Point(3, 4)}, email,
                phone, new Barcode.Sms("msg", "999"), new Barcode.WiFi("ssid", "pw", 2),
                new Barcode.UrlBookmark("t", "http://x"), new Barcode.GeoPoint(1.5, -2.25), event, contact,
                new Barcode.DriverLicense("d", "f", "m", "l", "g", "st", "c", "s", "z", "n", "i", "x", "b", "IN")),
                Barcode.CREATOR);
        // Spot checks reach into arrays and nested objects, down to their last elements.
        assertEquals(new Point(3, 4), r.cornerPoints[1]);
        assertEquals("l2", r.contactInfo.addresses[0].addressLines[1]);
        assertEquals("raw2", r.calendarEvent.finish.rawValue);
        assertEquals("IN", r.driverLicense.issuingCountry);
    }

    @Test
    public void locationCallsGoThroughTheClient() throws Exception {
        List<Object> issued = new ArrayList<>();
        GoogleApiClient client = new GoogleApiClient() {
            // Each call given to zze is recorded and returned unchanged, so the test sees exactly
            // what reached the client.
            public <T extends c.e.b.a.e.l.f_2<?>> T zze(T call) { issued.add(call); return call; }
        };
        FusedLocationApiImpl api = new FusedLocationApiImpl();
        c.e.b.a.j.d_2 listener = new c.e.b.a.j.d_2() {};
        assertSame(api.a(client, new LocationRequest(), listener), issued.get(0));
        assertSame(api.a(client, listener), issued.get(1));
        assertTrue(issued.get(0) instanceof LocationUpdatesOperation);
        assertTrue(issued.get(1) instanceof RemoveLocationUpdatesOperation);
        assertNull(api.a(client));
        // The call runs on a plain thread that never prepared a Looper; the Throwable is kept so
        // the test thread can check it after join.
        Throwable[] thrown = new Throwable[1]; // off a Looper thread
        Thread plain = new Thread(() -> {
            try { api.a(client, new LocationRequest(), listener); } catch (Throwable e) { thrown[0] = e; } });
        plain.start();
        plain.join();
        assertEquals("Calling thread must be a prepared Looper thread.", thrown[0].getMessage());
        // issued still holds two entries, so nothing reached zze from the plain thread.
        assertEquals(2, issued.size());
    }

    @Test
    public void animationsRunOnAViewAndGridShowsAllRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        List<String> ended = new ArrayList<>();
        ViewAnimations.animateBackgroundColor(view, 300, Color.RED, Color.BLUE, new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator a) { ended.add("colour"); }
        }).start();
        // Advancing the main looper by 400 ms runs the 300 ms colour animation to its end, leaving
        // the final BLUE background.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(Color.BLUE, ((ColorDrawable) view.getBackground()).getColor());
        Animation.AnimationListener done = new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) { }
            public void onAnimationEnd(Animation a) { ended.add(a.getClass().getSimpleName()); }
            public void onAnimationRepeat(Animation a) { }
        };
        Animation move = ViewAnimations.translateView(view, 0, 50, 200, new LinearInterpolator(), done);
        // A view Animation advances only while the view draws, so invalidate requests a draw
        // before the looper moves past the 200 ms duration.
        view.invalidate();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Animation grow = ViewAnimations.scaleView(view, 200, new LinearInterpolator(), done);
        view.invalidate();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The listener order shows that the colour, move and grow animations each finished, in
        // that order.
        assertEquals(List.of("colour", "TranslateAnimation", "ScaleAnimation"), ended);
        float[] m = new float[9];
        Transformation t = new Transformation();
        // At start plus 200 ms, the end of the move, the matrix holds the full 50-pixel shift on
        // Y.
        move.getTransformation(move.getStartTime() + 200, t);
        t.getMatrix().getValues(m);
        assertEquals(50, m[Matrix.MTRANS_Y], 0);
        // At its start the scale is 0, and a zero scale about pivot 50 gives a translation of 50 −
        // 0 × 50 = 50.
        grow.getTransformation(grow.getStartTime(), t);
        t.getMatrix().getValues(m);
        assertEquals(0, m[Matrix.MSCALE_X], 0);
        assertEquals(50, m[Matrix.MTRANS_X], 0); // grows from nothing about the view's centre

        MyGridView grid = new MyGridView(activity);
        grid.setNumColumns(2);
        grid.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each cell is a fixed 100×40 view, so the expected height follows from the row count
        // alone.
        grid.setAdapter(new ArrayAdapter<String>(activity, 0, Collections.nCopies(6, "")) {
            public View getView(int i, View convert, ViewGroup parent) {
                View cell = new View(activity);
                cell.setLayoutParams(new AbsListView.LayoutParams(100, 40));
                return cell;
            }
        });
        // The limit is only 50 with AT_MOST, yet the grid measures to all its rows: 6 cells in 2
        // columns make 3 rows of 40, which is 120 pixels.
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST));
        assertEquals(3 * 40, grid.getMeasuredHeight());
    }
}
