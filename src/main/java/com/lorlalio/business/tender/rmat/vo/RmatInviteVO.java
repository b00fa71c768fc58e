/*
 * The invite header that syncRmatInvite maps onto an entity: tender name, type and stage,
 * purchaser, project and orgs, unit, abolish type, contract template and contract files with their
 * sync flags, and its summed rows. Equality includes BaseVO's fields.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RmatInviteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String tenderName;

    private Integer tenderType;

    private Integer tenderStage;

    private Integer purchaseType;

    private Long purchaseId;

    private String purchaseName;

    private Long projectId;

    private String projectName;

    private String projectCode;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long unitId;

    private String unitName;

    private Integer abolishType;

    private Long contractTemplateFileId;

    private Boolean contractTemplateFileSyncFlag;

    private Long contractFileId;

    private String contractFilePath;

    private Long contractFileHighlightId;

    private String contractFileHighlightPath;

    private Boolean contractFileSyncFlag;

    private List<RmatInviteDetailVO> rmatDetailRecord;

    /**
     * Read separately by syncRmatInvite and handed to the saver beside the mapped entity.
     */
    private String i8BillCode;

    private Integer billState;
}
