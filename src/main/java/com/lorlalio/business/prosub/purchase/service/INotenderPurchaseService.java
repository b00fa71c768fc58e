package com.lorlalio.business.prosub.purchase.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.prosub.purchase.bean.NotenderPurchaseEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 非招标采购服务类
 */
public interface INotenderPurchaseService extends IBaseService<NotenderPurchaseEntity> {
    /**
     * Excel数据导入
     *
     * @param request
     * @return
     */
    public CommonResponse<JSONObject> excelPurchaseFileImport(HttpServletRequest request);
}
