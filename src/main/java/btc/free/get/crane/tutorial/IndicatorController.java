/*
 * Moves an onboarding page indicator and recolors the screen while the pager scrolls. The
 * constructor binds indicator and vDots from the given root view and keeps that root.
 * updateIndicator is then called on every scroll step with the page index and the fraction toward
 * the next page. It shifts the indicator sideways and blends one background color, which tints the
 * dots and fills the root.
 */
package btc.free.get.crane.tutorial;

import android.view.View;
import android.widget.FrameLayout;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.CommonUtils;
import btc.free.get.crane.helper.DisplayUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import free.monero.R;

public class IndicatorController {
    @BindView(R.id.indicator)
    public View indicator;

    @BindView(R.id.vDots)
    public View vDots;

    public View rootView;

    /**
     * The five page colors are read once, when the class loads, so App's context must be ready
     * before this class is first used.
     */
    private final static int backColor1 = App.getAppContext().getResources().getColor(R.color.onboadingback_1);
    private final static int backColor2 = App.getAppContext().getResources().getColor(R.color.onboadingback_2);
    private final static int backColor3 = App.getAppContext().getResources().getColor(R.color.onboadingback_3);
    private final static int backColor4 = App.getAppContext().getResources().getColor(R.color.onboadingback_4);
    private final static int backColor5 = App.getAppContext().getResources().getColor(R.color.onboadingback_5);

    public IndicatorController(View root) {
        ButterKnife.bind(this, root);
        rootView = root;
    }

    public void updateIndicator(float offset, int position) {
        int bColor;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        // Each page step is 18 dp wide: position 1 with offset 0.5 gives a left margin of 1.5
        // times the pixel value of 18 dp.
        params.leftMargin = (int) ((position + offset) * DisplayUtils.dpToPx(18.0F));
        indicator.requestLayout();
        // blend the background between the colors of the current and the next page
        switch (position) {
            case 0:
                bColor = DisplayUtils.blendColors(backColor1, backColor2, offset);
                break;
            case 1:
                bColor = DisplayUtils.blendColors(backColor2, backColor3, offset);
                break;
            case 2:
                bColor = DisplayUtils.blendColors(backColor3, backColor4, offset);
                break;
            // Any position of 3 or more blends the fourth and fifth colors.
            default:
                bColor = DisplayUtils.blendColors(backColor4, backColor5, offset);
        }
        CommonUtils.tintBackground(vDots, bColor);
        rootView.setBackgroundColor(bColor);
    }
}
