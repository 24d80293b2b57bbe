package com.renvenix.golo3.six.logic.index;

import java.io.Serializable;

/**
 * 首页排行榜的一项(IndexContract.View.refreshRankList 的元素)
 */
public class RankInfo implements Serializable {
}
