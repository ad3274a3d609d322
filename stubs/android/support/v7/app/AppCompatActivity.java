// Stand-in for the support library's AppCompatActivity (not served): an Activity that drives its support fragments' lifecycle and results.
package android.support.v7.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class AppCompatActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);
    private final ArrayList<Fragment> requesters = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (!requesters.contains(fragment)) {
            requesters.add(fragment);
        }
        // The library throws IllegalArgumentException when requestCode uses bits above the lower
        // 16; here the mask drops them.
        startActivityForResult(intent, ((requesters.indexOf(fragment) + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index >= 0) {
            requesters.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(FragmentManager.PAUSED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(FragmentManager.DESTROYED);
        super.onDestroy();
    }
}
