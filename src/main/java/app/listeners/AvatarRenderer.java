/*
 * Acts as a Picasso load callback for an avatar view. A successful load leaves the view as it is.
 * A failed load replaces it with a 200 by 200 bitmap holding a coloured circle and the first
 * character of initial in white bold text.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.R;

public class AvatarRenderer implements Callback {

    public final Activity activity;

    public final ImageView avatarView;

    public final long userId;

    public final String initial;

    @Override
    public void onError() {
        // initial must hold at least one character, because substring(0, 1) throws on an empty
        // string.
        String letter = initial.substring(0, 1);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(activity.getResources().getColor(R.color.signRed));
        // The circle colour is derived from the reversed last five digits of the id (fewer for a shorter id).
        String idText = String.valueOf(userId);
        String lastDigits = idText.substring(Math.max(0, idText.length() - 5));
        StringBuilder sb = new StringBuilder();
        sb.append(lastDigits);
        sb.reverse();
        // Slots that are not filled stay "0", so a short id still gives three channel values. Each
        // channel lands in 50..254: two digits give at most 99 * 2 + 50 = 248, and the modulo
        // keeps blue at most 102 * 2 + 50 = 254.
        String[] digits = new String[]{"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] charArray = sb.toString().toCharArray();
        for (int index = 0; index < charArray.length; index++) {
            digits[index] = String.valueOf(charArray[index]);
        }
        // Example: id 1234567 keeps 34567, which reverses to 76543. Red is 76 * 2 + 50 = 202 and
        // green is 54 * 2 + 50 = 158. Blue reads "374", and 374 % 103 = 65, so 65 * 2 + 50 = 180.
        paint.setColor(Color.argb(255, Integer.parseInt(digits[0] + digits[1]) * 2 + 50, Integer.parseInt(digits[2] + digits[3]) * 2 + 50, Integer.parseInt(digits[4] + digits[0] + digits[3]) % 103 * 2 + 50));
        canvas.drawCircle(100.0f, 100.0f, 100.0f, paint);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(110.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);
        int centerX = canvas.getWidth() / 2;
        float centerY = canvas.getHeight() / 2;
        float descent = textPaint.descent();
        // ascent is negative, so subtracting the mean of ascent and descent from the centre puts
        // the middle of the glyph on the canvas centre, not its baseline.
        canvas.drawText(letter, centerX, (int) (centerY - (textPaint.ascent() + descent) / 2.0f), textPaint);
        avatarView.setImageBitmap(bitmap);
    }

    @Override
    public void onSuccess() {
    }

    public AvatarRenderer(Activity activity, ImageView imageView, long userId, String initial) {
        this.activity = activity;
        this.avatarView = imageView;
        this.userId = userId;
        this.initial = initial;
    }
}
