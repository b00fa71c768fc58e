/*
 * Maps the header of a material supplier change bill for one supplier. The header carries the
 * enterprise query time and the status written back from the company side. Its bank and attachment
 * rows are declared as child lists tied by changeId and are not stored as header columns.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 物资供应商信息变更主表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_supplier_change")
public class MatSupplierChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the supplier whose data this bill changes.
     */
    @TableField("supplier_id")
    private Long supplierId;

    @TableField("invoke_date")
    private Date invokeDate;

    /** The bill's status on the company side, as it writes it back (matSupplierChange/syncBill). */
    @TableField("status")
    private String status;

    /**
     * Not a column. It starts as an empty list, so callers can iterate it before any rows are
     * attached.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierChangeBankService", pidName = "changeId")
    private List<MatSupplierChangeBankEntity> bankList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierChangeAttachesService", pidName = "changeId")
    private List<MatSupplierChangeAttachesEntity> attachesList = new ArrayList<>();
}
