package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The fixed-asset cards of bought equipment.
 */
public interface IAssetService extends IBaseService<AssetEntity> {

    /** The card as the target cost's execution data: a fixed-asset card of its original value. */
    ExecutionVO targetCost(AssetVO vo);
}
