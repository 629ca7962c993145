package unnamed;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdRequestController2 {
   private static final int FLAG_8 = 8;
   private final String positionId;
   private final AdPositionController adManager;
   public String slotId;
   private boolean bidEnabled;
   private int retryCount;
   private AdRequestChain adChain;
   private AdLoader activeLoader = null;
   private String adUnitId;
   private SdkInfo adCache2;
   private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

   public synchronized void loadAd(String requestSlotId) {
      long startTime = System.currentTimeMillis();
      ScheduleConfig entry = this.getEntry(requestSlotId);
      boolean running = entry.isRunning();
      int entryRetryCount = entry.getRetryCount();
      int entryPriority = entry.getPriority();
      int entryMaxSize = entry.getMaxSize();
      String entryName = entry.getName();
      AdPositionConfig adInfo = entry.getListener();
      int width = adInfo.getWidth();
      boolean selected = adInfo.isSelected();
      String label = adInfo.getLabel2();
      adInfo.setKey2(this.adManager.getRecordId());
      boolean loaded;
      if (!running) {
         AdLoader loader = this.getCurrentLoader();
         long expiresAt = adInfo.getExpiresAt();
         long uptimeMillis = SystemClock.uptimeMillis();
         AdLoader cachedLoader = this.activeLoader;
         if (cachedLoader != null && cachedLoader.i1IIiIliiI().equals(requestSlotId)
               && (loader == null || loader.il1l1lili() < this.activeLoader.il1l1lili())) {
            loader = this.activeLoader;
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI());
         }

         if (loader != null) {
            AdPositionConfig resultInfo;
            if (loader.ii1IilI() && !loader.i1IIiIliiI().equals(requestSlotId)) {
               StringDecoder.decode(new byte[]{},
                     new byte[]{});
               LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                     StringDecoder.decode(new byte[]{},
                     new byte[]{}));
               if (this.isPaused()) {
                  adInfo.setUserName(adInfo.getSuffix());
                  adInfo.setHost(adInfo.getTitle());
                  adInfo.setDefaultEcpmB(adInfo.getScore2());
                  adInfo.setTitle2(adInfo.getCode());
                  adInfo.setLocalTimeMillis(SystemClock.elapsedRealtime() - this.adCache2.getExpireTime());
               }
               resultInfo = adInfo;
            } else {
               resultInfo = loader.ii1lI();
               resultInfo.setMimeType(loader.i1ii1iI());
               if (this.isPaused()) {
                  resultInfo.setUserName(loader.i1ii1iI());
                  resultInfo.setHost(loader.Il1lI().II1l1Ilii());
                  resultInfo.setDefaultEcpmB(loader.il1l1lili());
                  resultInfo.setTitle2(loader.ii1lI().getCode());
                  resultInfo.setLocalTimeMillis(loader.llli() - this.adCache2.getExpireTime());
               }
            }

            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + resultInfo.getSuffix()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + resultInfo.getAdSource() + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + resultInfo.getScore2());
            this.recordLoadStatus(resultInfo, this.getStats());
            if (this.isPaused()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
               resultInfo.setStgName(this.adCache2.getStgName());
               resultInfo.setStgId(this.adCache2.getStgId());
               resultInfo.setStgType(this.adCache2.getStgType());
               resultInfo.setStgCount(this.adCache2.getStgCount());
            } else if (this.isClosed()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isPreferredMode()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isFlag256Set()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isShown()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isRequestBlocked()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (loader.IlI1Illl() != null) {
               resultInfo.setIndex(loader.IlI1Illl().hashCode());
            }

            resultInfo.setForced(adInfo.isForced());
            resultInfo.setPriority(entryRetryCount);
            resultInfo.setSize(entryPriority);
            resultInfo.setLevel2(entryMaxSize);
            resultInfo.setDescription2(entryName);
            resultInfo.setWidth(width);
            resultInfo.setSelected(selected);
            resultInfo.setLabel2(label);
            long lastModified = entry.getLastModified();
            long loadDuration = uptimeMillis - lastModified;
            // fall back to the current uptime when the measured duration is not positive
            if (loadDuration <= 0L) {
               loadDuration = SystemClock.uptimeMillis() - lastModified;
            }

            this.adManager.setTimestamp(loadDuration);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + resultInfo.getSuffix()
                  + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + loadDuration);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            ReportUploader.reportDetailed(resultInfo, lastModified, uptimeMillis, loadDuration);
            entry.setRunning(true);
            if (entry.isEnabled()) {
               entry.setEnabled(false);
               this.adManager.cacheAds(this.adChain);
            }

            AdPositionConfig loaderInfo = loader.ii1lI();
            BidRecordCache.getInstance()
                  .putRecord(true, loaderInfo.getPositionId(), loader.iIl1(), loaderInfo.getAdSource(), loader.i1ii1iI(), loader.IlililI(),
                  loaderInfo.getSourceType(), loaderInfo.getTitle(), false, System.currentTimeMillis());
         } else {
            this.recordLoadStatus(adInfo, this.getStats());
            if (this.isPaused()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isClosed()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isPreferredMode()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isFlag256Set()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isShown()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isRequestBlocked()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            adInfo.setIndex(this.hashCode());
            adInfo.setPriority(entryRetryCount);
            adInfo.setSize(entryPriority);
            adInfo.setLevel2(entryMaxSize);
            adInfo.setDescription2(entryName);
            adInfo.setCacheTimeMillis(SystemClock.uptimeMillis());
            ReportUploader.reportDetailed(adInfo, expiresAt, uptimeMillis, adInfo.getRemaining());
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                  + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + adInfo.getRemaining());
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.adManager.setTimestamp(adInfo.getRemaining());
            entry.setRunning(true);
            if (entry.isEnabled()) {
               entry.setEnabled(false);
               this.adManager.cacheAds(this.adChain);
            }
         }
         loaded = true;
      } else {
         LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
               new byte[]{}) + this.positionId,
               StringDecoder.decode(new byte[]{}, new byte[]{}));
         loaded = false;
      }

      this.dispatchAd(this.slotId);
      if (loaded) {
         this.dispatchLoad(null);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429829L) {
         System.out.println(elapsed
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getRequestCount() {
      long startTime = System.currentTimeMillis();
      String count = String.valueOf(this.retryCount);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429829L) {
         System.out.println(elapsed
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return count;
   }

   public String getCacheKey() {
      long startTime = System.currentTimeMillis();
      String adUnitId = this.adUnitId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429829L) {
         System.out.println(elapsed
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adUnitId;
   }
}
