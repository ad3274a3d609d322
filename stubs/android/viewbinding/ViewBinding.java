// Stand-in for androidx's ViewBinding interface (not served): what the generated binding classes implement.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
