/*
 * Holds one ad-related record: price, placement id, app key, expiry time, app name, and two
 * integers that have getters only. equals and hashCode cover price, expireTime, appKey,
 * placementId and appName, in that order. stgType and stgCount are left out, so records that
 * differ only in those two are equal and hash alike. Apart from the two plain getters, each method
 * reads the clock before and after its work and prints the difference, plus a StringDecoder.decode
 * result, only when the difference exceeds the fixed constant. All string fields accept null and
 * are compared null-safely.
 */
package unnamed;

public class SdkInfo {
    /**
     * Compared with Double.compare in equals and hashed by its raw bits, so NaN equals NaN while
     * 0.0 and -0.0 differ.
     */
    private double price;
    private String placementId;
    private String appKey;
    private long expireTime;
    private String appName;
    /**
     * stgType and stgCount have no setters in this class and are not used in equals, hashCode or
     * toString.
     */
    private int stgType;
    private int stgCount;

    public int getStgType() {
        return stgType;
    }

    public int getStgCount() {
        return stgCount;
    }

    /**
     * Returns the stored value, null included. The timing wrapper does not change the result.
     */
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String value = appKey;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getPrice() {
        long startTime = System.currentTimeMillis();
        double value = price;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No validation: any double, including NaN or a negative value, is stored as given.
     */
    public void setPrice(double price) {
        long startTime = System.currentTimeMillis();
        this.price = price;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks stop at the first mismatch, in this order: identity, type, canEqual, price,
     * expireTime, then the three strings. Each exit first runs the same timing check as the
     * accessors.
     */
    @Override
    public boolean equals(Object obj) {
        long startTime = System.currentTimeMillis();
        if (obj == this) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711010429839L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(obj instanceof SdkInfo)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711010429839L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            SdkInfo other = (SdkInfo) obj;
            // Asks the other object rather than this one. A subclass that overrides canEqual to
            // reject plain SdkInfo therefore keeps equals symmetric in both directions.
            if (!other.canEqual(this)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1711010429839L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(this.getPrice(), other.getPrice()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1711010429839L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (this.getExpireTime() != other.getExpireTime()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1711010429839L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // Null-safe: two null app keys match, but one null and one non-null do not. The
                // same pattern repeats for placementId and appName.
                Object this$appKey = this.getAppKey();
                Object other$appKey = other.getAppKey();
                if (this$appKey == null) {
                    if (other$appKey != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1711010429839L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$appKey.equals(other$appKey)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1711010429839L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                Object this$placementId = this.getPlacementId();
                Object other$placementId = other.getPlacementId();
                if (this$placementId == null) {
                    if (other$placementId != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1711010429839L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$placementId.equals(other$placementId)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1711010429839L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                Object this$appName = this.getAppName();
                Object other$appName = other.getAppName();
                if (this$appName == null) {
                    if (other$appName != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1711010429839L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$appName.equals(other$appName)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1711010429839L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                // Reached only when all five compared fields match.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1711010429839L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Starts at 1 and multiplies by 59 before adding each field, so field order changes the
        // result. Overflow simply wraps in int arithmetic.
        int PRIME = 59;
        int result = 1;
        long priceTemp = Double.doubleToLongBits(this.getPrice());
        // >>> binds tighter than ^, so this folds the high 32 bits onto the low 32 before the int
        // cast. Example: price 0.0 has bits 0 and adds 0. Price -0.0 has bits 0x8000000000000000,
        // which folds to 0x80000000, so the two stay apart, as they do in equals.
        result = result * PRIME + (int) (priceTemp ^ priceTemp >>> 32);
        long expireTimeTemp = this.getExpireTime();
        // Same fold for the long. Example: expireTime 0x100000001 shifts to 1, xors to 0x100000000
        // and casts to 0, the same contribution as expireTime 0.
        result = result * PRIME + (int) (expireTimeTemp ^ expireTimeTemp >>> 32);
        Object appKey = this.getAppKey();
        // A null string adds the constant 43 instead of calling hashCode, so null fields cause no
        // exception here.
        result = result * PRIME + (appKey == null ? 43 : appKey.hashCode());
        Object placementId = this.getPlacementId();
        result = result * PRIME + (placementId == null ? 43 : placementId.hashCode());
        Object appName = this.getAppName();
        result = result * PRIME + (appName == null ? 43 : appName.hashCode());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public and overridable. equals calls it on the other object, so a subclass that changes
     * equals should override this too.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof SdkInfo;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        // Returns the raw long. This class does not interpret its unit.
        long value = expireTime;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAppName(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppKey(String appKey) {
        long startTime = System.currentTimeMillis();
        this.appKey = appKey;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String value = appName;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result;
        // Joins appKey, placementId, price, appName and expireTime, in that order, between
        // StringDecoder.decode results. String concatenation turns null fields into the text null
        // and formats price with Double's default formatting.
        result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPlacementId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getExpireTime() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429839L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
