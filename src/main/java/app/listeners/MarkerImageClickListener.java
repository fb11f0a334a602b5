/*
 * Reacts to a click on the selected marker's image according to markerMode. Mode 1 opens the large
 * image in Open_Image_Activity. Mode 2 lets a nearby user pick an image from the gallery, asking
 * for storage permission when neither permission is held. Any other mode does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;

public final class MarkerImageClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View v) {
        int markerMode = activity.markerMode;
        if (markerMode == 1) {
            activity.playClickSound();
            activity.isInBackground = true;
            Intent intent = new Intent(activity, Open_Image_Activity.class);
            // The URL is plain concatenation, so serverUrl must end with a slash. For example, id
            // 42 gives serverUrl + "images/marker/large/42.jpg".
            intent.putExtra("image_url", activity.serverUrl + "images/marker/large/" + activity.selectedMarkerId + ".jpg");
            activity.startActivity(intent);
        } else if (markerMode == 2) {
            if (!activity.isFarAway) {
                boolean hasRead = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                boolean hasWrite = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                // Either permission alone is enough to open the picker, and the picked image comes
                // back to the activity under IMAGE_REQUEST_CODE.
                if (hasRead || hasWrite) {
                    Intent picker = new Intent("android.intent.action.PICK");
                    picker.setType("image/*");
                    activity.startActivityForResult(picker, Main_Activity.IMAGE_REQUEST_CODE);
                } else if (!activity.isFinishing()) {
                    // This is skipped while the activity finishes. The answer returns under
                    // request code 808, and this click does not open the picker after a grant.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
                }
            } else {
                AppUtils.showToast(activity, R.string.sheet_distance_not_interact_toast);
            }
        }
    }

    public MarkerImageClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
