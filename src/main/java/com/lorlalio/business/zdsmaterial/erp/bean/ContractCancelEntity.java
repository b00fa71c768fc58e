package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同作废: a bill that, once approved, marks its purchase contract ({@code contractBillId}) cancelled.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_contract_cancel")
public class ContractCancelEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractBillId;
}
