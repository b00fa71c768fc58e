/*
 * Maps the header of a collect bill in table ejc_procurement_collect. It carries an approveId, a
 * collectStatus, the project, execute plan, organisation, employee and collecter, each as an id
 * plus a copied code or name. Its supplier lines are not a column; they are bound to the
 * collectSupplierService bean through @SubEntity.
 */
package com.lorlalio.business.procurement.perform.bean;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_collect")
public class CollectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A plain Long id, with no code or name copied beside it, unlike the project and plan fields
     * below.
     */
    private Long approveId;

    private Integer collectStatus;

    private Long purchaseProjectId;

    private String billCode;

    private Integer billState;

    private String businessType;

    private Integer permissionType;

    private Integer nobidMethod;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer resultFlag;

    private Long collecterId;

    private String collecterName;





    /**
     * Not mapped to a column; it starts empty, so a new header can be filled without a null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "collectSupplierService")
    private List<CollectSupplierEntity> collectSupplierList = new ArrayList<>();
}
