/*
 * Returns the integer under "return", or 0 for a null input, so a null input and a reply of 0 look
 * the same to callers.
 */
package cn.com.lanrator.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegerParser extends BaseParser<Integer> {

    @Override
    public Integer parseJSON(String json) throws JSONException {
        if (json != null) {
            JSONObject jsonObject = new JSONObject(json);
            int res = jsonObject.getInt("return");
            return res;
        }
        return 0;
    }

}
