/*
 * A common base for the pager pages that holds the root view each page inflates.
 */
package btc.free.get.crane.tutorial;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

public abstract class TutorialBaseItem extends Fragment {
    protected ViewGroup container;
}
