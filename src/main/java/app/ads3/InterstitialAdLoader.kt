package app.ads3

import app.ads2.AdListener2
import app.ads2.AdLoader2
import app.ads2.CachedAd
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

// Resumes with true when an interstitial was loaded and stored in loadedAd
suspend fun loadInterstitial(fragment: HomeFragment, loadedAd: Ref.ObjectRef<CachedAd>, onClose: () -> Unit): Boolean = suspendCancellableCoroutine {
    // A null activity starts no load and resumes with false at once; otherwise the listener below
    // resumes the coroutine.
    if (fragment.activity != null)
        AdLoader2("pares_inters", object : AdListener2() {
            override fun onAdLoaded(ad: CachedAd) {
                // An ad that arrives while the fragment is paused goes back into the cache under
                // the same key and the caller gets false, so it can be reused later.
                if (fragment.paused) {
                    AdLoader2.cacheHelper.put("pares_inters", ad)
                    it.resume(false)
                    return
                }
                loadedAd.element = ad
                it.resume(true)
            }

            override fun onError(error: String) {
                it.resume(false)
            }

            // Both a closed ad and one that could not show end in onClose, so the caller's close
            // handling runs for either callback.
            override fun onAdClose() {
                onClose()
            }

            override fun onAdShowFailed() {
                onClose()
            }
        }, false).loadAd()
    else it.resume(false)
}
