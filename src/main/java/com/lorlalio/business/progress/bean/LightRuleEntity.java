package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 亮灯规则: its levels (ejc_progress_light_rule_level, rule_id) hold the thresholds of each kind
 * of warning.
 */
@TableName("ejc_progress_light_rule")
public class LightRuleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
