/*
 * Maps the ejc_proownrmat_amortization table through MyBatis-Plus: a residual value rate per
 * material and material type, with its row type, use period, status and organisation.
 */
package com.lorlalio.business.pro.ownrmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proownrmat_amortization")
public class AmortizationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long materialId;

    private Long materialTypeId;

    /**
     * Kept as BigDecimal so rates keep their exact decimal scale.
     */
    private BigDecimal residualValueRate;

    private Integer rowType;

    private String usePeriod;

    private Integer amortizationStatus;

    private Long orgId;
}
