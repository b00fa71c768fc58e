/*
 * Holds an amortization bill header with its lines and turns the lines into transfer records.
 * toRecordList makes one record per line. Each record carries the bill's id, code and org and the
 * fixed source type, plus the line's asset and equipment and, where the tax-inclusive amount is
 * set, a memo holding it.
 */
package com.lorlalio.business.proequipmentcorppur.asset.vo;

import com.lorlalio.business.proequipmentcorppur.decorator.IAssetRecord;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A fixed-asset amortization bill as callers see it; idList names the equipment whose cost
 * subjects are looked up; each line amortized gets a transfer record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AssetAmortizeVO extends BaseVO implements IAssetRecord {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String billStateName;
    private Date billDate;
    private Date amortizeDate;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private Long projectId;
    private String projectName;
    private String employeeName;
    private String categoryName;
    private String sourceType;
    private String sourceTypeName;
    private String proportionFlag;
    /**
     * relationFlag is a String here, unlike the Integer on the disposal bill VO.
     */
    private String relationFlag;
    /**
     * Both lists start empty rather than null, so a new bill yields an empty record list.
     */
    private List<Long> idList = new ArrayList<>();
    private List<AssetAmortizeDetailVO> detailList = new ArrayList<>();

    @Override
    public List<AssetRecordVO> toRecordList() {
        List<AssetRecordVO> records = new ArrayList<>();
        for (AssetAmortizeDetailVO detail : detailList) {
            // Each record's date is the moment it is built, not the bill date.
            AssetRecordVO record = AssetRecordVO.of(getId(), billCode, "固定资产摊销", orgId, orgName);
            record.setAssetId(detail.getAssetId());
            record.setAssetName(detail.getAssetName());
            record.setEquipmentId(detail.getEquipmentId());
            record.setEquipmentName(detail.getEquipmentName());
            record.setLeaveFactoryCode(detail.getLeaveFactoryCode());
            // toPlainString keeps the amount out of exponent form, so 1.2E+3 prints as 1200; a
            // null amount gives a null memo.
            record.setMemo(detail.getAmortizeMnyTax() == null ? null : "摊销额（含税）" + detail.getAmortizeMnyTax().toPlainString());
            records.add(record);
        }
        return records;
    }
}
