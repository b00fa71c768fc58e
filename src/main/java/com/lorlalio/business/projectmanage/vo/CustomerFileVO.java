/*
 * Carries a customer-file bill to callers with the same fields as CustomerFileEntity. @Data
 * without callSuper leaves BaseVO's fields out of equals and hashCode.
 */
package com.lorlalio.business.projectmanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 客户档案
 */
@Data
public class CustomerFileVO extends BaseVO {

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

    private String sendName;

    private String sendCode;
}
