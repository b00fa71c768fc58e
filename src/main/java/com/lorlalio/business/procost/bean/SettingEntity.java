/*
 * Maps the per-org cost-period setting table to a MyBatis-Plus entity; SettingApi reads one row of
 * it by orgId.
 */
package com.lorlalio.business.procost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 成本期间设置：一个组织的成本期间如何截止（periodRule "0" 为每月 endDay 日截止，其他为自然月）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_procost_setting")
public class SettingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String periodRule;

    /**
     * Held as a String, so callers must parse it before using it as a day number.
     */
    private String endDay;
}
