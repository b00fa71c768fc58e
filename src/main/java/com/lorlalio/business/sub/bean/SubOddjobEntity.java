/*
 * Maps ejc_sub_oddjob with only a useFlag Integer beyond BaseEntity; @Data with callSuper = true
 * folds BaseEntity's fields into equals and hashCode.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包零工：被零星付款引用时 useFlag 为 1
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_sub_oddjob")
public class SubOddjobEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer useFlag;
}
