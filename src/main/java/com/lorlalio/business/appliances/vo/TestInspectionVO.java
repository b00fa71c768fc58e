/*
 * Carries a test-inspection record to and from callers with the same fields as
 * TestInspectionEntity; because @Data has no callSuper, equals and hashCode ignore the fields
 * inherited from BaseVO.
 */
package com.lorlalio.business.appliances.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 试验检验
 */
@Data
public class TestInspectionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String createUserName;

    private String updateUserName;

    private String testName;

    private String reportCode;

    private String spec;

    private String testersName;

    private String technologyName;

    private String productManufactor;
}
