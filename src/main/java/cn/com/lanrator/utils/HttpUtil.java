/*
 * Sends signed form requests to a meeting server's /meetapi/dispatch endpoint and hands back the
 * parsed JSON, either through a Response object or as a return value. Most request methods first
 * resolve the server host and port into the static MCU_Address and MCU_Port fields, taking them
 * from the Request or else from shared preferences. They then build the URL and call
 * getRequestParams to add method, timestamp, app key and sign. The Apache-client methods run the
 * call on a one-thread executor with a timed wait and retry by recursion, counting attempts in the
 * static conn_out, which also lengthens each wait. The HttpURLConnection methods make one attempt,
 * with getRequestData building the url-encoded body and dealResponseResult reading the reply,
 * while two helpers report network state.
 */
package cn.com.lanrator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cn.com.lanrator.vo.Request;
import cn.com.lanrator.vo.Response;

import com.gallelor.android.ActiveMeeting7.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * http网络操作帮助类
 * 
 * 
 */
public class HttpUtil {

	/**
	 * Base wait for the executor future, multiplied by conn_out + 1: 5000 ms on the first attempt
	 * and 10000 ms on the retry.
	 */
	private final static int TIMEOUT = 5000;
	/**
	 * Shared client built lazily by getHttpClient; each Apache-based method reassigns it from that
	 * getter before use, and the anonymous Callables read it from the worker thread.
	 */
	private static HttpClient client;
	/**
	 * Resolved server host and port, shared across calls. Once MCU_Address is non-empty it is kept
	 * for later requests until clearMcuParames empties it, while MCU_Port is replaced whenever the
	 * request or preferences give a non-blank port and otherwise keeps its previous value.
	 */
	private static String MCU_Address = "", MCU_Port = "";

	/**
	 * Pool limits for ThreadSafeClientConnManager: 30 connections in total, alongside
	 * DEFAULT_HOST_CONNECTIONS per route.
	 */
	private static final int DEFAULT_MAX_CONNECTIONS = 30;
	private static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;

	/**
	 * Default number of HTTP connections to open per host name
	 */
	private static final int DEFAULT_HOST_CONNECTIONS = 10;

	/**
	 * The default connect timeout in milliseconds
	 */
	private static final int CONNECTION_TIMEOUT = 3000;

	/**
	 * Allow 10 seconds to receive data once a connection has been established
	 * ({@link HttpConnectionParams#setSoTimeout(org.apache.http.params.HttpParams, int)})
	 */
	private static final int SO_TIMEOUT = 10000;
	/**
	 * Read and written by post, get and submitPostData without locking; values 0 and 1 select an
	 * attempt, and any higher value makes the next retrying call reset it to 0 and stop.
	 */
	private static int conn_out = 0; //请求失败后的重试计数，超过1次则放弃并重置

	/**
	 * Makes the next request resolve host and port again from the Request or preferences, since
	 * the resolution steps only replace an empty MCU_Address.
	 */
	public static void clearMcuParames()
	{
		MCU_Address = "";
		MCU_Port = "";
	}

	/**
	 * Posts the signed form and stores status and parsed result in response. Example: the first
	 * attempt waits 5000 ms; if it yields nothing or a non-200 code, conn_out becomes 1 and a
	 * recursive call waits 10000 ms; a second failure sets conn_out to 2, and the next recursion
	 * hits the default case, resets conn_out to 0 and sets status 503. Success sets status 200 and
	 * resets conn_out.
	 */
	public static void post(final Request request, final Response response)
	{
		client = getHttpClient();

		SharedPreferences sp = SpUtil.getSharePerference(request.context);
		String method = request.context.getString(request.requestUrl);
		// The host from the Request or the join_et_server1 preference is only taken when no host
		// is cached yet.
		if (MCU_Address == null || MCU_Address.equals(""))
		{
			if (request.mMcuIpStr != null && !request.mMcuIpStr.equals(""))
			{
				MCU_Address = request.mMcuIpStr;
			} else {
				MCU_Address = sp.getString("join_et_server1", "");
			}

		}

		if (!CommonUtil.isBlank(request.mMcuPortStr))
		{
			MCU_Port = request.mMcuPortStr;
		} else {

			String portStr = sp.getString("join_et_server1_port", "");
			if (!CommonUtil.isBlank(portStr))
			{
				MCU_Port = portStr;
			}
		}

		String baseUrl = null;
		if (CommonUtil.isBlank(MCU_Port))
		{
			baseUrl = "http://" + MCU_Address + "/meetapi/dispatch";
		} else {
			baseUrl = "http://" + MCU_Address + ":" + MCU_Port + "/meetapi/dispatch";
		}

		HttpPost httpPost = null;
		// Cases 0 and 1 build the same URL, so the switch's effect is the default branch ending
		// the retries after two attempts.
		switch (conn_out)
		{
		case 0:
			httpPost = new HttpPost(baseUrl.concat("?method=" + method));
			break;

		case 1:
			httpPost = new HttpPost(baseUrl.concat("?method=" + method));
			break;

		default:
			conn_out = 0;
			response.status = 503; // 503 service is unavailable error
			return;
		}

		// 获取请求参数
		TreeMap<String, String> params = getRequestParams(request);

		try
		{
			// 编码参数
			List<NameValuePair> formParams = new ArrayList<NameValuePair>();
			// The TreeMap is iterated in ascending key order, so form fields are sent sorted by
			// name.
			for (Entry<String, String> entry : params.entrySet())
			{
				formParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
			HttpEntity entity = new UrlEncodedFormEntity(formParams, HTTP.UTF_8);
			httpPost.setEntity(entity);
			// 发送请求

			final HttpPost httpPost1 = httpPost;
			Callable<HttpResponse> task = new Callable<HttpResponse>() {
				public HttpResponse call() throws Exception
				{
					HttpResponse result = client.execute(httpPost1);
					return result;
				}
			};

			// A new single-thread executor per attempt lets the call be bounded by future.get's
			// timeout; shutdown lets a still-running task finish rather than stopping it.
			ExecutorService executor = Executors.newFixedThreadPool(1);
			Future<HttpResponse> future = executor.submit(task);
			HttpResponse httpResponse = null;

			try {
				// Exceptions from client.execute arrive here wrapped in ExecutionException and,
				// like a timeout, are swallowed, leaving httpResponse null and sending control to
				// the retry branch rather than to the outer catch blocks.
				httpResponse = future.get((long) (conn_out + 1) * TIMEOUT, TimeUnit.MILLISECONDS);
			} catch (TimeoutException ex) {
			} catch (Exception ex) {
			} // handle the timeout
			executor.shutdown();

			// 处理结果
			if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 200)
			{
				// 获取返回数据
				String jsonString = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");

				Object responseObject = null;
				try
				{
					// A JSONException is only logged, so status 200 is still set, with a null
					// result.
					responseObject = request.jsonParser.parseJSON(jsonString);
				} catch (JSONException e)
				{
					Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
				}
				response.status = 200;
				response.result = responseObject;
				conn_out = 0;
			} else {
				// 如果响应为空或者返回错误代码，重试请求
				if (httpResponse != null) {
					// Consuming the entity of a non-200 response releases its connection back to
					// the pool before the retry.
					if (httpResponse.getEntity() != null) {
						httpResponse.getEntity().consumeContent();
					}
				} else {
					// After a timeout the request may still be running; cancel(true) interrupts
					// the worker and abort stops the HttpPost.
					future.cancel(true);
					httpPost.abort();
				}
				conn_out++;
				// The recursion re-resolves host and port and builds a fresh request with the
				// incremented conn_out.
				post(request, response);
			}
		} catch (ClientProtocolException e)
		{
			// The outer catches only see exceptions from building the form entity, reading the
			// entity or consuming content, since execute's own exceptions are swallowed above.
			response.status = 400;
			Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
		} catch (UnknownHostException e)
		{
			// An UnknownHostException leaves status unset and conn_out unchanged, with no retry.
			e.printStackTrace();
		} catch (IOException e)
		{
			// conn_out is 0 or 1 here, so an IOException retries; once the count passes 1, the
			// recursion's default branch returns 503.
			if (conn_out > 1)
			{
				conn_out = 0;
				response.status = 503; // 503 service is unavailable error
				Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
			} else {
				conn_out = conn_out + 1;
				post(request, response);
			}
		}
	}

	/**
	 * Same flow as post(Request, Response), but it returns the parsed object, or null after the
	 * retries run out or on a protocol error.
	 */
	public static Object post(final Request request)
	{
		client = getHttpClient();
		String method = request.context.getString(request.requestUrl);
		SharedPreferences sp = SpUtil.getSharePerference(request.context);
		if (MCU_Address == null || MCU_Address.equals(""))
		{
			if (request.mMcuIpStr != null && !request.mMcuIpStr.equals(""))
			{
				MCU_Address = request.mMcuIpStr;
			} else {
				MCU_Address = sp.getString("join_et_server1", "");
			}
		}

		if (!CommonUtil.isBlank(request.mMcuPortStr))
		{
			MCU_Port = request.mMcuPortStr;
		} else {

			String portStr = sp.getString("join_et_server1_port", "");
			if (!CommonUtil.isBlank(portStr))
			{
				MCU_Port = portStr;
			}
		}

		String baseUrl = null;
		if (CommonUtil.isBlank(MCU_Port))
		{
			baseUrl = "http://" + MCU_Address + "/meetapi/dispatch";
		} else {
			baseUrl = "http://" + MCU_Address + ":" + MCU_Port + "/meetapi/dispatch";
		}
		HttpPost httpPost = null;
		switch (conn_out)
		{
		case 0:
			httpPost = new HttpPost(baseUrl.concat("?method=" + method));
			break;
		case 1:
			httpPost = new HttpPost(baseUrl.concat("?method=" + method));
			break;
		default:
			conn_out = 0;
			// Returning null here ends the retries; each earlier recursive call passes this null
			// back up as its own result.
			return null;
		}

		TreeMap<String, String> params = getRequestParams(request);
		try {
			List<NameValuePair> formParams = new ArrayList<NameValuePair>();
			for (Entry<String, String> entry : params.entrySet()) {
				formParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
			HttpEntity entity = new UrlEncodedFormEntity(formParams, HTTP.UTF_8);
			httpPost.setEntity(entity);
			final HttpPost httpPost1 = httpPost;
			Callable<HttpResponse> task = new Callable<HttpResponse>() {
				public HttpResponse call() throws Exception {
					HttpResponse result = client.execute(httpPost1);
					return result;
				}
			};
			ExecutorService executor = Executors.newFixedThreadPool(1);
			Future<HttpResponse> future = executor.submit(task);
			HttpResponse httpResponse = null;

			try {
				httpResponse = future.get((long) (conn_out + 1) * TIMEOUT, TimeUnit.MILLISECONDS);
			} catch (TimeoutException ex) {
			} catch (Exception ex) {
			}

			executor.shutdown();

			if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 200) {
				// 获取服务器返回的数据
				String jsonString = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				Object responseObject = null;
				try {
					responseObject = request.jsonParser.parseJSON(jsonString);
				} catch (JSONException e) {
					Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
				}
				// A JSONException also yields null here, the same value a failed request returns.
				return responseObject;
			} else {
				// 如果响应为空或者返回错误代码，重试请求
				conn_out += 1;
				return post(request);
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
		} catch (IOException e) {
			// 如果主机不可到达，重试请求
			if (conn_out <= 1) {
				conn_out += 1;
				return post(request);
			} else {
				e.printStackTrace();
				Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
			}
		}

		return null;
	}

	/**
	 * GET variant: appends the signed parameters to the query string and returns the parsed JSON
	 * or null, using the same two-attempt recursion as post.
	 */
	public static Object get(final Request request)
	{
		client = getHttpClient();
		String method = request.context.getString(request.requestUrl);
		SharedPreferences sp = SpUtil.getSharePerference(request.context);
		if (MCU_Address == null || MCU_Address.equals(""))
		{
			if (request.mMcuIpStr != null && !request.mMcuIpStr.equals(""))
			{
				MCU_Address = request.mMcuIpStr;
			} else {
				MCU_Address = sp.getString("join_et_server1", "");
			}
		}

		if (!CommonUtil.isBlank(request.mMcuPortStr))
		{
			MCU_Port = request.mMcuPortStr;
		} else {

			String portStr = sp.getString("join_et_server1_port", "");
			if (!CommonUtil.isBlank(portStr))
			{
				MCU_Port = portStr;
			}
		}

		String baseUrl = null;

		// For this one host name, the two attempts go to two hosts read from string resources:
		// imm_app_host first, imm_app_host1 on the retry. Any other host is tried twice at the
		// same dispatch URL.
		if (MCU_Address.equals("master.liveuc.net"))
		{
			switch (conn_out)
			{
			case 0:
				baseUrl = request.context.getString(R.string.imm_app_host).concat("?method=" + method);
				break;
			case 1:
				baseUrl = request.context.getString(R.string.imm_app_host1).concat("?method=" + method);
				break;
			default:
				conn_out = 0;
				return null;
			}

		} else {
			switch (conn_out) {
			case 0:
				if (CommonUtil.isBlank(MCU_Port))
				{
					baseUrl = "http://" + MCU_Address + "/meetapi/dispatch";
				} else {
					baseUrl = "http://" + MCU_Address + ":" + MCU_Port + "/meetapi/dispatch";
				}

				break;
			case 1:
				if (CommonUtil.isBlank(MCU_Port))
				{
					baseUrl = "http://" + MCU_Address + "/meetapi/dispatch";
				} else {
					baseUrl = "http://" + MCU_Address + ":" + MCU_Port + "/meetapi/dispatch";
				}
				break;
			default:
				conn_out = 0;
				return null;

			}
		}

		TreeMap<String, String> params = getRequestParams(request);
		String paramsString = ApiUtil.getRequestParams(params);
		// The special-host URL already carries ?method=, so parameters are joined with &; the
		// plain dispatch URL gets ? instead.
		HttpGet httpGet = new HttpGet(baseUrl.concat(baseUrl.contains("?") ? "&" : "?").concat(paramsString));

		try
		{
			ExecutorService executor = Executors.newFixedThreadPool(1);
			Callable<HttpResponse> task = new Callable<HttpResponse>() {
				public HttpResponse call() throws Exception
				{
					HttpResponse result = client.execute(httpGet);
					return result;
				}
			};

			Future<HttpResponse> future = executor.submit(task);
			HttpResponse httpResponse = null;
			try
			{
				httpResponse = future.get((long) (conn_out + 1) * TIMEOUT, TimeUnit.MILLISECONDS);
			} catch (TimeoutException ex)
			{
			} catch (Exception ex)
			{
			}

			executor.shutdown();
			if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 200)
			{
				// 获取服务器返回的数据
				String jsonString = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				// The raw response body is logged at error level before parsing.
				Log.e(HttpUtil.class.getSimpleName(), jsonString);
				Object responseObject = null;
				try {
					responseObject = request.jsonParser.parseJSON(jsonString);
				} catch (JSONException e) {
					Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
				}
				return responseObject;
			} else {
				// 如果响应为空或者返回错误代码，重试请求

				conn_out = conn_out + 1;
				return get(request);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// 如果主机不可到达，重试请求
			if (conn_out <= 1) {
				conn_out = conn_out + 1;
				return get(request);
			} else {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 获取接口请求参数
	 * 
	 * @param request
	 *            请求对象
	 * @return 请求参数键值对
	 */
	public static TreeMap<String, String> getRequestParams(Request request)
	{
		// Mutates the request's own map when there is one, so the returned map and
		// request.requestDataMap are the same object; a null map is replaced by a new one that is
		// not stored back on the request.
		TreeMap<String, String> requestDataMap = request.requestDataMap;
		if (requestDataMap == null) {
			requestDataMap = new TreeMap<String, String>();
		}

		// The old sign is removed first, so a signature computed on an earlier send of the same
		// request is not part of the map passed to getSign.
		requestDataMap.remove("sign");
		requestDataMap.put("method", request.context.getString(request.requestUrl));
		requestDataMap.put("timestamp", CommonUtil.getSignTimestamp());
		requestDataMap.put("app_key", request.context.getString(R.string.imm_app_key));
		// The signature is computed over the map after method, timestamp and app_key are set, with
		// two string resources as extra arguments, and is then stored under sign.
		String appSecret = ApiUtil.getSign(requestDataMap, request.context.getString(R.string.imm_api_request_uid), request.context.getString(R.string.imm_api_request_pass));
		requestDataMap.put("sign", appSecret);

		return requestDataMap;
	}

	/**
	 * 判断是否有网络可用
	 * 
	 * @param context
	 * @return true 有网络可用 false 无网络可用
	 */
	public static boolean hasNetwork(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// Returns false when there is no active network or it is not available.
		if (network == null || !network.isAvailable()) {
			return false;
		}
		return true;
	}

	public static boolean isWifiConnected(Context context)
	{
		// True only for a non-null context whose Wi-Fi NetworkInfo exists and reports available; a
		// null context gives false.
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			return wifiNetworkInfo != null && wifiNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * Synchronized so that concurrent first calls build a single client. Settings are fixed at
	 * creation: the connect timeout is (conn_out + 1) * 3000 ms with conn_out's value at that
	 * moment, for example 3000 ms when built at 0, and later retries do not change it.
	 */
	private static synchronized HttpClient getHttpClient() {
		if (client == null) {
			HttpParams params = new BasicHttpParams();

			// Waiting for a pooled connection is capped at 2000 ms, separately from the connect
			// and read timeouts.
			ConnManagerParams.setTimeout(params, 2000);
			HttpConnectionParams.setConnectionTimeout(params, (conn_out + 1) * CONNECTION_TIMEOUT);
			HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);
			ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(DEFAULT_HOST_CONNECTIONS));
			ConnManagerParams.setMaxTotalConnections(params, DEFAULT_MAX_CONNECTIONS);

			HttpProtocolParams.setUseExpectContinue(params, true);
			HttpConnectionParams.setStaleCheckingEnabled(params, false);

			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			// Redirects are not followed, so a 3xx reply reaches the caller as a non-200 status
			// and triggers a retry.
			HttpClientParams.setRedirecting(params, false);
			HttpProtocolParams.setUserAgent(params, "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");
			HttpConnectionParams.setTcpNoDelay(params, true);
			HttpConnectionParams.setSocketBufferSize(params, DEFAULT_SOCKET_BUFFER_SIZE);

			// Create and initialize scheme registry
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			// The thread-safe manager lets the shared client serve the executor threads of
			// concurrent requests.
			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
			client = new DefaultHttpClient(manager, params);
		}
		return client;
	}

	/**
	 * Always posts with method imm.get.roomid in the query and puts status and result into
	 * response. The port is the cached MCU_Port, not read from the request or preferences here,
	 * and the retries follow the same two-attempt pattern as post(Request, Response).
	 */
	public static void post(final Request request, final Response response, String encodeType)
	{ // 建立HttpPost对象
		client = getHttpClient();
		request.context.getString(request.requestUrl);

		if (MCU_Address == null || MCU_Address.equals(""))
		{
			if (request.mMcuIpStr != null && !request.mMcuIpStr.equals(""))
			{
				MCU_Address = request.mMcuIpStr;
			} else {

				SharedPreferences sp = SpUtil.getSharePerference(request.context);
				MCU_Address = sp.getString("join_et_server1", "");
			}
		}

		// Unlike the other methods, the colon is always included, taking whatever MCU_Port an
		// earlier call left.
		String baseUrl = "http://" + MCU_Address + ":" + MCU_Port + "/meetapi/dispatch";
		HttpPost httpPost = null;
		switch (conn_out) {
		case 0:
			httpPost = new HttpPost(baseUrl.concat("?method=imm.get.roomid"));
			break;
		case 1:
			httpPost = new HttpPost(baseUrl.concat("?method=imm.get.roomid"));
			break;
		default:
			conn_out = 0;
			response.status = 503;
			return;
		}

		// 获取请求参数
		TreeMap<String, String> params = getRequestParams(request);

		try {
			// 编码参数
			List<NameValuePair> formparams = new ArrayList<NameValuePair>();

			for (Entry<String, String> entry : params.entrySet()) {
				formparams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
			HttpEntity entity = new UrlEncodedFormEntity(formparams, HTTP.UTF_8);
			httpPost.setEntity(entity);
			// 发送请求
			final HttpPost httpPost_get = httpPost;

			Callable<HttpResponse> task = new Callable<HttpResponse>() {
				public HttpResponse call() throws Exception
				{
					HttpResponse result = client.execute(httpPost_get);
					return result;
				}
			};

			ExecutorService executor = Executors.newFixedThreadPool(1);
			Future<HttpResponse> future = executor.submit(task);
			HttpResponse httpResponse = null;

			try {
				httpResponse = future.get((long) (conn_out + 1) * TIMEOUT, TimeUnit.MILLISECONDS);
			} catch (TimeoutException ex) {
			} catch (Exception ex) {
			}

			executor.shutdown();

			// 处理结果
			if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 200) {
				// 获取返回数据
				String jsonString = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				Object responseObject = null;
				try {
					responseObject = request.jsonParser.parseJSON(jsonString);
				} catch (JSONException e) {
					Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
				}
				response.status = 200;
				response.result = responseObject;

			} else {

				// 如果响应为空或者返回错误代码，重试请求
				conn_out = conn_out + 1;
				post(request, response, encodeType);

			}
		} catch (ClientProtocolException e) {
			response.status = 400;
			Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {

			// 如果主机不可到达，重试请求

			if (conn_out > 1) {
				conn_out = 0;
				response.status = 503;
				Log.e(HttpUtil.class.getSimpleName(), e.getLocalizedMessage(), e);
			} else {
				conn_out = conn_out + 1;
				post(request, response, encodeType);
			}
		}
	}

	/**
	 * Posts request.requestDataMap unsigned to the absolute URL in mStrRequestUrl in a single
	 * attempt. Returns the parsed JSON on status 200, and null on any other status or on an
	 * encoding, I/O or JSON error.
	 */
	public static Object onGetData(Request request, String encodeType) {

		try {
			TreeMap<String, String> postData = request.requestDataMap;
			// 获取post数据
			StringBuffer buffer = getRequestData(postData);
			// Values are already URL-encoded as UTF-8 by getRequestData; the resulting text is
			// then turned into bytes with encodeType, and their count becomes Content-Length.
			byte[] data = buffer.toString().getBytes(encodeType);

			URL url = new URL(request.mStrRequestUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(CONNECTION_TIMEOUT);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			conn.setUseCaches(false);
			conn.setRequestProperty("Accept-Charset", encodeType);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + encodeType);
			conn.setRequestProperty("Content-Length", String.valueOf(data.length));

			// The body must be written and the stream closed before getResponseCode, which
			// completes the request and reads the status.
			OutputStream out = conn.getOutputStream();
			try {
				out.write(data);
			} finally {
				out.close();
			}
			try {
				final int responseCode = conn.getResponseCode();
				if (responseCode == 200) {
					InputStream in = conn.getInputStream();
					Log.i("info", "Request Success ！！!");
					if (in == null) {
						Log.i("info", "response is null ! ! !");
					}
					try {
						String result = dealResponseResult(in);
						return request.jsonParser.parseJSON(result);
					} finally {
						if (in != null) {
							in.close();
						}
					}
				}
			} finally {
				// disconnect runs for every status, including the return from inside the try.
				conn.disconnect();
			}
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		} catch (IOException e) {

			Log.i("info", "Exception");
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Single-attempt POST with the signed parameters in the body and the method in the query,
	 * returning the parsed object or null; host and port are resolved as in post. conn_out is read
	 * but never incremented here, so the special-host choice follows the count the retrying
	 * methods left, and a count above 1 resets it and returns null.
	 */
	public static Object submitPostData(Request request, String encodeType) {

		try {
			TreeMap<String, String> postData = getRequestParams(request);
			// 获取post数据
			StringBuffer buffer = getRequestData(postData);
			byte[] data = buffer.toString().getBytes(encodeType);

			SharedPreferences sp = SpUtil.getSharePerference(request.context);
			String baseUrl = "";
			String method = request.context.getString(request.requestUrl);

			if (MCU_Address == null || MCU_Address.equals(""))
			{
				if (request.mMcuIpStr != null && !request.mMcuIpStr.equals(""))
				{
					MCU_Address = request.mMcuIpStr;
				} else {
					MCU_Address = sp.getString("join_et_server1", "");
				}
			}

			if (!CommonUtil.isBlank(request.mMcuPortStr))
			{
				MCU_Port = request.mMcuPortStr;
			} else {

				String portStr = sp.getString("join_et_server1_port", "");
				if (!CommonUtil.isBlank(portStr))
				{
					MCU_Port = portStr;
				}
			}

			if (MCU_Address.equals("master.liveuc.net")) {
				switch (conn_out) {
				case 0:
					baseUrl = request.context.getString(R.string.imm_app_host).concat("?method=" + method);
					break;
				case 1:
					baseUrl = request.context.getString(R.string.imm_app_host1).concat("?method=" + method);
					break;
				default:
					conn_out = 0;
					return null;
				}
			} else {
				String hostStr = null;
				if (CommonUtil.isBlank(MCU_Port))
				{
					hostStr = "http://" + MCU_Address + "/meetapi/dispatch";
				} else {
					hostStr = "http://" + MCU_Address + ":" + MCU_Port + "/meetapi/dispatch";
				}
				baseUrl = hostStr.concat("?method=" + method);
			}

			URL url = new URL(baseUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(CONNECTION_TIMEOUT);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			conn.setUseCaches(false);
			conn.setRequestProperty("Accept-Charset", encodeType);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + encodeType);
			conn.setRequestProperty("Content-Length", String.valueOf(data.length));

			OutputStream out = conn.getOutputStream();
			try {
				out.write(data);
			} finally {
				out.close();
			}
			try {
				final int responseCode = conn.getResponseCode();
				if (responseCode == 200) {
					// 获取服务器返回数据
					InputStream in = conn.getInputStream();
					Log.i("info", "Request Success ！！!");
					if (in == null) {
						Log.i("info", "response is null ! ! !");
					}
					try {
						String result = dealResponseResult(in);
						return request.jsonParser.parseJSON(result);
					} finally {
						if (in != null) {
							in.close();
						}
					}
				}
			} finally {
				conn.disconnect();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Log.i("info", "Exception");
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same request as the Object variant, but it reports through response: 200 with the parsed
	 * object, the HTTP code for other replies, 500 for I/O errors and 400 for JSON errors. An
	 * encoding error leaves status unset.
	 */
	public static void submitPostData(Request request, Response response, String encodeType)
	{
		try {
			TreeMap<String, String> postData = getRequestParams(request);
			// 獲取postdata
			StringBuffer buffer = getRequestData(postData);
			byte[] data = buffer.toString().getBytes(encodeType);

			String baseUrl = "";
			String method = request.context.getString(request.requestUrl);
			SharedPreferences sp = SpUtil.getSharePerference(request.context);
			if (MCU_Address == null || MCU_Address.equals(""))
			{
				if (request.mMcuIpStr != null && !request.mMcuIpStr.equals(""))
				{
					MCU_Address = request.mMcuIpStr;
				} else {
					MCU_Address = sp.getString("join_et_server1", "");
				}
			}

			if (!CommonUtil.isBlank(request.mMcuPortStr))
			{
				MCU_Port = request.mMcuPortStr;
			} else {

				String portStr = sp.getString("join_et_server1_port", "");
				if (!CommonUtil.isBlank(portStr))
				{
					MCU_Port = portStr;
				}
			}

			if (MCU_Address.equals("master.liveuc.net")) {
				switch (conn_out) {
				case 0:
					baseUrl = request.context.getString(R.string.imm_app_host).concat("?method=" + method);
					break;
				case 1:
					baseUrl = request.context.getString(R.string.imm_app_host1).concat("?method=" + method);
					break;
				default:
					// Unlike the Object variant, this falls through with baseUrl empty, so new URL
					// throws MalformedURLException, an IOException, and status becomes 500.
					conn_out = 0;

					break;
				}
			} else {
				String hostStr = null;
				if (CommonUtil.isBlank(MCU_Port))
				{
					hostStr = "http://" + MCU_Address + "/meetapi/dispatch";
				} else {
					hostStr = "http://" + MCU_Address + ":" + MCU_Port + "/meetapi/dispatch";
				}
				baseUrl = hostStr.concat("?method=" + method);
			}

			URL url = new URL(baseUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(CONNECTION_TIMEOUT);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			conn.setUseCaches(false);
			conn.setRequestProperty("Accept-Charset", encodeType);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + encodeType);
			conn.setRequestProperty("Content-Length", String.valueOf(data.length));

			OutputStream out = conn.getOutputStream();
			try {
				out.write(data);
			} finally {
				out.close();
			}
			try {
				int responseCode = conn.getResponseCode();
				if (responseCode == 200) {

					// 獲取服務器返回數據
					InputStream in = conn.getInputStream();
					Log.i("info", "Request Success ！！!");
					if (in == null) {
						Log.i("info", "response is null ! ! !");
					}
					try {
						String result = dealResponseResult(in);
						Object obj = request.jsonParser.parseJSON(result);
						response.status = 200;
						response.result = obj;
					} finally {
						if (in != null) {
							in.close();
						}
					}

				} else {
					response.status = responseCode;
				}
			} finally {
				conn.disconnect();
			}
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		} catch (IOException e) {
			response.status = 500;
			Log.i("info", "Exception");
			e.printStackTrace();
		} catch (JSONException e) {
			response.status = 400;
			e.printStackTrace();
		}
	}

	/**
	 * Builds key=value pairs joined by &, URL-encoding only the values as UTF-8; for example {a=1,
	 * b=x y} gives a=1&b=x+y. An exception stops the loop, and the buffer is returned as built so
	 * far.
	 */
	public static StringBuffer getRequestData(TreeMap<String, String> postData) {
		StringBuffer stringBuffer = new StringBuffer();
		try {
			for (Entry<String, String> entry : postData.entrySet()) {
				stringBuffer.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8")).append("&");
			}
			// Drops the trailing &. On an empty map this throws StringIndexOutOfBoundsException,
			// which the catch swallows, so an empty buffer is returned.
			stringBuffer.deleteCharAt(stringBuffer.length() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return stringBuffer;
	}

	/**
	 * Reads the stream in 4096-byte chunks until end of stream and decodes all bytes with the
	 * platform default charset; an IOException during the read returns null.
	 */
	public static String dealResponseResult(InputStream inputStream) {
		String resultData = null;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] data = new byte[4096];
		int len = 0;
		try {
			while ((len = inputStream.read(data)) != -1) {
				byteArrayOutputStream.write(data, 0, len);
			}
			resultData = new String(byteArrayOutputStream.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				byteArrayOutputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return resultData;
	}
}
