// Stand-in for the device's media store and camera app, which Robolectric lacks (test class path only).
package stubdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.example.mediapicker.PickerActivity;
import com.example.mediapicker.TakePhotoActivity;
import com.jallanex.footepurchase.Ui;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Stand-in for the device's media services that Robolectric lacks: the media provider (MediaStore,
 * authority "media": a table of pictures in an in-memory SQLite database; insert takes _data, the
 * file's path, and fills the rest from the file; query runs the selection on the table;
 * content://media/external/images/media/ID reads the file: registered with Robolectric's resolver,
 * since its ParcelFileDescriptor needs java.io opened to reflection on JDK 17) and a camera app
 * (ACTION_IMAGE_CAPTURE: writes a picture to the file behind EXTRA_OUTPUT). With them the media
 * picker and HttpHelp's upload copy run as on a device. {@link #install()} sets both up for the
 * running test.
 */
public class DeviceMedia extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        // FileProvider keeps each authority's folders in a static cache; Robolectric gives every
        // test new folders, so the picker's provider must read them afresh
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        Context app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** A picture the gallery holds: written to DCIM as the camera app does, then scanned in. */
    public static String galleryPicture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            jpeg(out, Color.BLUE);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        ApplicationProvider.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    private static void jpeg(OutputStream out, int color) {
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** The camera screen the host started (request 101): the camera app takes a picture, the answer goes back. */
    public static void takePhoto(Activity host) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(TakePhotoActivity.class.getName(), asked.intent.getComponent().getClassName());
        TakePhotoActivity take = Robolectric.buildActivity(TakePhotoActivity.class, asked.intent).setup().get();
        Intent capture = shadowOf(take).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the picker's FileProvider hands out its pictures folder (res/xml/mediapicker_file_paths.xml)
        File file = new File(take.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            jpeg(out, Color.RED);
        }
        shadowOf(take).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(asked.intent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        Ui.settle(50);
    }

    /** The album the host opened (request 102): the person allows reading pictures, taps the first one and 完成. */
    public static void pickFirst(Activity host) {
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(host.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        PickerActivity album = Robolectric.buildActivity(PickerActivity.class, asked.intent).setup().get();
        GridView grid = find(album.getWindow().getDecorView(), GridView.class);
        Ui.waitFor(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, 0, 0);
        View done = null;
        for (View v : album.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成")) done = v;
        }
        assertNotNull(done);
        done.performClick();
        shadowOf(host).receiveResult(asked.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        Ui.settle(50);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, date_added INTEGER, mime_type TEXT)");
        return true;
    }

    private static String byId(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return selection;
        return "_id=" + last + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("images", projection, byId(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, row));
        shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(item, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("images", byId(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("images", values, byId(uri, selection), args);
    }
}
