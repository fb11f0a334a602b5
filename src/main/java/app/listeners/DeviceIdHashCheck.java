/*
 * Reads the device's ANDROID_ID, hashes its bytes with MD5, formats the digest as uppercase hex
 * and compares that text with a fixed value before returning.
 */
package app.listeners;

import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import tat.example.ildar.seer.Message_Activity;

public final class DeviceIdHashCheck implements Runnable {

    public final Message_Activity activity;

    @Override
    public final void run() {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String hashedId;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(androidId.getBytes());
            byte[] digestBytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte hex : digestBytes) {
                // Masking with 0xFF maps the signed byte to 0..255, and %02X pads it to two
                // digits. So -1 becomes "FF" and 10 becomes "0A", and the 16 digest bytes give 32
                // characters.
                builder.append(String.format("%02X", 0xFF & hex));
            }
            hashedId = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            hashedId = "";
        }
        // A match with this fixed hash has no effect
        if (hashedId.toUpperCase().equals("BB49147A374B377E81C6CC063EA705AD")) return;
    }

    public DeviceIdHashCheck(Message_Activity activity) {
        this.activity = activity;
    }
}
