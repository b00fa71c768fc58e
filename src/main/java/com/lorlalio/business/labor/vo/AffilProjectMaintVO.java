/*
 * View object that the affiliated-project page query returns. Every field matches an
 * AffilProjectMaintEntity field by name and type, so renaming a field on one side needs the same
 * change on the other.
 */
package com.lorlalio.business.labor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class AffilProjectMaintVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String errMsg;

    private String billCode;

    private Long projectId;

    private Integer billState;

    private Long orgId;

    private String projectCode;

    private String projectName;

    private Long affilProjectId;

    private String affilProjectCode;

    private String affilProjectName;

    private BigDecimal totalAffilQuotaMny;

    private BigDecimal yuanTotalAffilQuotaMny;

    private Date completionDate;
}
