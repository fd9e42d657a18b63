/*
 * Runs the four-page onboarding flow and then hands off to the main screen. onCreate binds views,
 * tints the arrow icons and installs a pager adapter. It also adds a scroll listener that drives
 * IndicatorController and shows or hides the back, forward and done controls for each page. The
 * page fragments report back through setReferrerValid and setSwipeEnabled, which change the state
 * read by goToMain and the pager. goToMain saves the user state, marks the first launch done,
 * starts MainActivity and closes this activity.
 */
package btc.free.get.crane.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.AppPrefs;
import btc.free.get.crane.helper.DisplayUtils;
import btc.free.get.crane.helper.DrawableTintUtils;
import btc.free.get.crane.view.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

public class TutorialActivity extends AppCompatActivity {

    /**
     * Created in onCreate after binding, because it needs the bound activity_tutorial root.
     */
    private IndicatorController indicatorController;

    @BindView(R.id.viewpager)
    public CustomViewPager mViewPager;

    @BindView(R.id.activity_tutorial)
    public View activity_tutorial;

    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.tvDone)
    public TextView tvDone;

    private TutorialPagerAdapter pagerAdapter;
    private DrawableTintUtils forwardIcon;
    /**
     * Set by the referrer page on every edit and read only in goToMain, so it reflects the
     * referrer text at the moment the flow finishes.
     */
    private boolean referrerValid=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Binding must come before any use of the bound fields below; until then they are null.
        ButterKnife.bind(this);
        indicatorController = new IndicatorController(activity_tutorial);
        ivLeft.setImageDrawable(DrawableTintUtils.tint(App.getAppContext().getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp),getResources().getColor(R.color.disabled_color),getResources().getColor(R.color.white)));
        forwardIcon =  DrawableTintUtils.tint(App.getAppContext().getResources().getDrawable(R.drawable.ic_arrow_forward_black_24dp),getResources().getColor(R.color.disabled_color),getResources().getColor(R.color.white));
        ivRight.setImageDrawable(forwardIcon);
        pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive, so with four pages every fragment stays
        // created and the referrer text and checkbox state survive paging.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the left page and the fraction toward the next one, so
                // the controls switch as soon as a page starts to move rather than on selection.
                indicatorController.updateIndicator(positionOffset, position);
                // Position 3 is the last page, where the done text replaces the forward arrow, and
                // position 0 hides the back arrow. Position 1 is the only case that leaves the
                // keyboard alone.
                switch (position) {
                    case 0:
                        DisplayUtils.resetKeyboard(TutorialActivity.this);
                        tvDone.setVisibility(View.GONE);
                        ivRight.setVisibility(View.VISIBLE);
                        ivLeft.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvDone.setVisibility(View.GONE);
                        ivRight.setVisibility(View.VISIBLE);
                        ivLeft.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        DisplayUtils.resetKeyboard(TutorialActivity.this);
                        tvDone.setVisibility(View.GONE);
                        ivRight.setVisibility(View.VISIBLE);
                        ivLeft.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        DisplayUtils.resetKeyboard(TutorialActivity.this);
                        tvDone.setVisibility(View.VISIBLE);
                        ivRight.setVisibility(View.GONE);
                        ivLeft.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    public void setReferrerValid(boolean referrerValid){
        this.referrerValid=referrerValid;
    }

    public void goToMain(){
        UserState userState = App.getUserState();
        // a valid referrer code grants the starting bonus
        if (referrerValid){
            // Runs only when the last referrer text had exactly 11 characters; otherwise the user
            // state is saved back unchanged.
            userState.setBalance(AppConstants.INCOME_STEP * AppConstants.welcomeAmount);
        }
        App.setUserState(userState);
        AppPrefs.getInstance().setFirstLaunchDone();
        Intent intent = new Intent(TutorialActivity.this,MainActivity.class);
        // Calling finish() after starting MainActivity removes the tutorial from the back stack,
        // so Back from the main screen does not reopen it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA", true);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
        finish();
    }


    /**
     * Disabling both the forward arrow and swiping keeps the user on the current page; the back
     * arrow and the done text are not affected.
     */
    public void setSwipeEnabled(boolean enabled) {
        ivRight.setEnabled(enabled );
        mViewPager.setPagingEnabled(enabled);
    }

    @OnClick(R.id.tvDone)
        public void onDoneClicked(){
        goToMain();
    }

    @OnClick(R.id.ivLeft)
    public void onLeftClicked() {
        // Going back always re-enables paging, which undoes a lock set by setSwipeEnabled(false).
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1,true);
        setSwipeEnabled(true);
    }

    @OnClick(R.id.ivRight)
    public void onRightClicked() {
        // ViewPager clamps the index to the adapter range, and ivRight is hidden on the last page
        // anyway.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1,true);
    }

    /**
     * Supplies the four pages and keeps a position-to-fragment map so that each page is built at
     * most once per adapter. instantiateItem records the fragment that is actually attached, which
     * may be one the FragmentManager restored rather than the one getItem built. destroyItem then
     * drops that entry.
     */
    public static class TutorialPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<TutorialBaseItem> fragments;

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new SparseArray<>(4);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast requires every page fragment to be a TutorialBaseItem.
            TutorialBaseItem item = (TutorialBaseItem) super.instantiateItem(container, position);
            fragments.put(position, item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A fixed count; positions 0 to 3 match both the cases in getItem and the visibility
            // switch in onCreate.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment retFragment = null;
            // Any position outside 0 to 3 returns null.
            switch (position) {

                case 0:

                    if (fragments.get(0) == null) {
                        fragments.put(0, TutorialZeroItem.newInstance());
                    }
                    retFragment = fragments.get(0);
                    break;
                case 1:
                    if (fragments.get(1) == null) {
                        fragments.put(1, TutorialFirstItem.newInstance());
                    }
                    retFragment = fragments.get(1);
                    break;
                case 2:

                    if (fragments.get(2) == null) {
                        fragments.put(2, TutorialSecondItem.newInstance());
                    }
                    retFragment = fragments.get(2);
                    break;
                case 3:

                    if (fragments.get(3) == null) {
                        fragments.put(3, TutorialThirdFragment.newInstance());
                    }
                    retFragment = fragments.get(3);
                    break;
            }
            return retFragment;
        }
    }

}
