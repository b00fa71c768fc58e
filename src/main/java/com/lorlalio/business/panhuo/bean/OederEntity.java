/*
 * Maps ejc_panhuo_oeder with no fields and no Lombok, leaving only what BaseEntity provides.
 */
package com.lorlalio.business.panhuo.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_panhuo_oeder")
public class OederEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
