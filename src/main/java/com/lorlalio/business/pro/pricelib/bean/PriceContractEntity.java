/*
 * MyBatis-Plus entity bound to table ejc_prormat_price_contract, with every column coming from
 * BaseEntity; equality includes BaseEntity's fields.
 */
package com.lorlalio.business.pro.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_price_contract")
public class PriceContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
