/*
 * Holds a disposal bill header, its lines and its difference totals, and turns each line into a
 * transfer record that carries the bill's id, code and org under the fixed disposal source type.
 */
package com.lorlalio.business.proequipmentcorppur.asset.vo;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleDetailEntity;
import com.lorlalio.business.proequipmentcorppur.decorator.IAssetRecord;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A disposal bill as callers see it; each asset disposed of gets a transfer record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AssetHandleVO extends BaseVO implements IAssetRecord {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date billDate;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    /**
     * Holds the 1 or 0 that costPush computes for the bill.
     */
    private Integer relationFlag;
    private BigDecimal sumHandleDiffMny;
    private BigDecimal sumHandleDiffTaxMny;
    /**
     * Starts empty, not null, so a new VO yields no records.
     */
    private List<AssetHandleDetailEntity> handleDetailList = new ArrayList<>();

    @Override
    public List<AssetRecordVO> toRecordList() {
        List<AssetRecordVO> records = new ArrayList<>();
        for (AssetHandleDetailEntity detail : handleDetailList) {
            AssetRecordVO record = AssetRecordVO.of(getId(), billCode, "设备处置", orgId, orgName);
            record.setAssetId(detail.getAssetId());
            record.setAssetName(detail.getAssetName());
            // Records from this bill carry no equipment id; only the equipment name and factory
            // code identify the equipment.
            record.setEquipmentName(detail.getEquipmentName());
            record.setLeaveFactoryCode(detail.getLeaveFactoryCode());
            records.add(record);
        }
        return records;
    }
}
