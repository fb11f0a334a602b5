/*
 * Share-the-app dialog button. When the activity is not finishing, it records tellfriends as true
 * and starts a plain-text ACTION_SEND intent carrying the invite text and link.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class TellFriendsDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public TellFriendsDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // If the activity is finishing, nothing happens: no sound, no preference write and no
        // intent.
        if (!activity.isFinishing()) {
            activity.playClickSound();
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean("tellfriends", true);
            editor.apply();
            Intent sendIntent = new Intent();
            sendIntent.setAction("android.intent.action.SEND");
            String text = activity.getResources().getString(R.string.tell_message_text);
            String url = activity.getResources().getString(R.string.url_tell_friends);
            // The extra is the message and the URL joined by one space, as in "text url".
            sendIntent.putExtra("android.intent.extra.TEXT", text + " " + url);
            sendIntent.setType("text/plain");
            activity.startActivity(sendIntent);
        }
    }
}
