package com.lorlalio.business.assist.ownrmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistownrmat_amortization")
public class AmortizationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal residualValueRate;

    private String usePeriod;
}
