package com.lorlalio.business.process.bean;

import java.util.List;
import java.util.ArrayList;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prosub_measure")
public class MeasureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billPushFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private Integer supplierSignStatus;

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

    private String sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private List<Long> attachIds;

    @TableField(exist = false)
    private List<MeasureDetailEntity> detailList = new ArrayList<>();
}
