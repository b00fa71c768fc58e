/*
 * Maps table t_sjy_yysq_zi and declares no columns of its own, so only fields inherited from
 * BaseEntity are mapped.
 */
package com.lorlalio.business.constructor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 用印申请子表.
 */
@TableName("t_sjy_yysq_zi")
public class YysqZiEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
