/*
 * Declares the operations on RentEquipmentStartEntity records beyond IBaseService. These cover
 * lookup by contract id, saving, a share-link query, a sync entry point fed a raw servlet request,
 * and deletion by id.
 */
package com.lorlalio.business.rent.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IRentEquipmentStartService extends IBaseService<RentEquipmentStartEntity> {

    RentEquipmentStartEntity selectByContractIdEquipmentStart(Long id);

    /**
     * 保存或修改单据
     * @param rentEquipmentStartEntity
     */
    void saveOrUpdates(RentEquipmentStartEntity rentEquipmentStartEntity);

    void test();

    /**
     * Returns its payload as a fastjson JSONObject inside CommonResponse, so the fields are
     * untyped for callers.
     */
    CommonResponse<JSONObject> getBillShareLink(Long id);

    /**
     * Same signature as in IRentAcceptanceService: the input is read from the servlet request and
     * a String comes back.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    void delById(Long id);
}
