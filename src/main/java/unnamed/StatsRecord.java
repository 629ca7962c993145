/*
 * Holds three nullable values that fastjson maps to and from the JSON keys firstDay, firstTime and
 * lastLetter.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class StatsRecord {

    @JSONField(name = "firstDay")
    public Integer firstDay;

    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "lastLetter")
    public String lastLetter;
}
