package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.AssetEntity;
import com.lorlalio.business.asset.bean.AssetOutEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * The fixed-asset ledger and its statistics; each statistic counts the assets of the given orgs.
 */
public interface IAssetService extends IBaseService<AssetEntity> {

    /**
     * One row a type: assetTypeId, assetTypeName, num.
     */
    List<Map<String, Object>> getGroupByAssetTypeId(List<Long> orgIds);

    /**
     * One row an org and type: orgId, orgName, assetTypeId, assetTypeName, num.
     */
    List<Map<String, Object>> getSituationStatistics(List<Long> orgIds);

    /**
     * One row a state: equipmentState, num.
     */
    List<Map<String, Object>> getUsage(List<Long> orgIds);

    /**
     * One row an org and state: orgId, orgName, equipmentState, num.
     */
    List<Map<String, Object>> getEquipmentUsage(List<Long> orgIds);

    /**
     * One row an org: orgId, orgName, purchaseNum (bought in the month, yyyy-MM) and scrapNum
     * (scrapped in the month); a null month counts all.
     */
    List<Map<String, Object>> getAnnounce(String month, List<Long> orgIds);

    /**
     * The assets of a received transfer-out bill move to its receiving org.
     */
    void updateAssetRecord(List<Long> assetIdList, AssetOutEntity assetOut);
}
