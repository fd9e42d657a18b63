/*
 * Connects SettingsActivity's view fields and handler methods to views under a source view, and
 * undoes this in unbind. The constructor looks up each id and assigns the field on the target. For
 * the six views that get handlers it also keeps a private reference, so unbind can remove their
 * listeners later. unbind nulls the target's fields, clears those listeners and then drops the
 * target, so the binding can be undone only once.
 */
package btc.free.get.crane.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each view that gets a listener is kept in one of these six fields; views bound only as fields
   * are not kept here.
   */
  private View viewAbBack;

  private View viewIvCopy;

  private View viewCbNotify;

  private View viewLlPrivacy;

  private View viewLlOurSite;

  private View viewIvShare;

  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvRefCode = Utils.findRequiredViewAsType(source, R.id.tvRefCode, "field 'tvRefCode'", TextView.class);
    // abBack is both a field and a click target, so it is found once and cast for the field.
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onBackClicked'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    viewAbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivCopy' and method 'onCopyRefCode'");
    target.ivCopy = Utils.castView(view, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    viewIvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopyRefCode();
      }
    });
    // cbNotify gets a checked-change listener, not a click listener. onNotifyCheckedChanged
    // therefore runs on every state change, including setChecked from code.
    view = Utils.findRequiredView(source, R.id.cbNotify, "field 'cbNotify' and method 'onNotifyCheckedChanged'");
    target.cbNotify = Utils.castView(view, R.id.cbNotify, "field 'cbNotify'", CheckBox.class);
    viewCbNotify = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onNotifyCheckedChanged();
      }
    });
    target.cbAnonStat = Utils.findRequiredViewAsType(source, R.id.cbAnonStat, "field 'cbAnonStat'", CheckBox.class);
    target.ivPrivacy = Utils.findRequiredViewAsType(source, R.id.ivPrivacy, "field 'ivPrivacy'", ImageView.class);
    target.ivSite = Utils.findRequiredViewAsType(source, R.id.ivSite, "field 'ivSite'", ImageView.class);
    // vMargin is typed as a plain View, so it is assigned without a cast.
    target.vMargin = Utils.findRequiredView(source, R.id.vMargin, "field 'vMargin'");
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    // llPrivacy, llOurSite and ivShare have no field on the target; only their click handlers are
    // bound.
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onPrivacyClick'");
    viewLlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOurSite, "method 'onOurSiteClick'");
    viewLlOurSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOurSiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'shareClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than failing later on the views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the activity's references to the views bound above.
    target.tvRefCode = null;
    target.abBack = null;
    target.ivCopy = null;
    target.cbNotify = null;
    target.cbAnonStat = null;
    target.ivPrivacy = null;
    target.ivSite = null;
    target.vMargin = null;
    target.ivTop = null;

    viewAbBack.setOnClickListener(null);
    viewAbBack = null;
    viewIvCopy.setOnClickListener(null);
    viewIvCopy = null;
    ((CompoundButton) viewCbNotify).setOnCheckedChangeListener(null);
    viewCbNotify = null;
    viewLlPrivacy.setOnClickListener(null);
    viewLlPrivacy = null;
    viewLlOurSite.setOnClickListener(null);
    viewLlOurSite = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;

    // Marks the binding as cleared; any later unbind call throws.
    this.target = null;
  }
}
