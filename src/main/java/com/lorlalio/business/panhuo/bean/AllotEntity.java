/*
 * Maps ejc_panhuo_allot with one billCode field; lacking @EqualsAndHashCode(callSuper = true),
 * Lombok's equals compares billCode only.
 */
package com.lorlalio.business.panhuo.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 调拨单。
 */
@Data
@TableName("ejc_panhuo_allot")
public class AllotEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
