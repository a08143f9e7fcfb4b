package referrer;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.prefs.PrefsStore;

/**
 * Stores the install referrer under "hasRef" once the referrer service answers OK, then ends the
 * connection. On any other answer nothing is stored, so the next start asks again.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public ReferrerStateListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            PrefsStore.store.encode("hasRef", client.getInstallReferrer().getInstallReferrer());
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
