/*
 * Integer ad type codes kept as interface constants; each name carries its own value.
 */
package unnamed;

public interface AdTypes {
    int AD_TYPE_17 = 17;
    int AD_TYPE_2 = 2;
    int AD_TYPE_8 = 8;
    int AD_TYPE_6 = 6;
    int AD_TYPE_14 = 14;

    int AD_TYPE_1 = 1;
    int AD_TYPE_3 = 3;
    int AD_TYPE_10 = 10;
    int AD_TYPE_5 = 5;
    int AD_TYPE_4 = 4;

    int AD_TYPE_7 = 7;
    int AD_TYPE_9 = 9;
}
