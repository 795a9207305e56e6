/*
 * Builds a LoginUserInfo from a login reply. The "return" code is read first, and the user fields
 * are read from the nested "loginInfo" object only when that code is 200. A null input yields
 * null, and any other code gives an object that holds just the code.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.vo.LoginUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserParser extends BaseParser<LoginUserInfo> {

    @Override
    public LoginUserInfo parseJSON(String json) throws JSONException {
        if (json != null) {
            LoginUserInfo userInfo = new LoginUserInfo();
            JSONObject jsonObject = new JSONObject(json);
            userInfo.requestCode = jsonObject.getInt("return");
            if (userInfo.requestCode == 200) {
                JSONObject userJsonObject = jsonObject.getJSONObject("loginInfo");
                userInfo.userId = userJsonObject.getInt("userId");
                userInfo.username = userJsonObject.getString("username");
                userInfo.loginname = userJsonObject.getString("loginname");
                userInfo.nickname = userJsonObject.getString("nickname");
                userInfo.password = userJsonObject.getString("password");
                userInfo.mailaddr = userJsonObject.getString("mailaddr");
                userInfo.mphone = userJsonObject.getString("mphone");
                // usernumber and orgnumber are optional, and when absent their fields keep the
                // values LoginUserInfo starts with. Every field read above throws JSONException if
                // its key is missing.
                if(userJsonObject.has("usernumber")){
                    userInfo.usernumber = userJsonObject.getString("usernumber");
                }
                if(userJsonObject.has("orgnumber")){
                    userInfo.orgnumber = userJsonObject.getString("orgnumber");
                }
            }
            return userInfo;
        }

        return null;
    }

}
