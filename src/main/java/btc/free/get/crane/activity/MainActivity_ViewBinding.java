/*
 * Connects MainActivity's view fields and click handlers to the inflated layout using Butter
 * Knife's internal helpers. Each required view is looked up by id, cast to the field's type and
 * assigned to the target. Views with a click handler are also kept in private fields and get a
 * DebouncingOnClickListener that forwards the click to the matching MainActivity method. The cover
 * images route to onGetReward1 and onGetReward2, and the counter containers route to onCover1Click
 * and onCover2Click. The base binding runs first through super.
 */
package btc.free.get.crane.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * References to each view that received a click listener here, held apart from the target's
   * fields.
   */
  private View offersButtonView;

  private View shareButtonView;

  private View dollarButtonView;

  private View cover1View;

  private View counter1Container;

  private View cover2View;

  private View counter2Container;

  private View menuButtonView;

  public MainActivity_ViewBinding(final T target, View source) {
    super(target, source);
    View view;
    // findRequiredView fails with the given description if the id is not in the layout. A layout
    // missing any of these ids therefore breaks binding when the activity starts.
    view = Utils.findRequiredView(source, R.id.abOffers, "field 'abOffers' and method 'onOffersClick'");
    target.abOffers = Utils.castView(view, R.id.abOffers, "field 'abOffers'", ImageView.class);
    offersButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. This
    // keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.abShare, "field 'abShare' and method 'shareClicked'");
    target.abShare = Utils.castView(view, R.id.abShare, "field 'abShare'", ImageView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.abDollar, "field 'abDollar' and method 'onPayoutClick'");
    target.abDollar = Utils.castView(view, R.id.abDollar, "field 'abDollar'", ImageView.class);
    dollarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayoutClick();
      }
    });
    // The cover image starts a reward flow. It is the view that MainActivity disables while
    // offline.
    view = Utils.findRequiredView(source, R.id.ivCover1, "field 'ivCover1' and method 'onGetReward1'");
    target.ivCover1 = Utils.castView(view, R.id.ivCover1, "field 'ivCover1'", ImageView.class);
    cover1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetReward1();
      }
    });
    target.tvCounter1 = Utils.findRequiredViewAsType(source, R.id.tvCounter1, "field 'tvCounter1'", TextView.class);
    // The container is stored as a plain View, matching the field's type in MainActivity, so no
    // cast is needed.
    view = Utils.findRequiredView(source, R.id.llCounter1, "field 'llCounter1' and method 'onCover1Click'");
    target.llCounter1 = view;
    counter1Container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCover1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCover2, "field 'ivCover2' and method 'onGetReward2'");
    target.ivCover2 = Utils.castView(view, R.id.ivCover2, "field 'ivCover2'", ImageView.class);
    cover2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetReward2();
      }
    });
    target.tvCounter2 = Utils.findRequiredViewAsType(source, R.id.tvCounter2, "field 'tvCounter2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCounter2, "field 'llCounter2' and method 'onCover2Click'");
    target.llCounter2 = view;
    counter2Container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCover2Click();
      }
    });
    // The switchers and the content container have no click handlers, so they are only looked up
    // and assigned.
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'textSwitcher'", TextSwitcher.class);
    target.energySwitcher = Utils.findRequiredViewAsType(source, R.id.energy_switcher, "field 'energySwitcher'", TextSwitcher.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // vMargin is a plain View whose height MainActivity sets to the status bar height.
    target.vMargin = Utils.findRequiredView(source, R.id.vMargin, "field 'vMargin'");
    view = Utils.findRequiredView(source, R.id.abMenu, "field 'abMenu' and method 'onMenuClicked'");
    target.abMenu = Utils.castView(view, R.id.abMenu, "field 'abMenu'", ImageView.class);
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    target.ivCounter1 = Utils.findRequiredViewAsType(source, R.id.ivCounter1, "field 'ivCounter1'", ImageView.class);
    target.ivCounter2 = Utils.findRequiredViewAsType(source, R.id.ivCounter2, "field 'ivCounter2'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
  }
}
