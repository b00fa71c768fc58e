/*
 * Maps one row of ejc_signmgr through MyBatis-Plus, with each field bound to the column named in
 * its @TableField. The signatory list is not a column (exist = false); its @SubEntity names
 * signMgrSignatoryService for those child rows. Lombok writes only getters and setters here, so
 * equality stays the one inherited from BaseEntity.
 */
package com.lorlalio.business.signaturemanage.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 电子签章管理: a bill's document sent for signing, the e-signature platform's contract and
 * document it became (sourceBillId, sourceDocId; thirdBill* for the other platform), its sign
 * status, and its signatories (ejc_signmgr_signatory rows by pid).
 */
@Getter
@Setter
@TableName("ejc_signmgr")
public class SignMgrEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "del_flag")
    private Integer delFlag;

    @TableField(value = "bill_id")
    private Long billId;

    @TableField(value = "bill_type")
    private String billType;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_name")
    private String billName;

    @TableField(value = "bill_ref_code")
    private String billRefCode;

    @TableField(value = "bill_doc_id")
    private Long billDocId;

    @TableField(value = "bill_document_name")
    private String billDocumentName;

    @TableField(value = "bill_document_type")
    private String billDocumentType;

    @TableField(value = "sign_requirements")
    private String signRequirements;

    @TableField(value = "subject")
    private String subject;

    @TableField(value = "creator_name")
    private String creatorName;

    @TableField(value = "creator_contact")
    private String creatorContact;

    @TableField(value = "tenant_name")
    private String tenantName;

    @TableField(value = "contract_name")
    private String contractName;

    @TableField(value = "contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField(value = "keywords")
    private String keywords;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_code")
    private String projectCode;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_code")
    private String orgCode;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "source_bill_id")
    private Long sourceBillId;

    @TableField(value = "source_doc_id")
    private Long sourceDocId;

    /**
     * Unlike sourceBillId, which is a Long, thirdBillId and thirdBillCode are strings, so that
     * platform's ids are stored as text with no numeric conversion.
     */
    @TableField(value = "third_bill_id")
    private String thirdBillId;

    @TableField(value = "third_bill_code")
    private String thirdBillCode;

    @TableField(value = "third_status")
    private String thirdStatus;

    /**
     * signStatus is held as an integer while thirdStatus keeps the other platform's state as text;
     * nothing in this entity keeps the two in step.
     */
    @TableField(value = "sign_status")
    private Integer signStatus;

    @TableField(value = "finish_time")
    private Date finishTime;

    @TableField(value = "recall_reason")
    private String recallReason;

    /**
     * The recall fields use wrapper and reference types, so a row that was never recalled can
     * leave all four of them null.
     */
    @TableField(value = "recall_time")
    private Date recallTime;

    @TableField(value = "recall_user_id")
    private Long recallUserId;

    @TableField(value = "recall_user_name")
    private String recallUserName;

    /**
     * Starts as an empty ArrayList, so a new entity reads as having no signatories rather than
     * null. Because of exist = false, MyBatis-Plus leaves the field out of inserts, updates and
     * selects, so after a plain load it stays empty until it is filled.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "signMgrSignatoryService")
    private List<SignMgrSignatoryEntity> signMgrSignatoryEntities = new ArrayList<>();
}
