/*
 * Maps table ejc_tender_document_extension. Each row points at a document by documentId and holds
 * offer and bid times, an employee and a memo. These match the arguments of
 * IDocumentService.extendOfferEndTime (id, offerEndTime, bidEndTime, memo).
 */
package com.lorlalio.business.zdstender.talk.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_document_extension")
public class DocumentExtensionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long documentId;
    private Date offerEndTime;
    private Date bidEndTime;
    private Long employeeId;
    private String employeeName;
    private String memo;
    private Long inviteId;
    private Integer talkNum;
    private Date offerStartTime;
}
