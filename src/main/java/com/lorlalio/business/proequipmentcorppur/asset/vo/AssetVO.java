/*
 * Holds one fixed-asset card as answered by pushAsset and read by targetCost, and turns the card
 * into a single transfer record.
 */
package com.lorlalio.business.proequipmentcorppur.asset.vo;

import com.lorlalio.business.proequipmentcorppur.decorator.IAssetRecord;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A fixed-asset card as callers see it; its approval is the card's first transfer record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AssetVO extends BaseVO implements IAssetRecord {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long purchaseAcceptanceId;
    private Long equipmentId;
    private String equipmentName;
    private Long equipmentTypeId;
    private String equipmentTypeName;
    private String assetName;
    private String leaveFactoryCode;
    private BigDecimal originalValue;
    private BigDecimal originalValueTax;
    private Integer assetStatus;
    private Integer equipmentStatus;

    @Override
    public List<AssetRecordVO> toRecordList() {
        // The card is both the record's source and its asset, so sourceId and assetId hold the
        // same id.
        AssetRecordVO record = AssetRecordVO.of(getId(), billCode, "资产卡片", orgId, orgName);
        record.setAssetId(getId());
        record.setAssetName(assetName);
        record.setEquipmentId(equipmentId);
        record.setEquipmentName(equipmentName);
        record.setLeaveFactoryCode(leaveFactoryCode);
        return Collections.singletonList(record);
    }
}
