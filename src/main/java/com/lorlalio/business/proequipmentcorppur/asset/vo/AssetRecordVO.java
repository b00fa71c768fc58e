/*
 * Carries one transfer record. The of factory fills the source bill, org and record date, and the
 * bill VOs add the asset and equipment fields line by line.
 */
package com.lorlalio.business.proequipmentcorppur.asset.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A transfer record of a piece of equipment: the bill (source) that moved it and when.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AssetRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private String sourceBillCode;
    private String sourceType;
    private Long assetId;
    private String assetName;
    private Long equipmentId;
    private String equipmentName;
    private String leaveFactoryCode;
    private Long orgId;
    private String orgName;
    private Date recordDate;
    private String memo;

    /**
     * recordDate is the current time at the call, so records built in one loop can differ by
     * milliseconds.
     */
    public static AssetRecordVO of(Long sourceId, String sourceBillCode, String sourceType, Long orgId, String orgName) {
        AssetRecordVO record = new AssetRecordVO();
        record.setSourceId(sourceId);
        record.setSourceBillCode(sourceBillCode);
        record.setSourceType(sourceType);
        record.setOrgId(orgId);
        record.setOrgName(orgName);
        record.setRecordDate(new Date());
        return record;
    }
}
