/*
 * Service contract for RentEquipmentStartEntity that adds lookup by an id and an entity save. It
 * also adds a share-link fetch wrapped as a CommonResponse of fastjson JSONObject, and a sign-sync
 * handler that reads a raw HttpServletRequest and returns a String.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IRentEquipmentStartService extends IBaseService<RentEquipmentStartEntity> {
    public RentEquipmentStartEntity selectByContractIdEquipmentStart(Long id);

    void saveOrUpdates(RentEquipmentStartEntity entity);

    void test();

    CommonResponse<JSONObject> getBillShareLink(Long billId);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

}
