/*
 * Holds a scrap bill header and its lines, and turns each line into a transfer record that carries
 * the bill's id, code and org under the fixed scrap source type.
 */
package com.lorlalio.business.proequipmentcorppur.asset.vo;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetScrapDetailEntity;
import com.lorlalio.business.proequipmentcorppur.decorator.IAssetRecord;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A scrap bill as callers see it; each asset scrapped gets a transfer record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AssetScrapVO extends BaseVO implements IAssetRecord {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date billDate;
    private Long orgId;
    private String orgName;
    /**
     * Starts empty, not null, so a new VO yields no records.
     */
    private List<AssetScrapDetailEntity> assetScrapDetailList = new ArrayList<>();

    @Override
    public List<AssetRecordVO> toRecordList() {
        List<AssetRecordVO> records = new ArrayList<>();
        for (AssetScrapDetailEntity detail : assetScrapDetailList) {
            AssetRecordVO record = AssetRecordVO.of(getId(), billCode, "设备报废", orgId, orgName);
            record.setAssetId(detail.getAssetId());
            record.setAssetName(detail.getAssetName());
            // No equipment id is copied; the records identify equipment by name and factory code.
            record.setEquipmentName(detail.getEquipmentName());
            record.setLeaveFactoryCode(detail.getLeaveFactoryCode());
            records.add(record);
        }
        return records;
    }
}
