/*
 * Carries an appearance bill in reduced form. It has AppearanceVO's bill-level fields except the
 * org, project, contract-name, supplier-name and employee fields, and each child row is cut down
 * to a source id.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupAppearance that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupAppearanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Both lists start empty, so a payload that omits them still yields empty lists.
     */
    private List<SupAppearanceSubVO> appearanceSubList = new ArrayList<>();

    private String systemId;

    private Boolean notSignature;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private List<Long> attachIds = new ArrayList<>();

    private String billCode;

    private Long supplierId;

    private Integer billPushFlag;

    private Long contractId;

    private Date appearanceDate;

    private Date rentEndDate;

    private String signatureName;

    private Integer billState;

    private String billStateName;
}
