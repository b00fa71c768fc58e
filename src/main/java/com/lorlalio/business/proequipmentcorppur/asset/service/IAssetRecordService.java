package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetRecordEntity;
import com.lorlalio.business.proequipmentcorppur.decorator.IAssetRecord;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetRecordService extends IBaseService<AssetRecordEntity> {

    /** Stores the transfer records the bill leaves; false when it leaves none. */
    boolean saveRecord(IAssetRecord assetRecord);

    /** Removes the transfer records of a bill. */
    boolean delRecord(Long sourceId);
}
