package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同评审: a reviewed contract, marked filed (filingFlag 2) when its filing is approved, and its
 * project, whose review flag its approval sets; a supplement (supplementFlag 1) names its main review.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_contract_review")
public class ContractReviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("filing_flag")
    private Integer filingFlag;

    @TableField("cancel_flag")
    private Integer cancelFlag;

    /**
     * The filing's file.
     */
    @TableField("filing_id")
    private Long filingId;

    @TableField("filing_date")
    private Date filingDate;

    @TableField("project_id")
    private Long projectId;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("main_contract_id")
    private Long mainContractId;
}
