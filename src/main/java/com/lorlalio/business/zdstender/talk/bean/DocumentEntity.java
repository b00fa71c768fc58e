/*
 * Maps one row of the ejc_tender_document table to an object, with MyBatis-Plus handling the
 * column mapping and Lombok generating the accessors. Plain fields become columns. The two child
 * lists at the end are marked as non-columns and are linked to other services through the
 * SubEntity annotation. The class holds data only and has no logic.
 */
package com.lorlalio.business.zdstender.talk.bean;

import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.ArrayList;
import java.util.Date;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. Because callSuper is true,
 * equality and hashing also include the fields inherited from BaseEntity, so two documents that
 * differ only in those fields are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_document")
public class DocumentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String packageName;
    private Integer talkNum;
    private Date offerEndTime;
    private String talkPerson;
    private String talkPersonPhone;
    private Integer purchaseCategory;
    private String orgTwoName;
    private String projectName;
    private Integer isCecZc;
    private Long inviteId;
    private Integer talkStatus;
    private Date bidEndTime;
    private Date currentTalkEndTime;
    private Date offerStartTime;
    private Integer billState;
    private String billCode;
    private String documentName;
    private Long projectId;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private String memo;
    private String projectCode;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private String talkContent;
    private Long orgTwoId;
    private Integer purchaseType;
    private Long orgThreeId;
    private String orgThreeName;
    private String packageCode;
    private String address;
    private String purchasePlan;
    private Long materialTypeId;
    private String materialTypeName;
    private Long subProfessionTypeId;
    private String subProfessionTypeName;
    private String purchaseMethod;
    private String publicType;
    private BigDecimal planNum;
    private BigDecimal upSubMny;
    private BigDecimal upLineMny;
    private Long taxTypeId;
    private String taxTypeName;
    private BigDecimal taxRate;
    private Long upSubTypeId;
    private String upSubTypeName;
    private Long belowSubTypeId;
    private String belowSubTypeName;
    private String branchId;
    private String branchName;
    private Long upContractTypeId;
    private String upContractTypeName;
    private Long talkContractTypeId;
    private String talkContractTypeName;
    private String talkPayType;
    private String talkPersonEmail;
    private Long qualityId;
    private String qualityName;
    private String techPerson;
    private String techPersonPhone;
    private String techPersonEmail;
    private Date startDate;
    private Date endDate;
    private Integer maxFlag;
    private Integer finalFlag;
    private BigDecimal registrationNum;
    private String inquirySupplierCount;
    private String replyPriceCount;
    private Long isSingBid;
    private String singBidReason;
    private BigDecimal currentTalkNum;
    private String delayType;
    private String delayInterval;
    private String isBidding;
    /**
     * Because exist is false, this list is left out of inserts, updates and selects on the
     * document table. SubEntity names documentSupplierService and the key documentId for it. It
     * starts as an empty ArrayList, so an entity built with the no-arg constructor holds an empty
     * list rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "documentSupplierService", pidName = "documentId")
    private List<DocumentSupplierEntity> documentSupplierList = new ArrayList<>();
    /**
     * This list is set up the same way as the supplier list, but its SubEntity uses the key name
     * pid instead of documentId, so the two child lists are keyed by different names.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "documentDetailService", pidName = "pid")
    private List<DocumentDetailEntity> documentDetailList = new ArrayList<>();
}
