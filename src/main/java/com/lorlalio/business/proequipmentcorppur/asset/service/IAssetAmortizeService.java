package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeEntity;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetAmortizeDetailVO;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetAmortizeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.Date;
import java.util.List;

public interface IAssetAmortizeService extends IBaseService<AssetAmortizeEntity> {

    /** Sets each line's amortization setting (use period, residual value rate) or its error. */
    void getAmortizeSet(List<AssetAmortizeDetailVO> detailList, Long orgId);

    /** Computes each line's months and amounts amortized up to amortizeDate. */
    void caclAmortizeMny(List<AssetAmortizeDetailVO> detailList, Date amortizeDate);

    /** Pushes the bill's amounts to the cost centre, or takes them back, by its relation flag. */
    void costPush(AssetAmortizeEntity assetAmortizeEntity);

    CommonResponse<AssetAmortizeVO> pushCost(AssetAmortizeVO assetAmortizeVO);

    /** Refuses equipment that an allocation out not yet received holds. */
    CommonResponse<String> getEquipmentAllocationOut(List<String> leaveFactoryCodeList);
}
