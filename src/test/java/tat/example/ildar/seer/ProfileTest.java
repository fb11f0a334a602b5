/*
 * Covers My_Profile_Activity and Other_Profile_Activity against the test server's user tables. The
 * tests seed counts, ratings, names, ban and avatar entries in server.Users, launch the screen and
 * wait for the fetched values. The avatar flow runs through the Gallery content provider, which
 * answers a picked content URI with a file path, so the activity reads and uploads a real JPEG.
 * The rename route is wrapped to record what the activity sends.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import server.SeerServer;
import server.Users;

public class ProfileTest extends SeerTest {

    /** The gallery: answers the picked image's file path as MediaStore's DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * File path handed back for every query; set before the picker result is delivered.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection and selection and returns one row with only the DATA column. This
         * is how the activity turns the picked URI into a file path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert gives null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Width of the shown avatar bitmap, or 0 while the view holds anything other than a
     * BitmapDrawable.
     */
    static int avatarWidth(My_Profile_Activity activity) {
        Drawable d = activity.avatarView.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : 0;
    }

    @Test
    public void ownProfileNameAvatarRating() throws Exception {
        // This first launch only yields this device's user id, so the user tables can be keyed by
        // it before the screen under test is launched.
        String uid = launch(My_Profile_Activity.class, new Intent()).computeUserId();
        // The mc and mr entries feed the marker count and rating views. lastThanks points at user
        // 777, whose name then appears in the like line.
        Users.add(uid, "mc", 5);
        Users.add(uid, "mr", 42);
        Users.names.put("777", "Rustam");
        Users.lastThanks.put(uid, "777");
        My_Profile_Activity activity = launch(My_Profile_Activity.class, new Intent());
        waitUntil(() -> activity.markerCountView.getText().toString().equals("5"));
        assertEquals("42", activity.myRateView.getText().toString());
        assertTrue(activity.likeMeUserNameView.getText().toString().contains("Rustam"));
        assertEquals(activity.getString(R.string.status_active), activity.statusView.getText().toString());

        // nickname: the anonymous name is not taken, a real one is
        List<String> sent = new ArrayList<>();
        SeerServer.Route rename = server.routes.get("communities/profiles/change_my_name.php");
        // Each user_name sent is recorded before the original route handles it. Entering the
        // anonymous label sends an empty name, while a real name is sent as typed.
        server.routes.put("communities/profiles/change_my_name.php", f -> { sent.add(f.get("user_name")); return rename.handle(f); });
        click(activity, R.id.textView);
        activity.nameInput.setText(activity.getString(R.string.anonim_text));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(activity, R.id.textView);
        activity.nameInput.setText("Ildar");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> activity.nameView.getText().toString().equals("Ildar"));
        assertEquals(List.of("", "Ildar"), sent);

        // avatar: permission, picker, preview, upload small and large, reload shows the small one
        File picked = new File(server.images, "pick.jpg");
        // A 400x300 JPEG in the server's image folder is what Gallery reports as picked. After the
        // preview is confirmed, the large image is stored on the server, and the view settles on
        // the small one, 250 wide.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        Gallery.path = picked.getPath();
        ShadowContentResolver.registerProviderInternal("gallery", new Gallery());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.avatarImageView);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> avatarWidth(activity) == 250);
        assertTrue(new File(server.images, "profile/large/" + uid + ".jpg").isFile());
        // an upload that ends once the screen is gone changes nothing
        My_Profile_Activity.UploadLargeImageTask late = new My_Profile_Activity.UploadLargeImageTask(activity);
        late.activityRef.clear();
        late.onPostExecute("[]");

        // options: open large in the viewer, replace (picker), then delete
        click(activity, R.id.avatarImageView);
        // Option 0 opens the large avatar in Open_Image_Activity and option 1 starts the picker
        // again. Option 2 deletes, after which avatarState is 0 and the server no longer lists an
        // avatar.
        dialog().getListView().performItemClick(null, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Open_Image_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(activity.serverUrl + "images/profile/large/" + uid + ".jpg", open.getStringExtra("image_url"));
        click(activity, R.id.avatarImageView);
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity, R.id.avatarImageView);
        dialog().getListView().performItemClick(null, 2, 2);
        waitUntil(() -> activity.avatarState == 0);
        assertFalse(Users.avatars.contains(uid));

        // rating prompt: OK goes to the map to add markers
        click(activity, R.id.enlargeratingbutton);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Main_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherProfileShowsUserAndOpensAvatar() throws Exception {
        // User 555 is seeded with a name, 7 markers, a ban and a 120x120 small avatar. The wait
        // checks the bitmap width so only the fetched image passes.
        Users.names.put("555", "Rustam");
        Users.add("555", "mc", 7);
        Users.banned.add("555");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        server.saveImage("profile/small/555.jpg", jpeg.toByteArray());
        Users.avatars.add("555");
        Other_Profile_Activity activity = launch(Other_Profile_Activity.class, new Intent().putExtra("userId", "555"));
        waitUntil(() -> activity.avatarView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.avatarView.getDrawable()).getBitmap().getWidth() == 120);
        assertEquals("Rustam", activity.nameView.getText().toString());
        assertEquals("7", activity.markerCountView.getText().toString());
        assertEquals(activity.getString(R.string.status_banned), activity.statusView.getText().toString());
        // Tapping another user's avatar opens the viewer on the large image URL built from
        // serverUrl and the user id.
        click(activity, R.id.avatarImageView);
        assertEquals(activity.serverUrl + "images/profile/large/555.jpg",
                shadowOf(activity).getNextStartedActivity().getStringExtra("image_url"));
    }
}
