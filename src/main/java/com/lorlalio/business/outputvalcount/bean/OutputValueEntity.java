/*
 * One output value amount for an org in a year. OutputValueServiceImpl sums outputValue per orgId
 * over rows whose dr column is 0, limited to one year when a year is given.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 产值统计：一个组织（项目部）一年的产值
 */
@Data
@TableName("t_outputvalcount_output_value")
public class OutputValueEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Integer year;

    private BigDecimal outputValue;
}
