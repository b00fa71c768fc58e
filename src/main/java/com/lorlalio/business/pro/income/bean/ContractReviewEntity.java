/*
 * Maps one row of ejc_income_contract_review to a Lombok data bean for MyBatis-Plus. It holds the
 * history marker, an agent user name, and a supplementFlag and mainContractId pair shaped like the
 * one in ContractRegisterEntity.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同评审: the review of an income contract; haveHistory is 1 once its history contracts are recorded.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_contract_review")
public class ContractReviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so a null column stays null rather than becoming 0.
     */
    @TableField("have_history")
    private Integer haveHistory;
    @TableField("agent_user")
    private String agentUser;
    @TableField("supplement_flag")
    private Integer supplementFlag;
    @TableField("main_contract_id")
    private Long mainContractId;
}
