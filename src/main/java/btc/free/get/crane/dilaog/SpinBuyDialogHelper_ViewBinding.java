/*
 * Connects a SpinBuyDialogHelper to the views under a given root. The constructor looks up each
 * id, stores the views in the helper's fields, and sends the seven buttons' clicks to the helper's
 * handler methods. unbind undoes all of it. The button views are also kept here, because unbind
 * still needs them after the helper's fields are cleared.
 */
package btc.free.get.crane.dilaog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class SpinBuyDialogHelper_ViewBinding<T extends SpinBuyDialogHelper> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View btnDescrBuySecret1View;
  private View btnDescrBuySecret2View;
  private View btnDescrBuySecret3View;
  private View btnDescrBuyBallancex2View;
  private View btnBuy1View;
  private View btnBuy5View;
  private View btnBuy10View;

  /**
   * Every id looked up below must be present under source, or construction fails with an error
   * that names the field from its description text.
   */
  public SpinBuyDialogHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text views and the x2 row are type-checked as they are fetched, so a view of another
    // class fails here.
    target.tvDescrBuy1 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuy1, "field 'tvDescrBuy1'", TextView.class);
    target.tvDescrBuy5 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuy5, "field 'tvDescrBuy5'", TextView.class);
    target.tvDescrBuy10 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuy10, "field 'tvDescrBuy10'", TextView.class);
    target.tvDescrBuySecret1 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret1, "field 'tvDescrBuySecret1'", TextView.class);
    target.tvDescrBuySecret1Opened = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret1Opened, "field 'tvDescrBuySecret1Opened'", TextView.class);
    target.tvDescrBuySecret2 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret2, "field 'tvDescrBuySecret2'", TextView.class);
    target.tvDescrBuySecret2Opened = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret2Opened, "field 'tvDescrBuySecret2Opened'", TextView.class);
    target.tvDescrBuySecret3 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret3, "field 'tvDescrBuySecret3'", TextView.class);
    target.tvDescrBuySecret3Opened = Utils.findRequiredViewAsType(source, R.id.tvDescrBuySecret3Opened, "field 'tvDescrBuySecret3Opened'", TextView.class);
    target.tvDescrBuyBallancex2Opened = Utils.findRequiredViewAsType(source, R.id.tvDescrBuyBallancex2Opened, "field 'tvDescrBuyBallancex2Opened'", TextView.class);
    target.tvDescrBuyBallancex2 = Utils.findRequiredViewAsType(source, R.id.tvDescrBuyBallancex2, "field 'tvDescrBuyBallancex2'", TextView.class);
    target.llBuyBallancex2 = Utils.findRequiredViewAsType(source, R.id.llBuyBallancex2, "field 'llBuyBallancex2'", LinearLayout.class);
    // x2Line is kept as a plain View, so any view class is accepted.
    target.x2Line = Utils.findRequiredView(source, R.id.x2Line, "field 'x2Line'");
    // Each button view is fetched once, then cast for the field and used for the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.btnDescrBuySecret1, "field 'btnDescrBuySecret1' and method 'onBuySecret1'");
    target.btnDescrBuySecret1 = Utils.castView(view, R.id.btnDescrBuySecret1, "field 'btnDescrBuySecret1'", Button.class);
    btnDescrBuySecret1View = view;
    // The debouncing listener drops further taps until a reset posted to the view has run, so a
    // quick double tap calls the handler once. This holds for all seven buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each listener holds the helper until
        // unbind removes the listener.
        target.onBuySecret1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDescrBuySecret2, "field 'btnDescrBuySecret2' and method 'onBuySecret2'");
    target.btnDescrBuySecret2 = Utils.castView(view, R.id.btnDescrBuySecret2, "field 'btnDescrBuySecret2'", Button.class);
    btnDescrBuySecret2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuySecret2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDescrBuySecret3, "field 'btnDescrBuySecret3' and method 'onBuySecret3'");
    target.btnDescrBuySecret3 = Utils.castView(view, R.id.btnDescrBuySecret3, "field 'btnDescrBuySecret3'", Button.class);
    btnDescrBuySecret3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuySecret3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDescrBuyBallancex2, "field 'btnDescrBuyBallancex2' and method 'onBuy_X2_Click'");
    target.btnDescrBuyBallancex2 = Utils.castView(view, R.id.btnDescrBuyBallancex2, "field 'btnDescrBuyBallancex2'", Button.class);
    btnDescrBuyBallancex2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy_X2_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuy1, "field 'btnBuy1' and method 'onBuy_1_Click'");
    target.btnBuy1 = Utils.castView(view, R.id.btnBuy1, "field 'btnBuy1'", Button.class);
    btnBuy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy_1_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuy5, "field 'btnBuy5' and method 'onBuy_5_Click'");
    target.btnBuy5 = Utils.castView(view, R.id.btnBuy5, "field 'btnBuy5'", Button.class);
    btnBuy5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy_5_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuy10, "field 'btnBuy10' and method 'onBuy_10_Click'");
    target.btnBuy10 = Utils.castView(view, R.id.btnBuy10, "field 'btnBuy10'", Button.class);
    btnBuy10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy_10_Click();
      }
    });
  }

  /**
   * Call once. Afterwards the helper refers to no view, and no view refers back to the helper.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the helper's fields lets the views be collected while the helper lives on.
    target.tvDescrBuy1 = null;
    target.tvDescrBuy5 = null;
    target.tvDescrBuy10 = null;
    target.tvDescrBuySecret1 = null;
    target.tvDescrBuySecret1Opened = null;
    target.tvDescrBuySecret2 = null;
    target.tvDescrBuySecret2Opened = null;
    target.tvDescrBuySecret3 = null;
    target.tvDescrBuySecret3Opened = null;
    target.tvDescrBuyBallancex2Opened = null;
    target.tvDescrBuyBallancex2 = null;
    target.llBuyBallancex2 = null;
    target.x2Line = null;
    target.btnDescrBuySecret1 = null;
    target.btnDescrBuySecret2 = null;
    target.btnDescrBuySecret3 = null;
    target.btnDescrBuyBallancex2 = null;
    target.btnBuy1 = null;
    target.btnBuy5 = null;
    target.btnBuy10 = null;

    // The listeners are removed through the views kept here, because the helper's button fields
    // are already null.
    btnDescrBuySecret1View.setOnClickListener(null);
    btnDescrBuySecret1View = null;
    btnDescrBuySecret2View.setOnClickListener(null);
    btnDescrBuySecret2View = null;
    btnDescrBuySecret3View.setOnClickListener(null);
    btnDescrBuySecret3View = null;
    btnDescrBuyBallancex2View.setOnClickListener(null);
    btnDescrBuyBallancex2View = null;
    btnBuy1View.setOnClickListener(null);
    btnBuy1View = null;
    btnBuy5View.setOnClickListener(null);
    btnBuy5View = null;
    btnBuy10View.setOnClickListener(null);
    btnBuy10View = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
