/*
 * Maps ejc_outrmat_contract_change_num_rent through MyBatis-Plus with no columns declared here;
 * all persisted fields come from BaseEntity, which equality also includes.
 */
package com.lorlalio.business.outrmat.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_contract_change_num_rent")
public class OutRmatContractChangeNumRentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
