/*
 * Maps the ejc_riskmortgage_standard table and declares no columns itself, so every field comes
 * from BaseEntity.
 */
package com.lorlalio.business.riskmortgage.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_riskmortgage_standard")
public class StandardEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
