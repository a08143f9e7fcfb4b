/*
 * Picks and loads one ad for a named scene. loadAd reads the placement config stored under
 * "local_ad_config", or the embedded constant when none is stored. It decodes the config into
 * AdPlacement objects, takes the placement named after the scene and sorts its ids by priority.
 * Unless the placement is switched off or a fresh ad is already cached, it passes the ids to
 * loadNext. loadNext tries one id at a time through an AdNetwork. Its result handlers either retry
 * with the remaining ids or deliver the ad. Delivery goes into the static adCache when cacheResult
 * is set, or to the listener otherwise. Because adCache is static and keyed by scene, a preloading
 * loader fills it and a later non-caching loader for the same scene takes the ad out.
 */
package app.ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import app.prefs.PrefsStore;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.tt.download.smart.advert.bean.AdPlacement;
import com.tt.download.smart.advert.bean.Id;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AdLoader2 {
    /**
     * Static so that loadAd's cache check sees entries stored by any loader's result handler, not
     * just this instance's.
     */
    public static final @NotNull CacheHelper cacheHelper = new CacheHelper();
    /**
     * Scene name to ad; one entry per scene, so a later put for the same scene replaces the
     * earlier ad. Entries leave only when handed to a listener in loadAd or when isCached finds
     * them stale.
     */
    public static @NotNull HashMap<String, CachedAd> adCache = new HashMap<>();

    public final @NotNull String scene;
    /**
     * May be null; every error and delivery step checks it and is skipped silently when absent.
     */
    public final @Nullable AdListener2 listener;
    /**
     * True turns the loader into a preloader: a loaded ad goes into adCache instead of to the
     * listener, and loadAd stops early when a fresh ad is already cached.
     */
    public final boolean cacheResult;

    public AdLoader2(@NotNull String scene, @Nullable AdListener2 listener, boolean cacheResult) {
        this.scene = scene;
        this.listener = listener;
        this.cacheResult = cacheResult;
    }


    /**
     * Steps run in a fixed order: parse config, find the scene, check the show flag, check the
     * cache, then start a network load. Each early exit reports through listener.onError, except
     * the preloader's early return on a cached ad. Parsing exceptions never escape; they surface
     * as the "ad config is null" error.
     */
    public final void loadAd() {
        final String scene = this.scene;
        List availableConfigs = null;
        try {
            // Kept base64 encoded so it goes through the same decode path as a stored value.
            final String LOCAL_CONFIG = "eyJhZF9wbGFjZW1lbnRzIjpbeyJuYW1lIjoic3BsYXNoX3BhcmVzX2ludGVyc3RpdGlhbCIsInNob3ciOjEsImlkcyI6W3sic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoiaW50ZXJzdGl0aWFsIiwicHJpb3JpdHkiOjEsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzM3NjQ4NzE2ODEiLCJleHBpcmVkX3RpbWUiOjMwMDB9LHsic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoiaW50ZXJzdGl0aWFsIiwicHJpb3JpdHkiOjIsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzM5MjM4MzU1NDMiLCJleHBpcmVkX3RpbWUiOjMwMDB9LHsic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoiaW50ZXJzdGl0aWFsIiwicHJpb3JpdHkiOjMsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzMyNjY0NDE1NjEiLCJleHBpcmVkX3RpbWUiOjMwMDB9XX0seyJuYW1lIjoiZ3VpZGVfZG93bl9pbnRlcnN0aXRpYWwiLCJzaG93IjoxLCJpZHMiOlt7InNvdXJjZSI6ImFkbW9iIiwidHlwZSI6ImludGVyc3RpdGlhbCIsInByaW9yaXR5IjoxLCJpZCI6ImNhLWFwcC1wdWItOTgzODA2NzEyNDQ0NTA0NS80NzE5MTI0MDM0IiwiZXhwaXJlZF90aW1lIjozMDAwfSx7InNvdXJjZSI6ImFkbW9iIiwidHlwZSI6ImludGVyc3RpdGlhbCIsInByaW9yaXR5IjoyLCJpZCI6ImNhLWFwcC1wdWItOTgzODA2NzEyNDQ0NTA0NS84NDA5ODc1NDYxIiwiZXhwaXJlZF90aW1lIjozMDAwfSx7InNvdXJjZSI6ImFkbW9iIiwidHlwZSI6ImludGVyc3RpdGlhbCIsInByaW9yaXR5IjozLCJpZCI6ImNhLWFwcC1wdWItOTgzODA2NzEyNDQ0NTA0NS8yOTY1OTc3MDkzIiwiZXhwaXJlZF90aW1lIjozMDAwfV19LHsibmFtZSI6InBhcmVzX2ludGVycyIsInNob3ciOjEsImlkcyI6W3sic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoiaW50ZXJzdGl0aWFsIiwicHJpb3JpdHkiOjEsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzM5NzY4ODgwMDYiLCJleHBpcmVkX3RpbWUiOjMwMDB9LHsic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoiaW50ZXJzdGl0aWFsIiwicHJpb3JpdHkiOjIsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzE3MDU2ODQ1NTciLCJleHBpcmVkX3RpbWUiOjMwMDB9LHsic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoiaW50ZXJzdGl0aWFsIiwicHJpb3JpdHkiOjMsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzkzOTI2MDI4ODAiLCJleHBpcmVkX3RpbWUiOjMwMDB9XX0seyJuYW1lIjoiaG9tZV9wb3N0c19hZCIsInNob3ciOjEsImlkcyI6W3sic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoibmF0aXZlIiwicHJpb3JpdHkiOjEsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1Lzc1NjA5MDk3OTEiLCJleHBpcmVkX3RpbWUiOjMwMDB9LHsic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoibmF0aXZlIiwicHJpb3JpdHkiOjIsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzM0Mjk4Mjk3NjUiLCJleHBpcmVkX3RpbWUiOjMwMDB9LHsic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoibmF0aXZlIiwicHJpb3JpdHkiOjMsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzYzODMyOTYxNjkiLCJleHBpcmVkX3RpbWUiOjMwMDB9XX0seyJuYW1lIjoiZ3VpZGVfZG93bl9hZCIsInNob3ciOjEsImlkcyI6W3sic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoibmF0aXZlIiwicHJpb3JpdHkiOjEsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzM2MjE2NjQ3ODYiLCJleHBpcmVkX3RpbWUiOjMwMDB9LHsic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoibmF0aXZlIiwicHJpb3JpdHkiOjIsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzYwMDAxNTI3ODIiLCJleHBpcmVkX3RpbWUiOjMwMDB9LHsic291cmNlIjoiYWRtb2IiLCJ0eXBlIjoibmF0aXZlIiwicHJpb3JpdHkiOjMsImlkIjoiY2EtYXBwLXB1Yi05ODM4MDY3MTI0NDQ1MDQ1LzEzMjI4MDQ1MDkiLCJleHBpcmVkX3RpbWUiOjMwMDB9XX1dfQ==";
            String adPlacementStr = PrefsStore.store.decodeString("local_ad_config");
            // fall back to the bundled placements when none are stored
            if (TextUtils.isEmpty(adPlacementStr)) {
                adPlacementStr = LOCAL_CONFIG;
            }
            // A stored value that is not base64 of UTF-8 JSON with an ad_placements array throws,
            // and the catch leaves availableConfigs null.
            final byte[] decode = Base64.decode(adPlacementStr, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(LOCAL_CONFIG, Base64.NO_WRAP)");
            final String configJson = new String(decode, Charsets.UTF_8);
            final JSONObject jsonObject = new JSONObject(configJson);
            final String configStr = jsonObject.getString("ad_placements");
            final Gson gson = new Gson();
            // The TypeToken subclass keeps the element type through erasure; with a raw List, Gson
            // would build map objects and the AdPlacement cast below would throw outside the try.
            availableConfigs = (List)gson.fromJson(configStr, new AdPlacementListType().getType());
        }
        catch (Exception ignored) {
        }
        // Stays null in three cases, all reported by the same onError: parsing failed, the list is
        // empty, or no placement has the scene's name.
        AdPlacement config = null;
        if (availableConfigs != null && !availableConfigs.isEmpty()) {
            final Iterator iterator = availableConfigs.iterator();
            int index = 0;
            // -1 means no match. Example: placement names [a, b, a] with scene a end with hitIndex
            // 2.
            int hitIndex = -1;
            // the last placement named after the scene wins
            while (iterator.hasNext()) {
                final Object element = iterator.next();
                int sceneHitPosition = index++;
                // Only trips if the counter wraps past Integer.MAX_VALUE.
                if (sceneHitPosition < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (Intrinsics.areEqual(((AdPlacement)element).getName(), scene)) {
                    hitIndex = sceneHitPosition;
                }
            }
            if (hitIndex > -1) {
                config = (AdPlacement)availableConfigs.get(hitIndex);
                final ArrayList ids = config.getIds();
                if (ids != null) {
                    // Sorts the placement's own list in place, ascending. Priorities 3, 1, 2
                    // become 1, 2, 3, so loadNext tries priority 1 first. Ids with a null priority
                    // sort ahead of all others.
                    CollectionsKt.sortWith(ids, new IdPriorityComparator());
                }
            }
        }
        if (config == null) {
            final AdListener2 listener = this.listener;
            if (listener != null) {
                listener.onError("loadAd: ad config is null");
            }
            return;
        }
        final Integer show = config.getShow();
        // Only an explicit 0 disables the placement; null or any other value lets loading go on.
        if (show != null && show == 0) {
            if (this.listener != null) {
                this.listener.onError("ad close");
            }
            return;
        }
        final CacheHelper cacheHelper = AdLoader2.cacheHelper;
        // isCached also evicts a stale entry, so an entry is treated as present only while it is
        // younger than 29 minutes.
        if (cacheHelper.isCached(scene)) {
            // A preloader finds its work done and returns without any callback, leaving the ad for
            // a non-caching loader.
            if (this.cacheResult) {
                return;
            }
            final CachedAd cached = AdLoader2.adCache.get(scene);
            if (cached != null) {
                final AdListener2 currentListener = this.listener;
                if (currentListener != null) {
                    // The ad is re-pointed at this loader's listener before the listener receives
                    // it.
                    cached.resetListener(currentListener);
                    currentListener.onAdLoaded(cached);
                }
            }
            // Removed even when no listener received it, so each cached ad is handed out at most
            // once.
            AdLoader2.adCache.remove(scene);
            return;
        }
        // The ids list belongs to the placement parsed in this call, so loadNext can consume it
        // without affecting later loadAd calls, which parse again.
        this.loadNext(config.getIds(), scene);
    }

    /**
     * Consumes ids from the front, one per call. A failed load calls back into loadNext with the
     * shorter list, so the chain ends at the first success or at the empty-list error. Example:
     * with three ids where the first two fail, the list shrinks 3, 2, 1, and the third success is
     * delivered. If all three fail, a fourth call sees the empty list and reports the error.
     */
    public final void loadNext(ArrayList<Id> ids, String scene){

        if(ids == null || ids.size() == 0){
            AdListener2 listener = this.listener;
            if(listener!=null){
                listener.onError("loadNext: ad config is request null");
            }
            return;
        }
        // The id is removed before it is tried. An id missing its id string or its source is
        // skipped by recursing at once, without contacting a network.
        Id  nextId = ids.remove(0);
        if(TextUtils.isEmpty(nextId.getId())){
            loadNext(ids,scene);
            return;
        }
        if(TextUtils.isEmpty(nextId.getSource())){
            loadNext(ids,scene);
            return;
        }

        // Only the exact source "admob" picks GoogleAdNetwork; every other non-empty source goes
        // to MaxAdNetwork.
        AdNetwork network = Intrinsics.areEqual(nextId.getSource(),"admob") ? new GoogleAdNetwork(ActivityUtils.getTopActivity().getApplicationContext()):new MaxAdNetwork(ActivityUtils.getTopActivity().getApplicationContext());
        // A type other than "open", "interstitial" or "native" matches no case. Nothing is loaded,
        // no callback fires and the remaining ids are not tried.
        switch (nextId.getType()){
            case "open":{
                final Activity topActivity = ActivityUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                // The handler receives (ad, result code, message). A null ad means this id failed,
                // so the next id is tried with the same shrinking list. The result code is not
                // read, and the message must be non-null or the check throws.
                final class OpenResultHandler extends Lambda implements Function3 {
                    OpenResultHandler() {
                        super(3);
                    }

                    @Override
                    public final Object invoke(Object obj, Object obj2, Object obj3) {
                        Intrinsics.checkNotNullParameter((String) obj3, "msg");
                        if (obj == null) {
                            AdLoader2.this.loadNext(ids, scene);
                        } else {
                            AdLoader2 adLoader2 = AdLoader2.this;
                            if (adLoader2.cacheResult) {
                                AdLoader2.cacheHelper.put(scene, (CachedAd) obj);
                            } else {
                                AdListener2 adListener2 = adLoader2.listener;
                                if (adListener2 != null) {
                                    adListener2.onAdLoaded((CachedAd) obj);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                // MaxAdNetwork.loadSplash is empty, so an "open" id with a non-"admob" source
                // never reaches this handler.
                network.loadSplash(topActivity,listener,nextId,new OpenResultHandler());
                break;
            }
            case "interstitial":{
                final Activity topActivity = ActivityUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                // Same contract as the open handler: null ad retries the next id, and a loaded ad
                // is cached or delivered according to cacheResult.
                final class InterstitialResultHandler extends Lambda implements Function3 {
                    InterstitialResultHandler() {
                        super(3);
                    }

                    @Override
                    public final Object invoke(Object obj, Object obj2, Object obj3) {
                        Intrinsics.checkNotNullParameter((String) obj3, "msg");
                        if (obj == null) {
                            AdLoader2.this.loadNext(ids, scene);
                        } else {
                            AdLoader2 adLoader2 = AdLoader2.this;
                            if (adLoader2.cacheResult) {
                                AdLoader2.cacheHelper.put(scene, (CachedAd) obj);
                            } else {
                                AdListener2 adListener2 = adLoader2.listener;
                                if (adListener2 != null) {
                                    adListener2.onAdLoaded((CachedAd) obj);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                network.loadInterstitial(topActivity,listener,nextId,new InterstitialResultHandler());
                break;
            }
            case "native":{
                // Native loads stop once the ad click count is 6 or more. The remaining ids are
                // not tried.
                if(PrefsStore.adClickCount()>5){
                    // The click limit ends the whole chain with this error rather than skipping to
                    // a non-native id.
                    if(this.listener!=null){
                        this.listener.onError("app_ad_click_number is full");
                    }
                    return ;
                }
                final Activity topActivity = ActivityUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                // Same retry-or-deliver contract as the other two handlers.
                final class NativeResultHandler extends Lambda implements Function3 {
                    NativeResultHandler() {
                        super(3);
                    }

                    @Override
                    public final Object invoke(Object obj, Object obj2, Object obj3) {
                        Intrinsics.checkNotNullParameter((String) obj3, "msg");
                        if (obj == null) {
                            AdLoader2.this.loadNext(ids, scene);
                        } else {
                            AdLoader2 adLoader2 = AdLoader2.this;
                            if (adLoader2.cacheResult) {
                                AdLoader2.cacheHelper.put(scene, (CachedAd) obj);
                            } else {
                                AdListener2 adListener2 = adLoader2.listener;
                                if (adListener2 != null) {
                                    adListener2.onAdLoaded((CachedAd) obj);
                                }
                            }
                        }

                        return Unit.INSTANCE;
                    }
                }
                network.loadNative(topActivity,listener,nextId,new NativeResultHandler());
                break;
            }
        }
    }


    /**
     * Cache access is routed through here so that staleness is checked in one place.
     */
    public static final class CacheHelper {
        /**
         * Replaces any ad already stored for the scene; the replaced ad gets no destroy call here.
         */
        public final void put(@NotNull String scene, @NotNull CachedAd ad) {
            Intrinsics.checkNotNullParameter(scene, "scene");
            Intrinsics.checkNotNullParameter(ad, "ad");
            AdLoader2.adCache.put(scene, ad);
        }

        // true when a still fresh ad is cached for the scene; an outdated one is dropped
        public final boolean isCached(@NotNull String scene) {
            boolean flag = false;
            Intrinsics.checkNotNullParameter(scene, "scene");
            CachedAd cached = AdLoader2.adCache.get(scene);
            if (cached != null) {
                if (cached.isFresh()) {
                    flag = true;
                } else {
                    AdLoader2.adCache.remove(scene);
                }
            }
            return flag;
        }
    }
}
