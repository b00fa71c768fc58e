/*
 * Bundles a rent tender document's header fields with five typed child lists (suppliers, schemes,
 * rows, sells, experts) plus fileNames in one Lombok bean. Equals and hashCode walk every list
 * element by element and in order, and leave BaseVO's fields out.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A tender document of a rent invitation, with its suppliers, schemes, rent rows and experts; sourceId and fileNames carry the answer attachments to drop.
 */
@Data
public class RentDocumentVO extends BaseVO {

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
    /**
     * offerEndTime and the other Date fields here carry no per-field format, so the JSON mapper's
     * default Date handling decides how they are written and read.
     */
    private Date offerEndTime;
    private Integer publishFlag;
    private Date publishTime;
    private Integer bidFlag;
    private Date bidTime;
    private Integer talkNum;
    private Integer expertNum;
    private String answerFileIds;
    private Long sourceId;
    private List<String> fileNames;
    private List<RentDocumentSupplierVO> documentSupplierList;
    private List<RentDocumentSchemeVO> documentSchemeList;
    private List<RentDocumentDetailVO> documentDetailList;
    private List<RentDocumentSellVO> documentSellList;
    private List<RentDocumentExpertVO> documentExpertList;
}
