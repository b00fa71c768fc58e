/*
 * Maps ejc_finance_deduction through MyBatis-Plus, adding the single column isUse to BaseEntity's
 * fields.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_finance_deduction")
public class DeductionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as a String, not a Boolean.
     */
    private String isUse;
}
