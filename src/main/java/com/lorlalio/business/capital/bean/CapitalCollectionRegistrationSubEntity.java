/*
 * Maps one detail row of a capital collection registration; beyond the BaseEntity fields it holds
 * only the parent bill's id.
 */
package com.lorlalio.business.capital.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 资本金实缴收款登记的收款明细，pid 为登记单的 id。
 */
@Data
@TableName("ejc_capital_collection_registration_sub")
public class CapitalCollectionRegistrationSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
