/*
 * Static helpers for display text. They round numbers to two decimals and trim a suffix, and they
 * shorten counts by steps of 10,000 or 1,000,000. Other helpers strip markup with regexes, add
 * color, size or strikethrough spans, and wrap a TextView's text by measuring each character with
 * its Paint. formatTwoDecimals and formatPrice both round with BigDecimal and pass the result to
 * formatDoubleTrimmed. setWrappedText runs stripMarkup before measuring.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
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
     * The pattern is compiled on every call. matches() requires the whole string to match, not
     * only a part of it.
     */
    public static boolean isMatchingPattern(String str1) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        java.util.regex.Matcher matcher = pattern.matcher(str1);
        return matcher.matches();
    }

    public static CharSequence formatTwoDecimals(double value) {
        // new BigDecimal(double) takes the exact binary value, so 2.675, stored slightly below,
        // rounds HALF_UP to 2.67.
        BigDecimal bigDecimal = new BigDecimal(value);
        double secondValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDoubleTrimmed(secondValue);
    }

    public static String formatDoubleTrimmed(double d) {
        String doubleStr = String.valueOf(d);
        // When the text ends with the decoded suffix, the int cast is returned. It truncates
        // toward zero and clamps at the int range.
        return doubleStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ? String.valueOf((int) d) : doubleStr;
    }



    /**
     * Four regex replacements run in order, each one on the previous result. Then one more
     * pattern's matches are removed and the ends are trimmed. A null str throws at the first
     * replaceAll.
     */
    public static String stripMarkup(String str) {
        String result;
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result = pattern.matcher(str).replaceAll("");
        result = result.trim();
        return result;
    }

    /**
     * Colors one text in two ranges and joins nothing. splitIndex must lie between 0 and
     * text.length() or setSpan throws. Texts of length 0 or 1 get no spans.
     */
    public static SpannableStringBuilder concatWithColors(CharSequence text, int splitIndex, int colorBefore, int colorAfter) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            // 0 ~ splitIndex 设置颜色
            ForegroundColorSpan spanBefore = new ForegroundColorSpan(colorBefore);
            builder.setSpan(spanBefore, 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // splitIndex ~ text.size 设置颜色
            ForegroundColorSpan spanAfter = new ForegroundColorSpan(colorAfter);
            builder.setSpan(spanAfter, splitIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * For example, "25000" gives 2.5 and "1500000" gives 1.5 to the format string. Input below
     * 10,000 comes back unchanged. Non-integer text such as "12.5", values past the int range and
     * null all throw inside the try, so "" is returned.
     */
    public static String abbreviateCount(String count) {
        String result = "";

        try {
            int value = Integer.parseInt(count);
            // The million check runs first so that large values do not fall into the 10,000 step.
            if (value >= 1000000) {
                double doubleValue = value / 1000000.0;
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), doubleValue);
            } else if (value >= 10000) {
                double doubleValue = value / 10000.0;
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), doubleValue);
            } else {
                result = count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String abbreviateTenThousands(String price) {
        String result = "";

        try {
            // For example, "12345" gives 1.2345 to the format string. Parse failures return "".
            int inputValue = Integer.parseInt(price);
            if (inputValue >= 10000) {
                double doubleValue = inputValue / 10000.0;
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), doubleValue);
            } else {
                result = price;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static CharSequence formatPrice(double initialValue) {
        // Negative values, zero and NaN all fail this test and become 0.0. NaN would otherwise
        // make new BigDecimal throw.
        if (!(initialValue > 0)) {
            initialValue = 0.0;
        }
        BigDecimal bigDecimal = new BigDecimal(initialValue);
        double scaledValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDoubleTrimmed(scaledValue);
    }


    /**
     * A text of one character or none is returned without the size span.
     */
    public static SpannableStringBuilder applyAbsoluteSize(CharSequence text, int sizePx) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        if (builder.length() > 1) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(sizePx);
            builder.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * For example, before "12" and after ".50" give size spans on [0,2) and [2,5).
     */
    public static SpannableStringBuilder concatWithAbsoluteSizes(
            CharSequence before, int sizeBefore,
            CharSequence after, int sizeAfter) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(before))
                .append(SpannableString.valueOf(after));

        if (builder.length() > 1) {
            AbsoluteSizeSpan spanBefore = new AbsoluteSizeSpan(sizeBefore);
            AbsoluteSizeSpan spanAfter = new AbsoluteSizeSpan(sizeAfter);

            builder.setSpan(spanBefore, 0, before.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(spanAfter, before.length(), builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    public static void setWrappedTextAuto(TextView tw, String text) {
        // A zero width makes setWrappedText measure the view itself.
        setWrappedText(tw, text, 0);
    }

    /**
     * 自动换行标签
     *
     * @param tw   TextView
     * @param text 原文
     * @param limitW 控制的文本宽度
     */
    public static void setWrappedText(TextView tw, String text, int limitW) {
        // Wrapping uses the stripped text, but both early paths set the original text.
        String strippedText = stripMarkup(text);

        Paint paint = tw.getPaint();

        float maxWidth = limitW;
        // The original text is set first so that measuring with no width or height limit gives its
        // natural width minus the padding.
        if (limitW == 0) {
            tw.setText(text);

            /**
             * 这两行使用未指定的宽度和高度测量视图
             */
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            /**
             * after this, use {@link android.view.View#getMeasuredWidth()} to get the view width
             * and {@link android.view.View#getMeasuredHeight()}  to get the view height
             */
            tw.measure(widthMeasureSpec, heightMeasureSpec);

            maxWidth = tw.getMeasuredWidth() - tw.getPaddingLeft() - tw.getPaddingRight();
        }
        // Any width that casts to zero or below, including a negative limitW, leaves the text
        // unwrapped.
        if ((int) maxWidth <= 0) {
            tw.setText(text);
            return;
        }
        // Removing \r makes CRLF break like LF. split drops trailing empty strings, so "a\n\n"
        // yields only "a".
        String[] lines = strippedText.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();

        for (String line : lines) {
            float width = paint.measureText(line);
            // A line that fits is appended whole, without any per-character measuring.
            if (width <= maxWidth) {
                sb.append(line);
            } else {
                width = 0;
                for (int j = 0; j != line.length(); j++) {
                    char ch = line.charAt(j);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    width += charWidth;

                    // 比限宽还宽的字符独占一行，不再重试
                    if (width <= maxWidth || width == charWidth) {
                        sb.append(ch);
                    } else {
                        // On overflow a break is inserted, and j-- measures the same character
                        // again on the new line. With maxWidth 30 and characters 10 wide, "abcd"
                        // becomes "abc\nd".
                        sb.append("\n");
                        j--;
                        width = 0;
                    }
                }
            }
            // Every line gets a break, including the last one. An empty stripped text gives "\n",
            // which the step below reduces to "".
            sb.append("\n");
        }

        // 删除最后一个"\n"
        if (!strippedText.endsWith("\n")) {
            // sb 不为空，至少成员的长度为1
            sb.deleteCharAt(sb.length() - 1);
        }

        // Any spans on the input are lost, because the result is a plain String.
        tw.setText(sb.toString());
    }

    /**
     * 将两段文本连接在一起，并为后一段设置删除线
     */
    public static CharSequence concatStrikethrough(CharSequence before, CharSequence after) {
        // Concatenating with "" turns a null part into "null".
        CharSequence text = "" + before + after;
        if (text.length() > 1) {
            SpannableString ss = new SpannableString(text);
            StrikethroughSpan span = new StrikethroughSpan();
            // Strikethrough covers only the after part, starting at before.length().
            ss.setSpan(span, before.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        // Text shorter than two characters comes back as a plain String.
        return text;
    }

}
