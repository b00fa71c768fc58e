package com.lorlalio.business.promaterial.returnGoods.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A return of material to its supplier; once approved the supplier's users are told.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_return_goods")
public class ReturnGoodsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
}
