/*
 * Maps ejc_outrmat_calculate_num through MyBatis-Plus with no columns of its own; every persisted
 * field comes from BaseEntity, which equality also includes.
 */
package com.lorlalio.business.outrmat.calculate.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_calculate_num")
public class OutRmatCalculateNumEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
