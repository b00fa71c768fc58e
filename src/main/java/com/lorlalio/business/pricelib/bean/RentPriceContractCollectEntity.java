package com.lorlalio.business.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_rent_price_contract_collect")
public class RentPriceContractCollectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
