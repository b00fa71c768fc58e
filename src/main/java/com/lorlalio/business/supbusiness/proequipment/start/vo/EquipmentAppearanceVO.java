/*
 * Carries the ejc_proequipment_appearance bill outside the persistence layer. It holds the same
 * header fields, appearanceDate and rentEndDate, and detail rows typed as
 * EquipmentAppearanceDetailEntity, matching EquipmentAppearanceEntity field for field but without
 * column mappings.
 */
package com.lorlalio.business.supbusiness.proequipment.start.vo;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentAppearanceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备退场
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentAppearanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String systemId;
    private Long sourceId;
    private Integer supplierSignStatus;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date appearanceDate;
    private Date rentEndDate;
    /**
     * The list starts empty rather than null, so a VO with no detail rows still reports size 0.
     */
    private List<EquipmentAppearanceDetailEntity> appearanceSubList = new ArrayList<>();
}
