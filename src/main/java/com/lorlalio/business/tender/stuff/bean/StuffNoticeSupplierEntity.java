/*
 * Supplier's row under a notice in ejc_tender_stuff_notice_supplier, holding notice and supplier
 * ids, a state, the source supplier tenant and supplier ids, the supplier employee's id, name and
 * mobile, a sign_time and an out_reason.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_stuff_notice_supplier")
public class StuffNoticeSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "notice_id")
    private Long noticeId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    /**
     * state is a bare Integer code; nothing in this class limits its values.
     */
    @TableField(value = "state")
    private Integer state;

    /**
     * Both source ids are Strings while supplier_id is a Long, so the two kinds cannot be compared
     * directly.
     */
    @TableField(value = "source_supplier_tenant_id")
    private String sourceSupplierTenantId;

    @TableField(value = "source_supplier_id")
    private String sourceSupplierId;

    @TableField(value = "supplier_employee_id")
    private Long supplierEmployeeId;

    @TableField(value = "supplier_employee_name")
    private String supplierEmployeeName;

    @TableField(value = "supplier_employee_mobile")
    private String supplierEmployeeMobile;

    @TableField(value = "sign_time")
    private Date signTime;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "out_reason")
    private String outReason;
}
