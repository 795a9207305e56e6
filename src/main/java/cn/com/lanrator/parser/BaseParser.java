/*
 * Base for parsers that turn a JSON reply string into a typed result. checkResponse returns the
 * "response" value, or null when the input is null or the value equals "error".
 */
package cn.com.lanrator.parser;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser<T> {
    
    public String checkResponse(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(json);
        String cdde = jsonObject.getString("response");
        if(cdde == null || cdde.equals("error")) {
            return null;
        }
        return cdde;
    }
    
    public abstract T parseJSON(String json) throws JSONException;

}
