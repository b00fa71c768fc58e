/*
 * Maps table ejc_hktrain_demo to an entity that adds no fields to BaseEntity.
 */
package com.lorlalio.business.hktrain.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_hktrain_demo")
public class DemoEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
