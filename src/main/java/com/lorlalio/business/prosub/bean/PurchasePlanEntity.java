package com.lorlalio.business.prosub.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_purchase_plan")
public class PurchasePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("plan_detail_id")
    private Long planDetailId;

    @TableField("predict_end_date")
    private Date predictEndDate;

    @TableField("purchase_mode")
    private String purchaseMode;

    @TableField("start_time")
    private Date startTime;

    @TableField("status")
    private Integer status;

    @TableField("valuation_mode")
    private String valuationMode;

    @TableField("bill_code")
    private String billCode;

}
