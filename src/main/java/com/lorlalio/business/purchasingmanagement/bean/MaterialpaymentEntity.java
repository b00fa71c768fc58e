/*
 * Maps a material payment to ejc_purchasingmanagement_materialpayment. It holds the bill state and
 * code, the payment amount and date, the summed distribution money, supplier and organization ids,
 * and a prepayment flag. It also carries a list of per-acceptance detail rows that is not stored
 * in this table.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_materialpayment")
public class MaterialpaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialpaymentdetailService", pidName = "mid")
    private List<MaterialpaymentdetailEntity> materialpaymentdetailList = new ArrayList<>();

    private Integer billState;

    private String billCode;

    private BigDecimal paymentAmount;

    private Date paymentDate;

    private BigDecimal distributionMoneySum;

    private Long orgId;

    private Long supplierinfoId;

    private Integer prepayment;

    private String supplierinfoName;

    private Long projectDepartmentId;
}
