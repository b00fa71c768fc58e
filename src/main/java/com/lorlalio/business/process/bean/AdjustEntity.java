package com.lorlalio.business.process.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prosub_adjust")
public class AdjustEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private BigDecimal mny;

    private BigDecimal tax;

    private BigDecimal taxMny;

    private BigDecimal taxRate;
}
