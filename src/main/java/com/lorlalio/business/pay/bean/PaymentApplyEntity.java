package com.lorlalio.business.pay.bean;

import com.fasterxml.jackson.annotation.JsonFormat;
import java.util.Date;
import java.util.ArrayList;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.List;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_payment_apply")
public class PaymentApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long contractId;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private String memo;

    private BigDecimal contractMoney;

    @TableField(exist = false)
    @SubEntity(serviceName = "paymentApplyDetailService", pidName = "payId")
    private List<PaymentApplyDetailEntity> paymentApplyDetailList = new ArrayList<>();

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleDate;
}
