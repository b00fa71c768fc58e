/*
 * Maps ejc_finance_one_project_cashflow through MyBatis-Plus, adding payOrNot and projectId to
 * BaseEntity.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_finance_one_project_cashflow")
public class OneProjectCashflowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A String flag, not a Boolean.
     */
    private String payOrNot;

    private Long projectId;
}
