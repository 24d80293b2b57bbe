/*
 * Exposes the AI reply and POI search results to the UI as LiveData. postAi collects the
 * repository flow and passes each UiState into postAiState, while reportAiOrderBehavior makes a
 * repository call whose result is not kept. The class is also the POI search listener, so it must
 * be registered with the search before results arrive; successful results go to getPoiState.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.AiBean
import com.talritix.carsharing.ui.repositories.AiRepository
import com.talritix.carsharing.utils.toast

class AiViewModel(private val r: AiRepository) : BaseViewModel(),OnGetPoiSearchResultListener {
    private val _postAiState=MutableLiveData<UiState<AiBean>>()

    val postAiState:LiveData<UiState<AiBean>> get() = _postAiState
    /**
     * Each emission is posted rather than set, so if several arrive before the main thread runs,
     * observers may see only the last one.
     */
    fun postAi(uuid:String,message:String){
        launchOnUI {
            r.postAi(uuid,message).collect {
                _postAiState.postValue(it)
            }
        }
    }

    fun reportAiOrderBehavior(city: String,longitude: Double,latitude: Double){
        launchOnUI {
            r.reportAiOrderBehavior(city,longitude,latitude)
        }
    }

    private val _getPoiState=MutableLiveData<PoiResult>()

    val getPoiState:LiveData<PoiResult> get() = _getPoiState
    override fun onGetPoiResult(result: PoiResult?) {
        // A null result and RESULT_NOT_FOUND both show the not-found toast; any other error code
        // leaves getPoiState unchanged.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            toast(this,"未找到结果")
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR){
            _getPoiState.setValue(result)

        }
    }

    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {
        if (poiDetailResult!=null) {
            // A non-null detail result shows either the not-found text or "name:address".
            if (poiDetailResult?.error != SearchResult.ERRORNO.NO_ERROR) {
                toast(poiDetailResult, "未找到结果")
            } else {
                toast(poiDetailResult, poiDetailResult.getName() + ":" + poiDetailResult.getAddress())
            }
        }

    }

    override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {
    }
}
