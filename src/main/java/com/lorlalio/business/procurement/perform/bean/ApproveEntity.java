/*
 * MyBatis-Plus entity for a procurement approval bill. Three child lists are not columns; their
 * rows are handled through the sub-entity services named on each. The header ties the bill to a
 * purchase project and an execute plan by id and code.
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
@TableName("ejc_procurement_approve")
public class ApproveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long purchaseProjectId;

    private Integer resultFlag;

    private Integer billState;

    @TableField(exist = false)
    @SubEntity(serviceName = "approveConfirmService")
    private List<ApproveConfirmEntity> approveConfirmList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "approveSupplierSellService")
    private List<ApproveSupplierSellEntity> approvesSupplierList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "approveSupplierAllService")
    private List<ApproveSupplierAllEntity> approveSupplierAllList = new ArrayList<>();

    private String billCode;

    private Integer permissionType;

    /**
     * Held as a String code; BusinessTypeEnum defines the codes 1, 2 and 3 and their names.
     */
    private String businessType;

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


}
