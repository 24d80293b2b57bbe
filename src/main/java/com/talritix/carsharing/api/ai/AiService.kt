package com.talritix.carsharing.api.ai

import com.talritix.carsharing.bean.AiBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface AiService {


    /**
     * url is resolved against the client's base URL, so an absolute address replaces it. Map
     * entries go into the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST
//post 请求封装传入参数
    suspend fun postAi(
        @Url url: String  ,
            @Header("appKey") appKey: String,
            @Header("nonce") nonce: String,
            @Header("sign") sign: String,
            @Header("application") application: String,
            @Body map:Map<String,String>): AiResultBean<AiBean>
}
