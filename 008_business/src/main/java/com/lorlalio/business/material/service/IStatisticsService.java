/*
 * Statistics queries over store-in and store-out records. Each list method takes a QueryParam and
 * returns pages of untyped JSONObject rows. The project board and cost methods wrap their results
 * in CommonResponse instead.
 */
package com.lorlalio.business.material.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.vo.MaterialCostVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

public interface IStatisticsService {
    IPage<JSONObject> queryInStoreDetailsPageList(QueryParam queryParam);

    IPage<JSONObject> queryOutStoreDetailsPageList(QueryParam queryParam);

    IPage<JSONObject> queryInOutStorePageList(QueryParam queryParam);

    IPage<JSONObject> queryInOutStoreMaterialList(QueryParam queryParam);

    IPage<JSONObject> queryPlanInOutStorePageList(QueryParam queryParam);

    /**
     * Returns a single JSONObject of sums for the same QueryParam that pages the plan list.
     */
    JSONObject queryPlanInOutStorePageListSum(QueryParam queryParam);

    CommonResponse<JSONObject> queryMaterialViewBoardByProjectId(Long projectId);


    CommonResponse<MaterialCostVO> queryMaterialCostByProjectId(Long projectId);
}
