/*
 * Maps ejc_rmat_exit, the header of an exit bill: its contract, project, org, supplier, vehicle,
 * confirmation details and print count. Two non-column lists hold the child rows, and @SubEntity
 * links both by exitId. Both lists start empty rather than null. Without callSuper, Lombok's
 * equals compares this class's own fields and the lists, and ignores the inherited ones.
 */
package com.lorlalio.business.rmat.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

/**
 * 周转材料退场: the exit bill of a rent contract, its material rows (exitDetail) and the labour
 * teams each row is split over (exitSupplierList, all rows of the bill), pushed to the supplier,
 * who confirms (1) or refuses (2) it.
 */
@Data
@TableName("ejc_rmat_exit")
public class ExitEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date exitDate;
    private String exitNote;
    private Long applyId;
    private String contractId;
    private String contractCode;
    private String contractName;
    private Long projectId;
    private String projectSourceId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgSourceId;
    private Long supplierId;
    private String supplierSourceId;
    private String supplierName;
    private Long employeeId;
    private String employeeName;
    private String materialName;
    private String linkName;
    private String linkTelephone;
    private String licensePlate;
    private Integer confirmFlag;
    private Date confirmDate;
    private Long confirmerId;
    private String confirmerName;
    private String confirmNote;
    private Long commitId;
    private Integer printNum;

    /**
     * Each material row lives in ejc_rmat_exit_detail and carries exitId back to this bill.
     */
    @SubEntity(serviceName = "exitDetailService", pidName = "exitId")
    @TableField(exist = false)
    private List<ExitDetailEntity> exitDetail = new ArrayList<>();

    @SubEntity(serviceName = "exitSupplierService", pidName = "exitId")
    @TableField(exist = false)
    private List<ExitSupplierEntity> exitSupplierList = new ArrayList<>();
}
