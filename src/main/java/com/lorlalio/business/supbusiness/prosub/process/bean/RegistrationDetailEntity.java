/*
 * Maps one work row of a registration: registrationId links it to its RegistrationEntity,
 * applicationDetailId and listId point to other records, and it carries quantity, prices, amounts
 * and tax rate.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A work row of an odd-job registration.
 */
@Data
@TableName("ejc_prosub_oldjob_registration_detail")
public class RegistrationDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long listId;

    private BigDecimal workNum;

    private Long registrationId;

    private Long applicationDetailId;

    private String workContent;

    private String unit;

    /**
     * Price, amount and list fields are independent BigDecimals; none is computed from workNum
     * here.
     */
    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal taxRate;

    private String memo;

    private BigDecimal listMny;

    private BigDecimal listTax;

    private BigDecimal listTaxMny;
}
