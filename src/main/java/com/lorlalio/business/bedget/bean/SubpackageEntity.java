package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * The labour subpackage budget bill whose rows (SubpackagedetailEntity, by mid) the subpackage
 * total report gathers, per contract and project; the report takes its bill, project and contract.
 */
@Getter
@Setter
@TableName("ejc_budgetmanage_subpackage")
public class SubpackageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "contract")
    private Long contract;

    @TableField(value = "contract_name")
    private String contractName;
}
