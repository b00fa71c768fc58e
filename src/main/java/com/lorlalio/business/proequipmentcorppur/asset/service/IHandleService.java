/*
 * Declares the disposal bill service, with two operations for pushing cost data.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleEntity;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetHandleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 设备处置
 */
public interface IHandleService extends IBaseService<AssetHandleEntity> {


    /**
     * Takes and returns the view object, so the caller gets the bill back inside a response.
     */
    public CommonResponse<AssetHandleVO> pushCost(AssetHandleVO handleVO);

    /**
     * Called by the approval hook only after the difference totals are set on the entity.
     */
    void costPush(AssetHandleEntity handleEntity);
}
