/*
 * Declares a login call that delivers its outcome through an HttpCallBack.
 */
package com.http.session;

public interface HttpLoginInterface {
   void login(String username,String password,HttpCallBack callBack);
}
