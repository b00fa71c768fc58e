/*
 * Maps ejc_finance_pm_early_warning; it declares no column of its own, so every mapped property
 * comes from BaseEntity.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_finance_pm_early_warning")
public class PmEarlyWarningEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
