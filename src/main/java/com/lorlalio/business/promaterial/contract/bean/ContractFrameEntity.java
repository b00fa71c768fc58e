package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractFrame: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_frame")
public class ContractFrameEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    private List<ContractFrameDetailEntity> contractDetailList;

    @TableField("approve_time")
    private Date approveTime;

    @TableField("source_id")
    private Long sourceId;

    @TableField("bill_code")
    private String billCode;

    @TableField("last_version")
    private int lastVersion;

    @TableField("change_version")
    private Integer changeVersion;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("contract_name")
    private String contractName;

    @TableField("bill_state")
    private Integer billState;
}
