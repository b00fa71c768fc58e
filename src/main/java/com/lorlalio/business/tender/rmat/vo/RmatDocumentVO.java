/*
 * Carries a tender document's header: invite and notice ids, project, org and parent org,
 * responsible employee, offer deadline, publish and bid flags with their times, negotiation round
 * and expert count. It also holds child lists of suppliers, schemes, rows, prices and experts.
 * @Data is used without callSuper, so equality ignores BaseVO's fields.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A tender document of a rmat invitation, with its suppliers, schemes, rmat rows and experts; sourceId and fileNames carry the answer attachments to drop.
 */
@Data
public class RmatDocumentVO extends BaseVO {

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
    /**
     * The talk service reads a document's null round as round 1 and raises it by one for each
     * renegotiation.
     */
    private Integer talkNum;
    private Integer expertNum;
    private String answerFileIds;
    private Long sourceId;
    private List<String> fileNames;
    private List<RmatDocumentSupplierVO> documentSupplierList;
    private List<RmatDocumentSchemeVO> documentSchemeList;
    private List<RmatDocumentDetailVO> documentDetailList;
    private List<RmatDocumentSellVO> documentSellList;
    private List<RmatDocumentExpertVO> documentExpertList;
}
