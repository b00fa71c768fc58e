/*
 * Maps a test-inspection record to ejc_appliances_test_inspection: its org, parent org and
 * project, the test's name, report code and spec, the testers, the technology and the product's
 * manufacturer.
 */
package com.lorlalio.business.appliances.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 试验检验
 */
@Data
@TableName("ejc_appliances_test_inspection")
public class TestInspectionEntity extends BaseEntity {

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
