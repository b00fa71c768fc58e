package com.lorlalio.business.outrmat.stop.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_stop")
public class OutRmatStopEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("contract_id")
    private Long contractId;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;
}
