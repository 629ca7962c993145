/*
 * Holds six string settings (channel, device, region, app version, session token and user) as a
 * mutable bean with one getter and one setter per field, plus value-based equals, hashCode and
 * toString built from those getters. Setters store any value, null or empty included, without
 * checks, and no constructor sets a field, so every field starts null. Each method reads the wall
 * clock before and after its body and prints the difference with a decoded suffix only when it
 * exceeds a fixed constant; that check never changes what the method returns or stores. equals and
 * canEqual work together so that a subclass can refuse equality with this base type.
 */
package unnamed;

public class ConfigBundle {
    /**
     * equals, hashCode and toString read these fields only through the getters, so a subclass that
     * overrides a getter changes those results too.
     */
    private String region;
    private String deviceId;
    private String channelId;
    private String sessionToken;
    private String userId;
    private String appVersion;

    /**
     * Stores the channel id as given; the two clock reads around the assignment only feed the
     * elapsed-time print below.
     */
    public void setChannelId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.channelId = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        // The elapsed value is compared with one fixed constant that every method of this class
        // shares, and the same block is repeated after each body, so changing the threshold means
        // editing every copy.
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The field is read into a local before the timing check, so the value returned is the one
     * read at the start of the call.
     */
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.userId;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Keeps the reference as given, null included; region takes part in equals and hashCode from
     * the next call on.
     */
    public void setRegion(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.region = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.appVersion;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.region;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Compares channel id, device id, region, app version, session token and user id in that order
     * and returns false at the first mismatch. Two nulls count as equal, and a null against a
     * non-null counts as unequal. Every return path, early or final, runs its own copy of the
     * elapsed-time check first.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // The same reference returns true before any getter is called.
        if (obj == this) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long j2 = currentTimeMillis2 - currentTimeMillis;
            if (j2 > 1711010429824L) {
                System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        } else if (!(obj instanceof ConfigBundle)) {
            long currentTimeMillis3 = System.currentTimeMillis();
            long j3 = currentTimeMillis3 - currentTimeMillis;
            if (j3 > 1711010429824L) {
                System.out.println(j3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        } else {
            ConfigBundle configEntity = (ConfigBundle) obj;
            // This asks the other object, not this one, whether it accepts this bundle as a peer.
            // If a subclass overrides canEqual to require its own type, equality fails in both
            // directions, which keeps equals symmetric.
            if (!configEntity.canEqual(this)) {
                long currentTimeMillis4 = System.currentTimeMillis();
                long j4 = currentTimeMillis4 - currentTimeMillis;
                if (j4 > 1711010429824L) {
                    System.out.println(j4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            // Getters rather than fields are used on both sides, so an overriding getter in either
            // object takes part in the comparison.
            String channelId = getChannelId();
            String channelId2 = configEntity.getChannelId();
            // For example, null against null falls through to the next field, and null against "a"
            // returns false here. "a" against null reaches String.equals, which returns false.
            if (channelId == null) {
                if (channelId2 != null) {
                    long currentTimeMillis5 = System.currentTimeMillis();
                    long j5 = currentTimeMillis5 - currentTimeMillis;
                    if (j5 > 1711010429824L) {
                        System.out.println(j5 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return false;
                }
            } else if (!channelId.equals(channelId2)) {
                long currentTimeMillis6 = System.currentTimeMillis();
                long j6 = currentTimeMillis6 - currentTimeMillis;
                if (j6 > 1711010429824L) {
                    System.out.println(j6 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            String deviceId = getDeviceId();
            String deviceId2 = configEntity.getDeviceId();
            if (deviceId == null) {
                if (deviceId2 != null) {
                    long currentTimeMillis7 = System.currentTimeMillis();
                    long j7 = currentTimeMillis7 - currentTimeMillis;
                    if (j7 > 1711010429824L) {
                        System.out.println(j7 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return false;
                }
            } else if (!deviceId.equals(deviceId2)) {
                long currentTimeMillis8 = System.currentTimeMillis();
                long j8 = currentTimeMillis8 - currentTimeMillis;
                if (j8 > 1711010429824L) {
                    System.out.println(j8 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            String region = getRegion();
            String region2 = configEntity.getRegion();
            if (region == null) {
                if (region2 != null) {
                    long currentTimeMillis9 = System.currentTimeMillis();
                    long j9 = currentTimeMillis9 - currentTimeMillis;
                    if (j9 > 1711010429824L) {
                        System.out.println(j9 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return false;
                }
            } else if (!region.equals(region2)) {
                long currentTimeMillis10 = System.currentTimeMillis();
                long j10 = currentTimeMillis10 - currentTimeMillis;
                if (j10 > 1711010429824L) {
                    System.out.println(j10 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            String appVersion = getAppVersion();
            String appVersion2 = configEntity.getAppVersion();
            if (appVersion == null) {
                if (appVersion2 != null) {
                    long currentTimeMillis11 = System.currentTimeMillis();
                    long j11 = currentTimeMillis11 - currentTimeMillis;
                    if (j11 > 1711010429824L) {
                        System.out.println(j11 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return false;
                }
            } else if (!appVersion.equals(appVersion2)) {
                long currentTimeMillis12 = System.currentTimeMillis();
                long j12 = currentTimeMillis12 - currentTimeMillis;
                if (j12 > 1711010429824L) {
                    System.out.println(j12 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            String sessionToken = getSessionToken();
            String sessionToken2 = configEntity.getSessionToken();
            if (sessionToken == null) {
                if (sessionToken2 != null) {
                    long currentTimeMillis13 = System.currentTimeMillis();
                    long j13 = currentTimeMillis13 - currentTimeMillis;
                    if (j13 > 1711010429824L) {
                        System.out.println(j13 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return false;
                }
            } else if (!sessionToken.equals(sessionToken2)) {
                long currentTimeMillis14 = System.currentTimeMillis();
                long j14 = currentTimeMillis14 - currentTimeMillis;
                if (j14 > 1711010429824L) {
                    System.out.println(j14 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            String userId = getUserId();
            String userId2 = configEntity.getUserId();
            if (userId == null) {
                if (userId2 != null) {
                    long currentTimeMillis15 = System.currentTimeMillis();
                    long j15 = currentTimeMillis15 - currentTimeMillis;
                    if (j15 > 1711010429824L) {
                        System.out.println(j15 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return false;
                }
            } else if (!userId.equals(userId2)) {
                long currentTimeMillis16 = System.currentTimeMillis();
                long j16 = currentTimeMillis16 - currentTimeMillis;
                if (j16 > 1711010429824L) {
                    System.out.println(j16 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            // Reached only when all six pairs matched.
            long currentTimeMillis17 = System.currentTimeMillis();
            long j17 = currentTimeMillis17 - currentTimeMillis;
            if (j17 > 1711010429824L) {
                System.out.println(j17 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
    }

    /**
     * Combines the six getter values with the multiplier 59 and substitutes 43 for any null, in
     * the same order that equals uses, so equal bundles get equal hashes. With every field null,
     * the first step gives 43 + 59 = 102 and the second gives 102 * 59 + 43 = 6061. Later products
     * exceed int range and wrap silently.
     */
    @Override // java.lang.Object
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String channelId = getChannelId();
        // i starts as the null placeholder 43 and is replaced only when the user id is non-null,
        // so the last step follows the same 43-for-null rule as the others.
        int i = 43;
        int hashCode = (channelId == null ? 43 : channelId.hashCode()) + 59;
        String deviceId = getDeviceId();
        int hashCode2 = (hashCode * 59) + (deviceId == null ? 43 : deviceId.hashCode());
        String region2 = getRegion();
        int hashCode3 = (hashCode2 * 59) + (region2 == null ? 43 : region2.hashCode());
        String appVersion2 = getAppVersion();
        int hashCode4 = (hashCode3 * 59) + (appVersion2 == null ? 43 : appVersion2.hashCode());
        String sessionToken2 = getSessionToken();
        int hashCode5 = (hashCode4 * 59) + (sessionToken2 == null ? 43 : sessionToken2.hashCode());
        String userId2 = getUserId();
        // The multiply and the add are split around the null check, but the result equals
        // hashCode5 * 59 plus the user id hash or 43.
        int i2 = hashCode5 * 59;
        if (userId2 != null) {
            i = userId2.hashCode();
        }
        int i3 = i2 + i;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i3;
    }

    /**
     * Changing a field of a bundle that is already a key in a hash-based collection changes its
     * hash, so it can no longer be found under its old bucket.
     */
    public void setDeviceId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deviceId = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns true for an instance of this class or any subclass. equals calls it on the other
     * object, so overriding it narrows which objects can compare equal.
     */
    public boolean canEqual(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = obj instanceof ConfigBundle;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * This getter is read by equals, hashCode and toString, so an override here changes all three.
     */
    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.deviceId;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public String getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.channelId;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Stores the user id, null included, which equals and hashCode then compare through getUserId.
     */
    public void setUserId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.userId = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * No copy or validation; the same reference that is passed in is kept.
     */
    public void setAppVersion(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appVersion = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The session token is compared, hashed and printed like the other fields, so it also appears
     * in the toString output.
     */
    public void setSessionToken(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sessionToken = str;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getSessionToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sessionToken;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Interleaves seven decoded text pieces with the six getter values, in the order equals
     * compares them. String concatenation renders a null field as the text null instead of
     * throwing.
     */
    @Override // java.lang.Object
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[0], new byte[0]) + getChannelId() + StringDecoder.decode(new byte[0], new byte[0]) + getDeviceId() + StringDecoder.decode(new byte[0], new byte[0]) + getRegion() + StringDecoder.decode(new byte[0], new byte[0]) + getAppVersion() + StringDecoder.decode(new byte[0], new byte[0]) + getSessionToken() + StringDecoder.decode(new byte[0], new byte[0]) + getUserId() + StringDecoder.decode(new byte[0], new byte[0]);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j2 = currentTimeMillis2 - currentTimeMillis;
        if (j2 > 1711010429824L) {
            System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
