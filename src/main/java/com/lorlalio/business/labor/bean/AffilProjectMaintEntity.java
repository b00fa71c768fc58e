/*
 * Row of ejc_labor_affil_project_maint that links a project to an affiliated project and holds the
 * bill state, organisation, quota amounts and completion date. AffilProjectMaintServiceImpl pages
 * these rows and turns each one into an AffilProjectMaintVO.
 */
package com.lorlalio.business.labor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_labor_affil_project_maint")
public class AffilProjectMaintEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String errMsg;

    private String billCode;

    private Long projectId;

    private Integer billState;

    private Long orgId;

    /**
     * The column that the paged query filters with an IN list.
     */
    private String projectCode;

    private String projectName;

    private Long affilProjectId;

    private String affilProjectCode;

    private String affilProjectName;

    private BigDecimal totalAffilQuotaMny;

    private BigDecimal yuanTotalAffilQuotaMny;

    private Date completionDate;
}
