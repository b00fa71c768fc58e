/*
 * Mirrors AppearanceEntity with the same 24 fields, names and types but without the table
 * annotations, so a name-based copy carries each value across in either direction.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.vo;

import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceSubEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of Appearance that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppearanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String signatureName;

    private Integer billState;

    private Boolean notSignature;

    private String billStateName;

    private String systemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private List<Long> attachIds = new ArrayList<>();

    private String billCode;

    /**
     * Holds the child entities themselves, not a VO type, so callers see every field of
     * AppearanceSubEntity. Both lists start empty, not null.
     */
    private List<AppearanceSubEntity> appearanceSubList = new ArrayList<>();

    private Long supplierId;

    private Integer billPushFlag;

    private Long contractId;

    private Date appearanceDate;

    private Date rentEndDate;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private String contractName;

    private String supplierName;

    private String employee;
}
