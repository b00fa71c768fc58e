package com.lorlalio.business.zdsmaterial.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.PurchaseAnalysisEntity;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPurchaseAnalysisService extends IBaseService<PurchaseAnalysisEntity> {

    /**
     * Takes no arguments and returns nothing, so the caller cannot scope the reload or see its
     * outcome.
     */
    void reloadMaterialData();

    List<PurchaseAnalysisVo> getList(Map<String, Object> param);

    /**
     * Returns an untyped JSONObject built from an untyped parameter map.
     */
    JSONObject getPurchaseMny(Map<String, Object> param);
}
