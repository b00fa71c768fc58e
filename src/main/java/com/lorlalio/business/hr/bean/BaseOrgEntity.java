/*
 * Declares an entity with no fields of its own, which MyBatis-Plus maps to the organization table;
 * everything it carries comes from BaseEntity.
 */
package com.lorlalio.business.hr.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("organization")
public class BaseOrgEntity extends BaseEntity {


    private static final long serialVersionUID = 1L;
}
