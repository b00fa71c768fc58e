/*
 * Declares the operations on RentEquipmentStopEntity records beyond IBaseService. These cover
 * lookup by id, saving, a share-link query, a request-driven sync call and deletion by id,
 * mirroring IRentEquipmentStartService apart from the absence of a no-argument method.
 */
package com.lorlalio.business.rent.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IRentEquipmentStopService extends IBaseService<RentEquipmentStopEntity> {

    public RentEquipmentStopEntity selectByEquipmentStop(Long id);
    /**
     * 保存或修改单据
     * @param rentEquipmentStopEntity
     */
    void saveOrUpdates(RentEquipmentStopEntity rentEquipmentStopEntity);

    /**
     * Returns a fastjson JSONObject payload inside CommonResponse, so its fields are untyped for
     * callers.
     */
    CommonResponse<JSONObject> getBillShareLink(Long id);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    void delById(Long id);
}
