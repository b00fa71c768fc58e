/*
 * Row of ejc_assistrmat_convert that ties an org and a material to a secondary unit (unitId) and a
 * main unit (unitMId). It carries a transScale and a deviationRate, both BigDecimal so decimal
 * values stay exact.
 */
package com.lorlalio.business.assist.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_convert")
public class ConvertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal deviationRate;

    private BigDecimal transScale;

    private Long orgId;

    private Long materialId;

    /** 辅计量单位 */
    private Long unitId;

    /** 主计量单位 */
    private Long unitMId;
}
