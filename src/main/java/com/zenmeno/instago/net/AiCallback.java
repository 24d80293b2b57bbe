/*
 * Turns an OkGo HTTP response into a typed object. The body is read as a JSON object and its code
 * field decides success. On code "0" the data field is converted to the class given at
 * construction, or the whole body is when data is absent. Failures first call the overridable
 * onErrors hook with the server's code and message, then throw. onAfter also reports SSL failures
 * through onErrors with the fixed code "-101".
 */
package com.zenmeno.instago.net;

import android.util.Log;

import com.garsanex.dependencieslib.net.Convert;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONTokener;

public abstract class AiCallback<T> extends AbsCallback<T> {
    /**
     * Target class for Convert.fromJson; it must match either the data object or the wrapped
     * {data:[...]} shape built below.
     */
    private Class<T> mClazz;
    private String message;
    private String code;

    public AiCallback(Class<T> cls) {
        this.mClazz=cls;

    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        String url = response.request().url().toString();
        // The body stream can be read only once, so json holds the only copy of the text.
        String json = response.body().string();
        Log.d(">", "===url===" + url);
        Log.d(">", "=========json=========" + json);
        JsonParser parser = new JsonParser();
        JsonObject jobj = parser.parse(json).getAsJsonObject();

        if (jobj.get( "message" ) != null) {
            message = jobj.get( "message" ).getAsString();
        }else{
            message="获取成功";
        }
        try{
            // A missing code field makes get return null and this line throw, and the catch below
            // rethrows that.
            code = jobj.get( "code" ).getAsString();
            if (!code.equals( "0" )) {
                // Subclasses see the raw code and message before the exception reaches the
                // library. For example, code "1001" with message "x" calls onErrors("1001","x")
                // and then throws "err:1001,msg:x".
                onErrors( code, message );
                throw new Exception("err:"+code+",msg:"+message);
            } else {
                String res;
                if (jobj.get( "data" ) != null) {
                    res = jobj.get( "data" ).toString();
                    //当data为数组时 包装成{data:[...]}再解析
                    if (new JSONTokener( res ).nextValue() instanceof JSONArray) {
                        json ="{data:"+res+"}";
                    }else {
                        json = res;
                    }
                    T data = Convert.fromJson( json, mClazz );
                    response.close();
                    return data != null ? data : null;
                }else {
                    return Convert.fromJson( json, mClazz );
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    public void onErrors(String code,String message){

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);

    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        // Only an SSLException reaches onErrors from here; other failures are seen only through
        // onError.
        if (e!=null){
            if ( e instanceof SSLException){
                onErrors("-101", "网络连接失败,请检查网络连接");
            }
        }

    }
}
