/*
 * Mapped row of one material line in a contract change bill.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 材料合同变更的物资明细：所变更的合同明细（contractDetailId，新增的没有），changeType "6" 为删除
 */
@Data
@TableName("ejc_zypms_material_contract_detail_change")
public class ContractDetailChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long changeId;

    /**
     * Null for lines the change adds, since those lines have no existing contract line.
     */
    private Long contractDetailId;

    private String changeType;

    private String materialTypeName;
}
