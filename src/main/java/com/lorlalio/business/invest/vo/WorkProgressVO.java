/*
 * Carries a work progress record with the same fields as WorkProgressEntity.
 * WorkProgressController maps it to that entity and back with BeanMapper, so keep the two field
 * lists in step.
 */
package com.lorlalio.business.invest.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class WorkProgressVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Date planBeginDate;

    private Date planFinishDate;

    private Integer projectCycleNum;

    private String engineeringTypeName;

    private String projectSetDepartmentName;

    private String projectManagementName;

    private String projectOverview;

    private BigDecimal totalInvestmentScale;

    private String workListName;

    private String stage;

    private String progress;

    private Date actualFinishDate;
}
