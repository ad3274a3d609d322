// Stand-in for the support library's FragmentManager (not served): the fragments of one activity or parent fragment, moved through its lifecycle.
package android.support.v4.app;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public static final int PAUSED = 0, RESUMED = 1, DESTROYED = 2;
    private final AppCompatActivity host;
    private final ArrayList<Fragment> added = new ArrayList<>();
    int state;

    public FragmentManager(AppCompatActivity host) {
        this.host = host;
    }

    /**
     * The library adds fragments through beginTransaction() and commit(); this adds and creates
     * the view at once.
     */
    void add(ViewGroup container, Fragment fragment) {
        fragment.host = host;
        added.add(fragment);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        container.addView(fragment.view);
        if (state == RESUMED) {
            fragment.moveTo(RESUMED);
        }
    }

    public void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : added) {
            fragment.moveTo(newState);
        }
    }
}
