/*
 * Draws the strike with a 1.2 stroke width and fill-and-stroke style, set after the base span
 * enables strikethrough.
 */
package app.widget.decor;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;

/**
 * 粗删除线
 */
public class ThickStrikethroughSpan extends StrikethroughSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setStrokeWidth(1.2f);
        ds.setStyle(Paint.Style.FILL_AND_STROKE);
    }
}
