/*
 * Carries a document with its project, org, owner and offer end time, plus its bidders in
 * subDocumentSupplierList and the names in fileNames; its equals includes BaseVO's fields and
 * compares the bidder list element by element.
 */
package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包招标文件及其投标单位
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProsubDocumentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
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
    private List<ProsubDocumentSupplierVO> subDocumentSupplierList;

    private Long noticeId;
    private Integer publishFlag;
    private Date publishTime;
    private Integer bidFlag;
    private Date bidTime;
    private Integer talkNum;
    private Integer expertNum;
    private String answerFileIds;
    private Long sourceId;
    /**
     * This list and subDocumentSupplierList have no initializer, so both are null until set.
     */
    private List<String> fileNames;
}
