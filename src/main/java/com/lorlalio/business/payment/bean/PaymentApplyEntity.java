/*
 * Maps ejc_payment_apply for MyBatis-Plus, naming each column explicitly. Lombok's equals and
 * hashCode include BaseEntity's fields through callSuper. PaymentApplyMapper and the
 * paymentApplyService bean serve this type, and the paymentApplyDetailService bean serves its
 * details.
 */
package com.lorlalio.business.payment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_payment_apply, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_payment_apply")
public class PaymentApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField(exist = false)
    @SubEntity(serviceName = "paymentApplyDetailService", pidName = "payId")
    private List<PaymentApplyDetailEntity> paymentApplyDetailList = new ArrayList<>();

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_state")
    private Integer billState;

    /**
     * A BigDecimal read from settle_num. The pay package's entity of the same table instead keeps
     * a Long settleNum in settle_id.
     */
    @TableField("settle_num")
    private BigDecimal settleNum;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("contract_name")
    private String contractName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("parent_org_id")
    private Long parentOrgId;
}
