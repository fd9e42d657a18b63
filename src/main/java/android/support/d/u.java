package android.support.d;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

@TargetApi(14)
class u {
    private static final String[] b = new String[0];
    private static String c = "TransitionManager";
    private static y d = new b();
    /**
     * Each thread has its own map, held weakly; a cleared reference means a fresh empty map.
     */
    private static ThreadLocal<WeakReference<android.support.v4.util.a_2<ViewGroup, ArrayList<y>>>> e = new ThreadLocal();
    static ArrayList<ViewGroup> a = new ArrayList();

    // Lazily creates the per-thread map of running transitions
    static android.support.v4.util.a_2<ViewGroup, ArrayList<y>> a() {
        WeakReference runningTransitionsRef = (WeakReference) e.get();
        // This recreates the map when this thread has none or its reference was cleared, dropping
        // earlier entries.
        if (runningTransitionsRef == null || runningTransitionsRef.get() == null) {
            runningTransitionsRef = new WeakReference(new android.support.v4.util.a_2());
            e.set(runningTransitionsRef);
        }
        return (android.support.v4.util.a_2) runningTransitionsRef.get();
    }

    private static void b(ViewGroup sceneRoot, y transition) {
        // A null root or transition registers nothing.
        if (!(transition == null || sceneRoot == null)) {
            a_2 listener = new a_2(transition, sceneRoot);
            sceneRoot.addOnAttachStateChangeListener(listener);
            // One listener serves both hooks and removes itself from both on the first callback.
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    private static void c(ViewGroup sceneRoot, y transition) {
        ArrayList<y> runningTransitions = (ArrayList) a().get(sceneRoot);
        if (!(runningTransitions == null || runningTransitions.size() <= 0)) {
            for (y runningTransition : runningTransitions) {
                runningTransition.a((View) sceneRoot);
            }
        }
        if (transition != null) {
            transition.a(sceneRoot, true);
        }
        m scene = m.a(sceneRoot);
        if (scene != null) {
            scene.a();
        }
    }

    public static void a(ViewGroup sceneRoot, y transition) {
        // A root already pending is ignored until its pre-draw or detach, as is any root for which
        // ag.F returns false.
        if (!a.contains(sceneRoot) && android.support.v4.view.ag.F(sceneRoot)) {
            a.add(sceneRoot);
            // A null transition falls back to the shared d; the registered object is the result of
            // h(), not the one passed in.
            y desiredTransition = transition == null ? d : transition;
            y transitionClone = desiredTransition.h();
            c(sceneRoot, transitionClone);
            // This runs after c, so c still sees the previous m.a(sceneRoot) value.
            m.a(sceneRoot, null);
            b(sceneRoot, transitionClone);
        }
    }

    private static class a_2 implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
        y a;
        ViewGroup b;

        a_2(y transition, ViewGroup sceneRoot) {
            this.a = transition;
            this.b = sceneRoot;
        }

        private void a() {
            this.b.getViewTreeObserver().removeOnPreDrawListener(this);
            this.b.removeOnAttachStateChangeListener(this);
        }

        public void onViewAttachedToWindow(View v) {
        }

        public void onViewDetachedFromWindow(View v) {
            a();
            // Clearing the pending entry lets a later a(...) call on this root be accepted again.
            u.a.remove(this.b);
            ArrayList<y> runningTransitions = (ArrayList) u.a().get(this.b);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                Iterator iterator = runningTransitions.iterator();
                while (iterator.hasNext()) {
                    ((y) iterator.next()).b(this.b);
                }
            }
            this.a.a(true);
        }

        public boolean onPreDraw() {
            // Removing the listener first makes this body run once per registration.
            a();
            u.a.remove(this.b);
            final android.support.v4.util.a_2<ViewGroup, ArrayList<y>> runningTransitions = u.a();
            ArrayList<y> currentTransitions = (ArrayList) runningTransitions.get(this.b);
            ArrayList<y> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList();
                runningTransitions.put(this.b, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // The copy is taken before this.a is added, so the loop below skips this.a.
                previousRunningTransitions = new ArrayList(currentTransitions);
            }
            currentTransitions.add(this.a);
            // Drop the transition from the running list once it ends
            this.a.a(new y.c() {
                public void a(y transition) {
                    ((ArrayList) runningTransitions.get(a_2.this.b)).remove(transition);
                }
            });
            this.a.a(this.b, false);
            if (previousRunningTransitions != null) {
                Iterator iterator = previousRunningTransitions.iterator();
                while (iterator.hasNext()) {
                    ((y) iterator.next()).b(this.b);
                }
            }
            this.a.a(this.b);
            // Returning true lets the pending frame draw.
            return true;
        }
    }
}
