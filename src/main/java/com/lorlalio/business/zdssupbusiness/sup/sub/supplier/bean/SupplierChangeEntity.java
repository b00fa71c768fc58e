/*
 * Models a supplier change bill as one MyBatis-Plus row holding supplierId and invokeDate, plus
 * four child lists of managers, bank accounts, certificates and attachments. The lists are kept
 * out of column mapping by exist = false. @SubEntity ties each one to its own table by naming the
 * child service bean and the changeId field that points back here.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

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
 * 分包供应商信息变更单：审批前查天眼查日期、项目经理、银行与附件行，审批后推送供应链平台
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_change")
public class SupplierChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("invoke_date")
    private Date invokeDate;

    /**
     * Starts as an empty list, so a new change bill can take rows without a null check first.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierChangeManagerService", pidName = "changeId")
    private List<SupplierChangeManagerEntity> managerList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierChangeBankService", pidName = "changeId")
    private List<SupplierChangeBankEntity> bankList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierChangeCertificateService", pidName = "changeId")
    private List<SupplierChangeCertificateEntity> certificateList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierChangeAttachesService", pidName = "changeId")
    private List<SupplierChangeAttachesEntity> attachesList = new ArrayList<>();
}
