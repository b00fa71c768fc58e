package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A quoting supplier of a compare bill (compareId), by its credit code, with the products it quotes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_ecxj_compare_supplier")
public class CompareSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long compareId;
    private String supplierName;
    private String supplierCreditCode;

    @TableField(exist = false)
    @SubEntity(serviceName = "compareProductService", pidName = "supplierId")
    private List<CompareProductEntity> compareProductEntities;
}
