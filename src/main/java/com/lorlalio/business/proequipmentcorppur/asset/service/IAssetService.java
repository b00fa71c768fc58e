package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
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

    /**
     * The cards of an approved acceptance: a new card a piece of equipment accepted, or, for an
     * acceptance of standard sections, the sections added to the card of the same factory code.
     * Answers the first card.
     */
    AssetVO pushAsset(Long acceptanceId, OutRentContractEntity outRentContract);
}
