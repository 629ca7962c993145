/*
 * Parses a JSON response string into UpdateInfo2 using fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * 把更新检查的应答（JSON）转成更新信息
 */
public class DataConverter {

    public UpdateInfo2 parse(String response) {
        return JSON.parseObject(response, UpdateInfo2.class);
    }
}
