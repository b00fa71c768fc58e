/*
 * Maps one row of ejc_income_claim_records to a Lombok data bean for MyBatis-Plus. Besides its own
 * title, type, record date, estimated amount and text, each record copies the id, code and name of
 * its project, contract, org and parent org. Nothing here keeps those copies in step with their
 * source rows. Dates are java.util.Date, which is mutable, and the Lombok getters return the same
 * object, so editing a returned date changes the bean.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变更签证索赔记录: a change, visa or claim recorded on a contract, which a claim later quotes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_claim_records")
public class ClaimRecordsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("claim_title")
    private String claimTitle;

    /**
     * 1 change, 2 visa, 3 claim.
     */
    @TableField("claim_type")
    private String claimType;

    @TableField("major_type")
    private Long majorType;

    @TableField("major_type_name")
    private String majorTypeName;

    @TableField("record_date")
    private Date recordDate;

    @TableField("estimated_amount")
    private BigDecimal estimatedAmount;

    @TableField("explain_text")
    private String explainText;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_name")
    private String contractName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_name")
    private String parentOrgName;

    /**
     * The claim that quotes this record, and its quote and reply status.
     */
    @TableField("claim_id")
    private Long claimId;

    /**
     * quoteStatus is an Integer while replyStatus is a String, so each must be compared with a
     * value of its own type; an Integer compared by equals to a string literal is always false.
     */
    @TableField("quote_status")
    private Integer quoteStatus;

    @TableField("reply_status")
    private String replyStatus;

    @TableField("is_close")
    private Integer isClose;
}
