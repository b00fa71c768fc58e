/*
 * Maps table t_sjy_zz and declares no columns of its own, so only fields inherited from BaseEntity
 * are mapped.
 */
package com.lorlalio.business.constructor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 支援单位.
 */
@TableName("t_sjy_zz")
public class SjyzzEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
