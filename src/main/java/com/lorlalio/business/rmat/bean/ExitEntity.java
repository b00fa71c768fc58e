package com.lorlalio.business.rmat.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 周转材料退场: the header the flow ledger reads when an exit is pushed; its own service stays
 * in 144_rmat's folder.
 */
@Data
@TableName("ejc_rmat_exit")
public class ExitEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Date exitDate;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private Long employeeId;
    private String employeeName;

    @TableField(exist = false)
    private List<ExitSupplierEntity> exitSupplierList = new ArrayList<>();
}
