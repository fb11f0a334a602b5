/*
 * Takes a result that carries a link string and parses it into a Uri. It then splits the Uri's
 * scheme-specific part on '&' and fills pending link fields on the main screen. A message link
 * needs the third part as its id, and a position link needs the third, fourth and fifth parts as
 * id, latitude and longitude. When every needed value is non-empty, it sets the matching pending
 * flag and shows the progress bar.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import c.c.b.a.m.e_2;
import c.c.c.l.c_2;
import c.c.c.l.d.a_2;
import tat.example.ildar.seer.Main_Activity;

public final class IntentUriResultCallback implements e_2 {
    public final Main_Activity activity;

    public IntentUriResultCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        c_2 wrapper = (c_2) result;
        // uri stays null if the result, its payload or the link string is null, and in that case
        // nothing on the activity changes.
        Uri uri = null;
        if (wrapper != null) {
            a_2 resultPayload = wrapper.a;
            if (resultPayload != null) {
                String deepLink = resultPayload.c_4;
                if (deepLink != null) {
                    uri = Uri.parse(deepLink);
                }
            }
        }

        if (uri != null) {
            // This check comes before "posid", so a link containing both is handled only as a
            // message link.
            if (uri.getSchemeSpecificPart().contains("msgid")) {
                if (uri.getSchemeSpecificPart().contains("&")) {
                    String[] queryParams = uri.getSchemeSpecificPart().split("&");
                    if (queryParams.length > 2) {
                        // The third part is taken whatever its name. For example,
                        // "a=1&b=2&msgid=7" splits into three parts and yields "7".
                        this.activity.linkMessageId = value(queryParams[2]);
                        if (!this.activity.linkMessageId.equals("")) {
                            this.activity.linkCommentsPending = true;
                            this.activity.progressBar.setVisibility(View.VISIBLE);
                        }

                    }
                }
            } else if (uri.getSchemeSpecificPart().contains("posid") && uri.getSchemeSpecificPart().contains("&")) {
                String[] positionParams = uri.getSchemeSpecificPart().split("&");
                if (positionParams.length > 4) {
                    // Positional, like the message case: "posid=9&x=0&id=5&lat=1.5&lon=2.5" has
                    // five parts and yields "5", "1.5" and "2.5".
                    this.activity.linkMarkerId = value(positionParams[2]);
                    this.activity.linkLat = value(positionParams[3]);
                    this.activity.linkLon = value(positionParams[4]);
                    if (!this.activity.linkMarkerId.equals("") && !this.activity.linkLat.equals("") && !this.activity.linkLon.equals("")) {
                        this.activity.linkMarkerPending = true;
                        this.activity.progressBar.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    /** Значение параметра «имя=значение»; пустое, если его нет. */
    static String value(String param) {
        // Limit -1 keeps a trailing empty value, so "msgid=" gives "", and "msgid" alone also
        // gives "" because it has one element.
        String[] pair = param.trim().split("=", -1);
        return pair.length > 1 ? pair[1].trim() : "";
    }
}
