/*
 * Supplier chosen under one confirm item. In the row that is saved from it, the id is cleared and
 * pid and confirmId are overwritten.
 */
package com.lorlalio.business.procurement.perform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ApproveSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long confirmId;

    private Long supplierId;

    private String supplierName;

    private Integer supplierFlag;


}
