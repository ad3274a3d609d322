// Stand-in for PhotoCropper's CropParams (not served): where the picked photo goes and whether to crop and compress it.
package org.hybridsquad.android.library;

import android.content.Context;
import android.net.Uri;

public class CropParams {
    public final Context context;
    public Uri uri;
    public boolean enable;
    public boolean compress;
    public int outputX;
    public int outputY;

    public CropParams(Context context) {
        this.context = context;
        refreshUri();
    }

    public void refreshUri() {
        uri = CropHelper.generateUri();
    }
}
