/*
 * Service contract for RentEquipmentStopEntity that adds lookup by an id and an entity save. It
 * also adds a share-link fetch returned as a CommonResponse of fastjson JSONObject, and a
 * sign-sync handler reading a raw HttpServletRequest.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IRentEquipmentStopService extends IBaseService<RentEquipmentStopEntity> {

    RentEquipmentStopEntity selectByEquipmentStop(Long id);

    void saveOrUpdates(RentEquipmentStopEntity rentEquipmentStopEntity);

    CommonResponse<JSONObject> getBillShareLink(Long billId);

    String updateBillSupSignSyncInfo(HttpServletRequest request);
}
