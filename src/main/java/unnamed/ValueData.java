/*
 * Holds a string value and an int code with an absolute expiry time set one day after
 * construction.
 */
package unnamed;

public class ValueData {
    public String value;
    public int code;
    // 有效期
    public long expired;

    /**
     * 24 * 3600000 is 86,400,000 ms, within int range, so the product is exact before being added
     * to the long clock.
     */
    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        //1天有效期
        this.expired = System.currentTimeMillis() + 24 * 3600000;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}
