package com.lorlalio.business.scheme.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A saved version of a scheme plan, the parent of its ejc_scheme_plan_detail_history rows.
 */
@TableName("ejc_scheme_plan_history")
public class SchemePlanHistoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
