// Stand-in for the support library's Fragment (not served): a part of a screen that lives as long as its host activity lets it.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    AppCompatActivity host;
    View view;
    int state;
    private FragmentManager children;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public AppCompatActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    public View getView() {
        return view;
    }

    public FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(host);
            children.state = state;
        }
        return children;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityFromFragment(this, intent, requestCode);
    }

    /**
     * Only onResume, onPause and onDestroy are called here; the library also delivers onCreate,
     * onStart, onStop and onDetach, among others.
     */
    void moveTo(int newState) {
        state = newState;
        if (newState == FragmentManager.RESUMED) {
            onResume();
        }
        if (children != null) {
            children.moveTo(newState);
        }
        if (newState == FragmentManager.PAUSED) {
            onPause();
        } else if (newState == FragmentManager.DESTROYED) {
            onDestroy();
        }
    }
}
