/*
 * Shows a countdown value in the held TextView by formatting the integer into a decoded pattern,
 * and hides the view once the value falls below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextBinder extends TextViewHolder {
    public CountdownTextBinder(TextView textView) {
        super(textView);
    }

    @Override
    public void updateCountdown(int curTime) {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = getView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[0], new byte[0]), Integer.valueOf(curTime)));
        }
        // The text is still set for negative values; hiding comes afterwards, and the view is
        // passed to the hide helper even when getView returned null.
        if (curTime < 0) {
            ViewVisibilityUtils.hide(textView);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049439L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
