/*
 * Maps one deduction row of a registration; registrationId links it back to the RegistrationEntity
 * that loads it through registrationDeductService.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A deduction row of an odd-job registration.
 */
@Data
@TableName("ejc_prosub_oldjob_registration_deduct")
public class RegistrationDeductEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long registrationId;

    private String deductItem;

    /**
     * Amount and tax amount are separate BigDecimals; nothing here derives one from the other.
     */
    private BigDecimal deductMny;

    private BigDecimal deductTaxMny;

    private String memo;
}
