/*
 * Service type for PurchasePlanEntity that adds an import operation reading directly from the
 * servlet request and a refresh operation.
 */
package com.lorlalio.business.prosub.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.prosub.bean.PurchasePlanEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 采购计划 服务类
 * </p>
 *
 */
public interface IPurchasePlanService extends IBaseService<PurchasePlanEntity> {
    /**
     * Receives the whole HttpServletRequest and returns its JSONObject result wrapped in a
     * CommonResponse.
     */
    CommonResponse<JSONObject> excelPurchasePlanImport(HttpServletRequest request);

    /**
     * Takes no arguments and returns nothing.
     */
    void refreshStatus();
}
