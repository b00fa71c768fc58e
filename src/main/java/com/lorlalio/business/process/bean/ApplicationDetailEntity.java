/*
 * MyBatis-Plus entity for table ejc_prosub_application_detail: one child row of
 * ApplicationEntity's detailList.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok's equals/hashCode here leave out BaseEntity's fields, since callSuper is not set.
 */
@Data
@TableName("ejc_prosub_application_detail")
public class ApplicationDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal registrationNum;

    private BigDecimal workNum;

    private Long applicationId;

    private String workContent;

    private String unit;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal taxRate;

    private String memo;

    private BigDecimal surNum;

    private BigDecimal listMny;

    private BigDecimal listTax;

    private BigDecimal listTaxMny;
}
