package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ejc_rmat_restitute_scrap rows, with the columns their callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_restitute_scrap")
public class RestituteScrapEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal damageMny;

    private BigDecimal damageTaxMny;

    private BigDecimal taxRate;
}
