/*
 * Base for making HTTP requests with OkHttp and for downloading files, where subclasses supply
 * only the final URL through getRequestUrl. requestServer (async) and requestSyncServer (blocking)
 * both pass through isHanlderUrl, build a request tagged with context, and send each result
 * through hanlderResponse or hanlderException to a callback that gets 0 or a ServerReturnCode
 * value. downLoadByProgress writes the response body into a file and reports percentage progress
 * to an OnDownloadListener. Because every request carries context as its tag, cancelRequest can
 * drop the requests of one context, and cancelled calls never reach the callback.
 */
package com.renvenix.golo3.six.interfaces;

import android.content.Context;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ServerReturnCode;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求基类
 */
public abstract class BaseInterface {

	/**
	 * Set from the runtime class, so the logs name the concrete subclass.
	 */
	protected String TAG = getClass().getSimpleName();

	/**
	 * Taken from HttpMsgCenter each time an instance is created.
	 */
	protected OkHttpClient okHttpClient = HttpMsgCenter.builder().getHttpClient();
	/**
	 * Used both for the network check and as the request tag that cancelRequest cancels by.
	 */
	public Context context;

	public BaseInterface(Context context) {
		setContext(context);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void requestServer(final String url, final HttpMethod method,
							  final Map<String, String> params, final HttpResponseEntityCallBack<String> callBack) {
		// No files, so getRequestParams builds a url-encoded form for POST or PUT.
		requestServer(url, method, params, null, callBack);
	}

	protected void postServerWithFile(final String url,
									  final Map<String, String> params, final Map<String, File> files,
									  final HttpResponseEntityCallBack<String> callBack) {
		// Always POST, so the files go out as multipart parts.
		requestServer(url, HttpMethod.POST, params, files, callBack);
	}

	/**
	 * Result codes passed to the callback are 0 for success, TIME_OUT for a timeout, NET_WORK_FAIL for no
	 * network, and REQUEST_EXCEPTION for any other failure.
	 */
	private void requestServer(final String url, final HttpMethod method,
							   final Map<String, String> params, final Map<String, File> files,
							   final HttpResponseEntityCallBack<String> callBack) {

		if (!isHanlderUrl(url, callBack)) {
			return;
		}

		try {
			// Exceptions thrown here or by Request.Builder.url, such as IllegalArgumentException
			// for a malformed URL, are caught below and reported through hanlderException.
			final String reqUrl = getRequestUrl(method, url, params);
			Request.Builder builder = new Request.Builder().tag(context).url(reqUrl);
			// POST and PUT send the parameters as the body. Every other method is sent as it is,
			// and its parameters reach the server only through what getRequestUrl builds into the
			// URL.
			if (method == HttpMethod.POST) {
				builder.post(getRequestParams(params, files));
			} else if (method == HttpMethod.PUT) {
				builder.put(getRequestParams(params, files));
			} else {
				builder.method(method.toString(), null);
			}
			// OkHttp runs these callbacks on its own background thread, so callBack is not called
			// on the caller's thread.
			okHttpClient.newCall(builder.build()).enqueue(new Callback() {
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// A cancelled call closes its response, which releases the connection, and the
					// callback is never told.
					if (!call.isCanceled()) {
						hanlderResponse(response, callBack, reqUrl, method, params);
					} else {
						response.close();
					}
				}

				@Override
				public void onFailure(Call call, IOException e) {
					// Failures of cancelled calls are dropped without notifying the callback.
					if (!call.isCanceled()) {
						hanlderException(e, callBack);
					}
				}
			});
		} catch (Exception e) {
			hanlderException(e, callBack);
		}
	}

	/**
	 * 采用同步请求的方式访问网络
	 */
	protected void requestSyncServer(final String url, final HttpMethod method,
									 final Map<String, String> params, final HttpResponseEntityCallBack<String> callBack) {
		if (!isHanlderUrl(url, callBack)) {
			return;
		}
		try {
			final String reqUrl = getRequestUrl(method, url, params);
			// Builds the same request as the async path, except that files are never sent.
			Request.Builder builder = new Request.Builder().tag(context).url(reqUrl);
			if (method == HttpMethod.POST) {
				builder.post(getRequestParams(params, null));
			} else if (method == HttpMethod.PUT) {
				builder.put(getRequestParams(params, null));
			} else {
				builder.method(method.toString(), null);
			}
			// execute blocks the calling thread until the response arrives, and the callback then
			// runs on that same thread. Only IOException is caught, so any other exception reaches
			// the caller.
			final Response response = okHttpClient.newCall(builder.build()).execute();
			hanlderResponse(response, callBack, reqUrl, method, params);
		} catch (IOException e) {
			hanlderException(e, callBack);
		}
	}

	public void downLoadByProgress(String url, final File saveFile,
								   final OnDownloadListener callBack) {
		// With no headers and no body the download is sent as a GET.
		downLoadByProgress(url, saveFile, null, null, callBack);
	}


	/**
	 * 下载文件，带进度
	 *
	 * @param url      文件路径
	 * @param saveFile 文件转存的路径
	 * @param headers  请求头headers
	 * @param body     请求体body
	 * @param callBack 回调函数
	 */
	public void downLoadByProgress(String url, final File saveFile, Map<String, String> headers, final String body, final OnDownloadListener callBack) {

		if (!isHanlderUrl(url, callBack)) {
			return;
		}

		// A null or empty save path is reported as REQUEST_EXCEPTION without sending any request.
		if (saveFile != null && !StringUtils.isEmpty(saveFile.getAbsolutePath())) {
			try {
				// The URL is used as given, without going through getRequestUrl.
				Request.Builder builder = new Request.Builder().tag(context).url(url);
				if (headers != null) {
					Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<String, String> mHeader = iterator.next();
						L.i(TAG, "downLoadByProgress", "head=key=" + mHeader.getKey() + " value=" + mHeader.getValue());
						builder.addHeader(mHeader.getKey(), mHeader.getValue());
					}
				}

				// A non-empty body turns the request into a POST. Otherwise it stays the builder's
				// default GET.
				if (!StringUtils.isEmpty(body)) {
					L.i(TAG, "downLoadByProgress", "body=" + body);
					RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;boundary=******"), body);
					builder.post(requestBody);
				}

				okHttpClient.newCall(builder.build()).enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						if (!call.isCanceled()) {
							hanlderException(e, callBack);
						}
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						if (!call.isCanceled()) {
							if (response != null) {
								if (response.isSuccessful()) {
									InputStream is = null;
									// The body is copied in 2048-byte chunks.
									byte[] buf = new byte[2048];
									int len = 0;
									FileOutputStream fos = null;
									int errorCode = 0;
									String hintDesr = "download successful";
									try {
										if (!saveFile.exists()) {
											L.d(TAG, "downLoadByProgress", "file=" + saveFile);
											String filePath = saveFile.getAbsolutePath();
											// Cuts the path at its last separator to get the
											// parent directory, for example /sdcard/app/x.apk
											// becomes /sdcard/app.
											filePath = filePath.substring(0, filePath.lastIndexOf(File.separator));
											File parentFile = new File(filePath);
											if (!parentFile.exists()) {
												parentFile.mkdirs();
											}
											saveFile.createNewFile();
										}
										is = response.body().byteStream();
										// contentLength is -1 when the server sends no length. The
										// total > 0 check below then skips progress reports while
										// the file is still written.
										long total = response.body().contentLength();
										L.d(TAG, "downLoadByProgress", "total=" + total);
										// Opening the stream without append overwrites any earlier
										// content of saveFile.
										fos = new FileOutputStream(saveFile);
										long sum = 0;
										while ((len = is.read(buf)) != -1) {
											fos.write(buf, 0, len);
											sum += len;
											// The percentage is cumulative bytes over total, for
											// example 1024 of 4096 bytes gives 25.
											int progress = (int) (sum * 1.0f / total * 100);
											if (callBack != null && total > 0) callBack.onDownloading(progress);
										}
										fos.flush();

									} catch (Exception e) {
										String errorMsg = e.getMessage();
										L.d(TAG, "downLoadByProgress", "e=" + e + " e.msg=" + errorMsg);
										// Socket errors are split by message: "Socket closed"
										// gives DOWNLOAD_CANNNEL (the download was cancelled), "Software
										// caused connection abort" gives NET_WORK_FAIL, and anything else
										// gives REQUEST_EXCEPTION.
										if (e instanceof SocketException) {
											if ("Socket closed".equals(errorMsg)) {// 客户主动断开
												errorCode = ServerReturnCode.DOWNLOAD_CANNNEL;
											} else if ("Software caused connection abort".equals(errorMsg)) {
												errorCode = ServerReturnCode.NET_WORK_FAIL;
											} else {
												errorCode = ServerReturnCode.REQUEST_EXCEPTION;
											}
										} else {
											errorCode = ServerReturnCode.REQUEST_EXCEPTION;
										}
									} finally {
										try {
											if (is != null) is.close();
											if (fos != null) fos.close();
										} catch (IOException e) {
											errorCode = ServerReturnCode.REQUEST_EXCEPTION;
										} finally {
											// The listener is told exactly once, from this finally
											// block. errorCode 0 with the success text means the
											// download finished, and saveFile is passed even on
											// failure. A failure while closing the streams turns
											// the result into REQUEST_EXCEPTION.
											if (callBack != null) {
												if (errorCode == ServerReturnCode.DOWNLOAD_CANNNEL) {
													hintDesr = ApplicationConfig.context.getString(R.string.download_cannel);
												} else if (errorCode == ServerReturnCode.NET_WORK_FAIL) {
													hintDesr = ApplicationConfig.context.getString(R.string.chat_warning);
												} else if (errorCode == ServerReturnCode.REQUEST_EXCEPTION) {
													hintDesr = ApplicationConfig.context.getString(R.string.request_exception);
												}
												callBack.onResponse(errorCode, hintDesr, saveFile);
											}
										}
									}
								} else {
									// response.code() still works after close, because the status
									// comes from the header and not the body.
									response.close();
									// HTTP 408 is reported as a timeout, TIME_OUT; every other
									// non-2xx status is reported as REQUEST_EXCEPTION.
									if (response.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
										if (callBack != null)
											callBack.onResponse(ServerReturnCode.TIME_OUT, ApplicationConfig.context.getString(R.string.request_time_out), null);
									} else {
										if (callBack != null)
											callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.request_exception), null);
									}
								}
							} else {
								if (callBack != null) {
									callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.request_exception), null);
								}
							}
						} else if (response != null) {
							// The response of a cancelled download is closed and the listener is
							// not called.
							response.close();
						}
					}
				});
			} catch (Exception e) {
				// Errors from building the request, such as a malformed URL, go through the same
				// exception mapping.
				hanlderException(e, callBack);
			}
		} else {
			if (callBack != null) {
				// The message used here is save_file_path_null, not the generic request_exception
				// text.
				callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.save_file_path_null), null);
			}
		}
	}

	/**
	 * On failure result is null. On success from requestServer it holds the response body as text,
	 * with an empty message.
	 */
	public interface HttpResponseEntityCallBack<Result> {
		/**
		 * 服务端响应码是否成功,若成功，则返回0
		 *
		 * @param errorNo
		 * @param strMsg  错误信息
		 * @param result
		 */
		public void onResponse(int errorNo, String strMsg, Result result);
	}

	/**
	 * onDownloading can run many times on OkHttp's thread before the single final onResponse,
	 * which carries the saved file.
	 */
	public interface OnDownloadListener extends HttpResponseEntityCallBack<File> {
		public void onDownloading(int progress);
	}

	/**
	 * Returns true only when the device has network and url is non-empty.
	 */
	private <T> boolean isHanlderUrl(final String url, HttpResponseEntityCallBack<T> callBack) {
		// The network check comes before the URL check, so with no network an empty URL still
		// reports NET_WORK_FAIL. On false the callback has already been told, and the caller just returns.
		if (!Utils.isNetworkAccessiable(context)) {
			if (callBack != null) {
				callBack.onResponse(ServerReturnCode.NET_WORK_FAIL, ApplicationConfig.context.getString(R.string.chat_warning), null);
			}
			return false;
		}

		if (StringUtils.isEmpty(url)) {
			if (callBack != null) {
				callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.request_url_null), null);
			}
			return false;
		}
		return true;
	}

	private void hanlderResponse(Response response, HttpResponseEntityCallBack<String> callBack, String url, HttpMethod method, Map<String, String> params) {
		if (response != null) {
			if (response.isSuccessful()) {
				try {
					// The whole body is read into memory as one string. A read failure goes to
					// hanlderException instead of the callback getting code 0.
					String result = response.body().string();
					showLog(url, method, params, result);
					if (callBack != null) callBack.onResponse(0, "", result);
				} catch (final Exception e) {
					hanlderException(e, callBack);
				}
			} else {
				// Only the status code is used on failure, so the body is discarded unread.
				response.close();
				if (response.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
					if (callBack != null) {
						callBack.onResponse(ServerReturnCode.TIME_OUT, ApplicationConfig.context.getString(R.string.request_time_out), null);
					}
				} else {
					if (callBack != null) {
						callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.request_exception), null);
					}
				}
			}
		} else {
			if (callBack != null) {
				callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.request_exception), null);
			}
		}
	}

	private <T> void hanlderException(Exception e, HttpResponseEntityCallBack<T> callBack) {
		// Logs even when there is no callback to notify.
		L.d(TAG, "hanlderException", e.getClass() + "---" + e.getMessage());
		if (callBack == null) {
			return;
		}
		// SocketTimeoutException maps to TIME_OUT. Every other exception maps to REQUEST_EXCEPTION and differs
		// only in the message shown.
		if (e instanceof SocketTimeoutException) {
			callBack.onResponse(ServerReturnCode.TIME_OUT, ApplicationConfig.context.getString(R.string.request_time_out), null);
		} else if (e instanceof UnknownHostException) {
			callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.request_exception), null);
		} else if (e instanceof ConnectException) {
			callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.connection_server_fail), null);
		} else if (e instanceof IllegalArgumentException) {
			callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.request_url_format_fail), null);
		} else {
			callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context.getString(R.string.request_exception), null);
		}
	}

	/**
	 * Builds a multipart form when at least one file is given, and a url-encoded form otherwise.
	 * In both cases a null value is sent as an empty string, for example {"a": null} becomes a= in
	 * the form.
	 */
	private RequestBody getRequestParams(final Map<String, String> params, final Map<String, File> files) {
		if (files != null && !files.isEmpty()) {
			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			if (params != null && !params.isEmpty()) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					if (value == null) {
						value = "";
					}
					builder.addFormDataPart(key, value);
				}
			}
			for (Map.Entry<String, File> entry : files.entrySet()) {
				String key = entry.getKey();
				File file = entry.getValue();
				// Each file part uses the file's own name and is labelled image/png whatever its
				// content.
				builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
			}
			return builder.build();
		} else {
			// With null or empty params this gives an empty form, so POST and PUT still have a
			// body.
			FormBody.Builder builder = new FormBody.Builder();
			if (params != null && !params.isEmpty()) {
				for (String key : params.keySet()) {
					String value = params.get(key);
					if (value == null) {
						value = "";
					}
					builder.add(key, value);
				}
			}
			return builder.build();
		}
	}

	/**
	 * toString returns the exact verb, which the request builders pass to OkHttp as the method
	 * name.
	 */
	public enum HttpMethod {
		GET("GET"), POST("POST"), PUT("PUT"), HEAD("HEAD"), MOVE("MOVE"), COPY(
				"COPY"), DELETE("DELETE"), OPTIONS("OPTIONS"), TRACE("TRACE"), CONNECT(
						"CONNECT");

		private final String value;

		HttpMethod(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return this.value;
		}
	}

	/**
	 * 获取请求链接
	 */
	public abstract String getRequestUrl(HttpMethod method, String url,
			Map<String, String> params);
	
	public void cancelRequest() {
		// Cancels every call tagged with this instance's context. Their callbacks are then skipped
		// by the isCanceled checks.
		HttpMsgCenter.builder().cancelRequestTag(context);
	}

	public static void cancelAllRequest() {
		// Static, so it cancels requests from all instances whatever their context.
		HttpMsgCenter.builder().cancelAllRequest();
	}

	/**
	 * 打印请求日志
	 * @param url 请求url
	 * @param method  请求方式
	 * @param params  参数
	 */
	public void showLog(String url, HttpMethod method,Map<String,String> params,String result){
		// Only requests that succeed are logged, as url, method, params and result in one JSON
		// object. A JSONException is printed and the request goes on unaffected.
		JSONObject mParams =null;
		if (params!=null){
			mParams= new JSONObject(params);
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("url",url);
			jsonObject.put("method",method);
			if (mParams != null) {
                jsonObject.put("params",mParams);
			}
			jsonObject.put("result",result);
			L.i(TAG,"showLog","请求" + jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
