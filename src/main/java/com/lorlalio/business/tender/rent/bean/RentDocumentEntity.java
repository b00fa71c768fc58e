package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A tender document of a rent invitation: publishFlag and bidFlag are 0 once published and opened, 1 before; talkNum is the negotiation round; answerFileIds the answer attachments shared with the suppliers, comma separated.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rent_document")
public class RentDocumentEntity extends BaseEntity {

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
    private String answerFileIds;
}
