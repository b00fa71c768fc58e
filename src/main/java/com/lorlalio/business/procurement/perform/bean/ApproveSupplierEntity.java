/*
 * Maps one row of table ejc_procurement_approve_supplier, linking a supplier's id and name to the
 * ids pid and confirmId, with an Integer supplierFlag; Lombok @Data generates its accessors.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_approve_supplier")
public class ApproveSupplierEntity extends BaseEntity {

    /**
     * Fixed serial version, so serialized instances stay readable after a recompile as long as
     * this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long confirmId;

    private Long supplierId;

    private String supplierName;

    private Integer supplierFlag;


}
