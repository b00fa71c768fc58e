/*
 * Maps a row of ejc_projectmanage_customer_file: a customer-file bill with org, parent org,
 * project, user names, and send name and code. @Data without callSuper leaves BaseEntity's fields
 * out of equals and hashCode.
 */
package com.lorlalio.business.projectmanage.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 客户档案
 */
@Data
@TableName("ejc_projectmanage_customer_file")
public class CustomerFileEntity extends BaseEntity {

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
