// Stand-in for MaterialShowcaseView (deano2390, served on JitPack only, not on Maven Central)
// uk.co.deanwild.materialshowcaseview.ShowcaseTooltip: the text bubble shown next to a showcase
// target. Plain drawing: a rounded bubble holding a TextView.
package uk.co.deanwild.materialshowcaseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A builder whose setters all pass straight to one TooltipView. In this stub the view only fills a
 * white rounded rectangle below a blank strip of arrowHeight. It draws no arrow and takes no
 * position from a target, unlike the library's tooltip, which draws an arrow pointing at the
 * showcased target.
 */
public class ShowcaseTooltip {
    private final TooltipView tooltipView;

    private ShowcaseTooltip(Context context) {
        tooltipView = new TooltipView(context);
    }

    public static ShowcaseTooltip build(Context context) {
        return new ShowcaseTooltip(context);
    }

    TooltipView getView() {
        return tooltipView;
    }

    public ShowcaseTooltip text(String text) {
        tooltipView.setText(text);
        return this;
    }

    public ShowcaseTooltip corner(int corner) {
        tooltipView.setCorner(corner);
        return this;
    }

    public ShowcaseTooltip textColor(int textColor) {
        tooltipView.setTextColor(textColor);
        return this;
    }

    public ShowcaseTooltip textTypeFace(Typeface typeface) {
        tooltipView.setTextTypeFace(typeface);
        return this;
    }

    public ShowcaseTooltip arrowHeight(int arrowHeight) {
        tooltipView.setArrowHeight(arrowHeight);
        return this;
    }

    public static class TooltipView extends FrameLayout {
        private final TextView childView;
        private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int corner = 30;
        private int arrowHeight = 15;

        public TooltipView(Context context) {
            super(context);
            setWillNotDraw(false);
            childView = new TextView(context);
            childView.setTextColor(Color.BLACK);
            addView(childView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubblePaint.setColor(Color.WHITE);
            bubblePaint.setStyle(Paint.Style.FILL);
            setPadding(30, 20 + arrowHeight, 30, 30);
        }

        public void setText(String text) {
            childView.setText(Html.fromHtml(text));
        }

        public CharSequence getText() {
            return childView.getText();
        }

        public void setTextColor(int textColor) {
            childView.setTextColor(textColor);
        }

        public void setTextTypeFace(Typeface typeface) {
            childView.setTypeface(typeface);
        }

        public void setCorner(int corner) {
            this.corner = corner;
            postInvalidate();
        }

        public void setArrowHeight(int arrowHeight) {
            this.arrowHeight = arrowHeight;
            setPadding(30, 20 + arrowHeight, 30, 30);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRoundRect(new RectF(0, arrowHeight, getWidth(), getHeight()), corner, corner, bubblePaint);
        }
    }
}
