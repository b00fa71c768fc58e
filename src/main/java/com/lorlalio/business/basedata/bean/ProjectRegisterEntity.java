/*
 * Maps a row of tcx_project. PurchaseOrderController's import looks projects up by code and copies
 * id, name, orgId and orgName onto the order rows it accepts.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 项目：erpId/erpState 为推送ERP后的回写。
 */
@Data
@TableName("tcx_project")
public class ProjectRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;

    private BigDecimal outputValue;

    private String validStatus;

    private String erpId;

    private Integer erpState;
}
