/*
 * Maps a row of tcx_project_wbs. A WBS is found by projectId together with code, as
 * PurchaseOrderController's import does.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 项目工位（WBS）。
 */
@Data
@TableName("tcx_project_wbs")
public class ProjectWbsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String code;

    private String name;

    private String erpId;

    private Integer erpState;
}
