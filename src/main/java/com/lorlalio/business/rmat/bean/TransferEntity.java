/*
 * Maps a transfer bill row of ejc_rmat_transfer with its material rows as a child list. Because
 * @Data is used without callSuper, the BaseEntity fields are left out of equals and hashCode.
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
 * 周转材料调配: materials moved from one supplier (allot out) to another (allot in) on a project.
 */
@Data
@TableName("ejc_rmat_transfer")
public class TransferEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date transferDate;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    /**
     * The supplier the material leaves, with its name stored beside it. allotInId below is the
     * receiving supplier.
     */
    private Long allotOutId;
    private String allotOutName;
    private Long allotInId;
    private String allotInName;

    /**
     * Not a column. It is linked through transferDetailService and the child's pid field, and is
     * empty on a new instance.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "transferDetailService", pidName = "pid")
    private List<TransferDetailEntity> detailList = new ArrayList<>();
}
