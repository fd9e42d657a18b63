/*
 * Wires RouletteActivity's view fields and two click handlers to views found under a source view,
 * after the BaseActivity_ViewBinding constructor has run with the same target and source. Each
 * lookup by id fails at once if the view is missing or of the wrong type. The btnBuy and abBack
 * views are also kept in this binding's own fields, so their listeners stay reachable from it.
 */
package btc.free.get.crane.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import btc.free.get.crane.view.IndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import free.monero.R;

public class RouletteActivity_ViewBinding<T extends RouletteActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the btnBuy view beside the target's field so this binding keeps a reference to the view
   * whose listener it set.
   */
  private View viewBtnBuy;

  private View viewAbBack;

  public RouletteActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // The view is found once and then cast, not fetched with findRequiredViewAsType, because the
    // same object is needed both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'btnBuyClick'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap calls btnBuyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBuyClick();
      }
    });
    target.abCurBet = Utils.findRequiredViewAsType(source, R.id.abCurBet, "field 'abCurBet'", TextView.class);
    target.abName = Utils.findRequiredViewAsType(source, R.id.abName, "field 'abName'", TextView.class);
    target.rouletteView = Utils.findRequiredViewAsType(source, R.id.rouletteView, "field 'rouletteView'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.btnSpin = Utils.findRequiredViewAsType(source, R.id.btnSpin, "field 'btnSpin'", Button.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'textSwitcher'", TextSwitcher.class);
    target.energySwitcher = Utils.findRequiredViewAsType(source, R.id.energy_switcher, "field 'energySwitcher'", TextSwitcher.class);
    // The target has no abBack field here, so only the click handler is bound and the view is kept
    // only in viewAbBack.
    view = Utils.findRequiredView(source, R.id.abBack, "method 'abBackClick'");
    viewAbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.abBackClick();
      }
    });
  }
}
