/*
 * Sends a lock or unlock request for one pile through ShareApiImpl, wrapping the caller's
 * TextCallback in a ContentCallback.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.TextCallback;
import com.jalrivia.dz.net.impl.ShareApiImpl;
import com.jalrivia.dz.net.ChargerLockApi;

public class ContentLoader {

    private ChargerLockApi api = null;

    public ContentLoader() {
        api = new ShareApiImpl();
    }

    public void load(String pileId, Context context,
                     TextCallback textCallback, boolean isLock) {
        ContentCallback contentCallback = new ContentCallback(this, true, context, textCallback);
        // When isLock is true the pile with this id is locked; when false it is unlocked. Both
        // paths share the same callback.
        if (isLock)
            api.lockCharger(contentCallback, pileId);
        else
            api.unlockCharger(contentCallback, pileId);
    }

}
