/*
 * Builds styled text and formatted strings for TextViews: spans for size, color and strikethrough,
 * number formatting, text cleanup and manual line wrapping. wrapTextToWidth cleans the text with
 * cleanText, works out the available width and breaks overlong lines one character at a time using
 * the view's own Paint, then sets the result. The number helpers round to two decimals with
 * BigDecimal and pass the value to formatDouble, which prints the integer part when the string
 * ends with a decoded suffix.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatter {

    /**
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. A span is added only when the text is longer
     * than one character, so empty or single-character text gets no size.
     */
    public static SpannableStringBuilder applyAbsoluteSize(CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        if (builder.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size);
            builder.setSpan(absoluteSizeSpan, 0, text.length(), 33);
        }
        return builder;
    }

    /**
     * The first span covers text1 and the second covers the rest; for "ab" and "cde" the spans are
     * 0..2 and 2..5. An empty text1 leaves a zero-length first span.
     */
    public static SpannableStringBuilder concatWithSizes(CharSequence text1, int size1, CharSequence text2, int size2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text1)).append(SpannableString.valueOf(text2));
        if (builder.length() > 1) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(size2);
            builder.setSpan(span1, 0, text1.length(), 33);
            builder.setSpan(span2, text1.length(), builder.length(), 33);
        }
        return builder;
    }

    /**
     * The whole input must match, not just a part of it. The pattern is compiled again on every
     * call.
     */
    public static boolean matchesPattern(String input) {
        Pattern pattern = Pattern.compile(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        return pattern.matcher(input).matches();
    }

    public static void wrapTextToWidth(TextView textView, String text, int widthLimit) {
        String cleanedText = cleanText(text);

        Paint paint = textView.getPaint();
        int width = widthLimit;

        // A width of 0 means measuring the unwrapped text with an unspecified spec and using that
        // width minus the horizontal padding.
        if (widthLimit == 0) {
            textView.setText(text);
            int specOff = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(specOff, specOff);
            width = (textView.getMeasuredWidth() - textView.getPaddingLeft()) - textView.getPaddingRight();
        }

        float viewWidth = width;
        // Any width that is not positive (for example, padding larger than the measured width)
        // sets the original text without wrapping or cleaning.
        if (((int) viewWidth) <= 0) {
            textView.setText(text);
            return;
        }

        // Removing CR first makes CRLF line breaks split the same way as LF.
        String[] lines = cleanedText.replaceAll("\r", "").split("\n");
        StringBuilder wrappedText = new StringBuilder();

        for (String line : lines) {
            if (paint.measureText(line) <= viewWidth) {
                wrappedText.append(line);
            } else {
                float lineWidth = 0.0f;
                int i = 0;
                // Greedy wrap: add character widths until one overflows, then insert a newline,
                // reset the width and step i back so the same character starts the new line. With
                // a width of 20 and 8-pixel characters, two fit (16) and the third (24) moves to
                // the next line.
                while (i != line.length()) {
                    char c = line.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(c));
                    lineWidth += charWidth;

                    if (lineWidth <= viewWidth) {
                        wrappedText.append(c);
                    } else {
                        wrappedText.append("\n");
                        lineWidth = 0.0f;
                        i--;
                    }
                    i++;
                }
            }
            // Every source line ends with a newline; the last one is removed below unless the
            // cleaned text itself ended with one.
            wrappedText.append("\n");
        }

        if (!cleanedText.endsWith("\n")) {
            wrappedText.deleteCharAt(wrappedText.length() - 1);
        }

        textView.setText(wrappedText.toString());
    }

    /**
     * new BigDecimal(double) uses the exact binary value, so 2.675, which is stored slightly below
     * itself, rounds to 2.67.
     */
    public static CharSequence formatDecimal(double value) {

        BigDecimal bigDecimal = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);

        return formatDouble(bigDecimal.doubleValue());
    }

    /**
     * String.valueOf on a double always contains a decimal point (5.0 gives "5.0"). The (int) cast
     * truncates toward zero.
     */
    public static String formatDouble(double value) {

        String valueString = String.valueOf(value);
        String decimalSuffix = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        if (valueString.endsWith(decimalSuffix)) {
            return String.valueOf((int) value);
        }
        return valueString;
    }

    /**
     * Counts from 10000 up are divided by 10000.0 and formatted with a decoded pattern; "25000"
     * passes 2.5 to it. Smaller or negative counts come back unchanged. Null, non-numeric or
     * out-of-range input is printed and gives "".
     */
    public static String formatCount(String countStr) {
        try {

            int count = Integer.parseInt(countStr);
            if (count >= 10000) {
                return String.format(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), count / 10000.0);
            }
            return countStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only str2 is struck through, from str1's length to the end; "ab" and "cd" give a span over
     * 2..4. The "" + concatenation turns a null part into the text "null".
     */
    public static CharSequence concatStrikethrough(CharSequence str1, CharSequence str2) {
        CharSequence combinedText = "" + str1 + str2;
        if (combinedText.length() > 1) {
            SpannableString spannableString = new SpannableString(combinedText);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, str1.length(), combinedText.length(), 33);
            return spannableString;
        }
        return combinedText;
    }

    /**
     * split must lie between 0 and the text length, or setSpan throws; color1 covers the text
     * before split and color2 the text after it.
     */
    public static SpannableStringBuilder colorTwoParts(CharSequence text, int split, int color1, int color2) {
        SpannableStringBuilder spannableText = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan span2 = new ForegroundColorSpan(color2);


            spannableText.setSpan(span1, 0, split, 33);

            spannableText.setSpan(span2, split, text.length(), 33);
        }


        return spannableText;
    }

    /**
     * Millions are checked first, so 1500000 passes 1.5 to the first pattern, while 250000 passes
     * 25.0 to the second. Parse failures print and give "".
     */
    public static String formatLargeNumber(String countStr) {
        try {
            int count = Integer.parseInt(countStr);
            if (count >= 1000000) {
                double millions = count / 1000000.0;
                return String.format(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), millions);
            } else if (count >= 10000) {
                double thousands = count / 10000.0;
                return String.format(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), thousands);
            } else {
                return countStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String cleanText(String text) {

        // Four regex replacements run in order, each on the previous result, so later patterns see
        // the earlier output; null text throws here.
        text = text.replaceAll(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ))
                .replaceAll(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ))
                .replaceAll(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ))
                .replaceAll(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));

        Pattern pattern = Pattern.compile(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        // Whatever the final pattern matches is removed, then surrounding whitespace is trimmed.
        return pattern.matcher(text).replaceAll("").trim();
    }

    public static void setWrappedText(TextView textView, String text) {
        // Passing 0 makes wrapTextToWidth measure the view itself.
        wrapTextToWidth(textView, text, 0);
    }

    public static CharSequence formatPositiveDecimal(double value) {
        // !(value > 0) catches negatives, zero and NaN alike; turning NaN into 0 also keeps new
        // BigDecimal from throwing on it.
        if (!(value > 0)) {
            value = 0;
        }
        BigDecimal bigDecimal = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
        double amount = bigDecimal.doubleValue();

        return formatDouble(amount);
    }

}
