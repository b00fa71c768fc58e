/*
 * Carries a win notice for a picketage of an invitation: header fields for unit, org, project and
 * responsible employee, publish, next and sign flags with win and stop dates, the winning
 * suppliers, and the attached file's id, name and path; equals also weighs BaseVO's fields.
 */
package com.lorlalio.business.tender.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.equipment.bean.EquipmentWinnoticeEntity}, with the picketage's winners and
 * the notice's file.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentWinnoticeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long picketageId;
    private Long inviteId;
    private String titleName;
    private String inviteName;
    private String lineTypeName;
    private Long unitId;
    private String unitName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long projectId;
    private String projectName;
    private String projectCode;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private Integer purchaseType;
    private Integer publishFlag;
    private Integer nextFlag;
    private Integer signFlag;
    private Date winDate;
    private Date stopDate;
    private String memo;
    private List<EquipmentPicketageSupplierVO> picketageSupplierList;
    private Long attachId;
    private String fileName;
    private String filePath;
}
