/*
 * MyBatis-Plus entity for rows of table ejc_prosub_application, with Lombok @Data generating
 * accessors, equals, hashCode and toString; the id comes from BaseEntity. The controller sets
 * taxMny to the sum of the detail rows' listTaxMny, and gives new bills a billCode, useFlag 0 and
 * billState 0.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_prosub_application")
public class ApplicationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long employeeId;

    private String employeeName;

    private Long orgId;

    private String parentOrgCode;

    private Long parentOrgId;

    private BigDecimal taxMny;

    private Integer useFlag;

    private String orgName;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private String memo;

    private Integer contractType;

    private String sourceType;

    private BigDecimal mny;

    private BigDecimal tax;

    private Date applyDate;

    @TableField(exist = false)
    @SubEntity(serviceName = "applicationDetailService", pidName = "applicationId")
    private List<ApplicationDetailEntity> detailList = new ArrayList<>();

    /**
     * Text forms of contractType, create time, useFlag and billState; the controller fills the
     * matching VO fields for list and export output.
     */
    private String contractTypeStr;

    private String timeStr;

    private String useFlagStr;

    private String billStateStr;
}
