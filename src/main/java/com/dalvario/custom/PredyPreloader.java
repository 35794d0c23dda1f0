/*
 * Downloads remote resources into the prefetch cache for one business name and reports each
 * outcome through a callback. It is enabled only when the configured business-name list contains
 * that name. preload deduplicates in-flight downloads by URL through a list shared by all
 * instances. preloadJSON downloads a manifest first, then preloads every bin and image it names
 * and reports success only after all of them succeed. While mReady is false, requests go to static
 * pending lists instead of running.
 */
package com.dalvario.custom;

import android.content.Context;

import androidx.annotation.Keep;

import app.json.tokens.PredyConfigs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalvario.PredyRequest;
import com.lorvodex.prefetch.external.XyLottiePrefetchApi;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@Keep
public class PredyPreloader {
  private static final List<String> mLoadingUrls = Collections.synchronizedList(new ArrayList<String>());
  private static List<PredyPreloaderRequest> mPendingRequests = Collections.synchronizedList(new ArrayList<PredyPreloaderRequest>());
  /**
   * A plain list, so additions are guarded by locking on the class.
   */
  private static List<PredyPreloaderRequest> mPendingJSONS = new ArrayList<PredyPreloaderRequest>();

  private boolean mDisabled = true;
  private boolean debug = false;
  private boolean mReady;

  public PredyPreloader(Context context, String bizName) {
    ArrayList<String> nms = (ArrayList<String>) PredyConfigs.preloaderBizNames.getValue();
    Objects.toString(nms);
    mReady = false;
    // debug starts false, so only the configured name list enables preloading.
    if (nms.contains(bizName) || debug) {
      mDisabled = false;
      PredyRequest.initialize(context, new MmkvInitCallback());
    }
  }

  private void callCabllback(String url, PredyPreloaderCallback callback, PreloadStatus status) {
    Objects.toString(status);
    if (callback != null) {
      // success is true only for the success status, and a null URL is reported as the string
      // "null".
      callback.onRequestEnded(status == PreloadStatus.success, url == null ? "null" : url, status);
    }
  }

  private void preloadJSONInternal(PredyPreloaderRequest req) {
    String url = req.url;
    File file = XyLottiePrefetchApi.INSTANCE.getCache(url);
    if (file == null || !file.exists()) {
      callCabllback(url, req.callback, PreloadStatus.error);
      return;
    }
    try (FileReader reader = new FileReader(file)) {
      JsonElement jsonElement = new JsonParser().parse(reader);
      if (!jsonElement.isJsonObject()) {
        callCabllback(url, req.callback, PreloadStatus.error);
        return;
      }
      JsonObject jsonObject = jsonElement.getAsJsonObject();
      // A missing "type" key or a missing "bins" or "images" array raises a NullPointerException
      // that the catch turns into an error status.
      String type = jsonObject.get("type").getAsString();
      ArrayList<String> urls = new ArrayList<>();
      if (type.equals("predy")) {
        for (JsonElement jsonElement1 : jsonObject.getAsJsonArray("bins")) {
          if (jsonElement1.isJsonObject()) {
            urls.add(jsonElement1.getAsJsonObject().get("url").getAsString());
          }
        }
        for (JsonElement jsonElement1 : jsonObject.getAsJsonArray("images")) {
          if (jsonElement1.isJsonObject()) {
            JsonObject obj = jsonElement1.getAsJsonObject();
            // With compressed textures requested, an image having "compressed" but no "astc" adds
            // no URL and does not fall back to webp or url.
            if (req.useCompressedTexture && obj.has("compressed")) {
              JsonObject compObj = obj.get("compressed").getAsJsonObject();
              if (compObj.has("astc")) {
                urls.add(compObj.get("astc").getAsString());
              }
            } else if (obj.has("webp")) {
              urls.add(obj.get("webp").getAsString());
            } else if (obj.has("url")) {
              urls.add(obj.get("url").getAsString());
            }
          }
        }
        if (urls.isEmpty()) {
          callCabllback(url, req.callback, PreloadStatus.success);
        } else {
          int total = urls.size();
          // A one-element array lets the inner callback update the count; -1 marks that a failure
          // was already reported, so later results are ignored.
          int[] completed = {0};
          // Reports success once every referenced resource has been preloaded.
          PredyPreloaderCallback callback = new PredyPreloaderCallback() {
            @Override
            public final void onRequestEnded(boolean success, String url, PreloadStatus status) {
              PredyPreloaderRequest request = req;
              if (!success) {
                // Only the first failure is reported, carrying the failed resource's URL and
                // status. A resource that is already downloading comes back as loading, which is
                // not success.
                if (completed[0] >= 0) {
                  completed[0] = -1;
                  callCabllback(url, request.callback, status);
                }
              } else if (completed[0] >= 0) {
                completed[0]++;
                // With three resources, the third success reports success under the manifest URL.
                if (completed[0] == total) {
                  callCabllback(request.url, request.callback, PreloadStatus.success);
                }
              }
            }
          };
          for (String s : urls) {
            preload(s, req.expireTime, callback);
          }
        }
      } else {
        callCabllback(url, req.callback, PreloadStatus.success);
      }
    } catch (Exception e) {
      callCabllback(url, req.callback, PreloadStatus.error);
    }
  }

  public boolean isPreloaded(String url) {
    return XyLottiePrefetchApi.INSTANCE.getCache(url) != null;
  }

  public void preload(String url, long expireTime, PredyPreloaderCallback callback) {
    // expireTime arrives in seconds since the epoch and is compared in milliseconds; a time at or
    // before now reports expired.
    expireTime *= 1000L;
    if (mDisabled) {
      callCabllback(url, callback, PreloadStatus.no_permission);
    } else if (expireTime <= System.currentTimeMillis()) {
      callCabllback(url, callback, PreloadStatus.expired);
    } else {
      synchronized (PredyPreloader.class) {
        if (!mReady) {
          // Queued requests return without calling the callback.
          mPendingRequests.add(new PredyPreloaderRequest(url, expireTime, callback));
          return;
        }
      }

      // The check and the add share one lock so two threads cannot both start the same URL.
      synchronized (mLoadingUrls) {
        if (mLoadingUrls.contains(url)) {
          callCabllback(url, callback, PreloadStatus.loading);
          return;
        }
        mLoadingUrls.add(url);
      }

      XyLottiePrefetchApi.INSTANCE.downloadUrl(url, new PrefetchCallbackListener(new PredyPreloaderCallback() {
        @Override
        public final void onRequestEnded(boolean success, String endedUrl, PreloadStatus status) {
          // The URL is removed before the caller's callback runs, so that callback can preload the
          // same URL again.
          mLoadingUrls.remove(url);
          if (callback != null) {
            callback.onRequestEnded(success, endedUrl, status);
          }
        }
      }), expireTime);
    }
  }

  public void preloadJSON(PredyPreloaderRequest request) {
    long expireTime = 1000L * request.expireTime;
    String url = request.url;
    if (mDisabled) {
      callCabllback(url, request.callback, PreloadStatus.no_permission);
    } else if (expireTime <= System.currentTimeMillis()) {
      callCabllback(url, request.callback, PreloadStatus.expired);
    } else if (!mReady) {
      synchronized (PredyPreloader.class) {
        mPendingJSONS.add(request);
      }
    } else {
      // The original seconds value is passed because preload multiplies by 1000 itself; only after
      // the manifest downloads is it parsed.
      preload(url, request.expireTime, new PredyPreloaderCallback() {
        @Override
        public final void onRequestEnded(boolean success, String url, PreloadStatus status) {
          PredyPreloaderRequest req = request;
          if (!success) {
            callCabllback(url, req.callback, status);
          } else {
            preloadJSONInternal(req);
          }
        }
      });
    }
  }
}
