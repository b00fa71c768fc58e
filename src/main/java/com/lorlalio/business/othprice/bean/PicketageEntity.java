/*
 * Picketage row. PicketageServiceImpl uses inquiryId to move that inquiry's state, and uses
 * createUserId and billCode to notify the maker on approval.
 */
package com.lorlalio.business.othprice.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 其他定标单：定标的询价单、定价类型
 */
@Data
@TableName("ejc_zypms_othprice_picketage")
public class PicketageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long createUserId;

    private Long inquiryId;

    private Integer pricingType;
}
