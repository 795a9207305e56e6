/*
 * Adds no members to HttpHandlerAdapter, so instances behave exactly as that superclass defines.
 */
package dalbelia.com.dalbelia.http;

import com.http.session.HttpHandlerAdapter;

public class HttpHandler extends HttpHandlerAdapter{

}
