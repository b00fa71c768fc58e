/*
 * Maps one 借款人还款 bill: its state name, who repays, this bill's repayment total, the submit date
 * and submitter, and the effective date. Its lines, each repaying one loan, travel in detailList.
 */
package com.lorlalio.business.profinance.person.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 借款人还款表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_person_repay")
public class PersonRepayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state_name")
    private String billStateName;

    @TableField("repay_person_id")
    private Long repayPersonId;

    /** 本次还款合计 */
    @TableField("cur_total_repay_mny")
    private BigDecimal curTotalRepayMny;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("effective_date")
    private Date effectiveDate;

    /**
     * Not a column: a sub-entity list served by personRepayDetailService, with each
     * PersonRepayDetailEntity joined by its pid.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "personRepayDetailService", pidName = "pid")
    private List<PersonRepayDetailEntity> detailList = new ArrayList<>();
}
