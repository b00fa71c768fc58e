/*
 * Carries a tender document whole: header fields copied from its project, org and responsible
 * employee, publish and bid states with their times, and child lists for suppliers, schemes,
 * equipment rows, prices and experts, so one object can carry the full document both ways.
 */
package com.lorlalio.business.tender.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A tender document of an equipment invitation, with its suppliers, schemes, equipment rows and experts; sourceId and fileNames carry the answer attachments to drop.
 */
@Data
public class EquipmentDocumentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long noticeId;
    private String billCode;
    private String documentName;
    private Long projectId;
    private String projectName;
    private String projectCode;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private Date offerEndTime;
    private Integer publishFlag;
    private Date publishTime;
    private Integer bidFlag;
    private Date bidTime;
    private Integer talkNum;
    private Integer expertNum;
    /**
     * answerFileIds is one String while fileNames is a list; sourceId is a Long here but a String
     * in the supplier detail views.
     */
    private String answerFileIds;
    private Long sourceId;
    private List<String> fileNames;
    /**
     * The child lists start null, because the fields have no initializer; check for null before
     * iterating.
     */
    private List<EquipmentDocumentSupplierVO> documentSupplierList;
    private List<EquipmentDocumentSchemeVO> documentSchemeList;
    private List<EquipmentDocumentDetailVO> documentDetailList;
    private List<EquipmentDocumentSellVO> documentSellList;
    private List<EquipmentDocumentExpertVO> documentExpertList;
}
