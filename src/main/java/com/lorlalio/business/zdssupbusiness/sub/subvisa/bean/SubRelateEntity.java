/*
 * Maps one row of ejc_supbusiness_sub_visa_relate. The row holds a bill code, push flag and
 * states, the contract and project it refers to, the last operator and operate time, a reject
 * reason and supOperatorName. Its files are a child list tied by @SubEntity to
 * subRelateFileService through pid.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * A row of ejc_supbusiness_sub_visa_relate, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_visa_relate")
public class SubRelateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * billPushFlag is a String, not a Boolean. billState and signState are separate Integer codes,
     * so a bill holds one value of each.
     */
    @TableField("bill_push_flag")
    private String billPushFlag;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    @TableField(exist = false)
    @SubEntity(serviceName = "subRelateFileService", pidName = "pid")
    private List<SubRelateFileEntity> fileList;

    @TableField("operate_id")
    private Long operateId;

    @TableField("operate_name")
    private String operateName;

    @TableField("operate_time")
    private Date operateTime;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("reject_reason")
    private String rejectReason;

    @TableField("sign_state")
    private Integer signState;

    @TableField("source_id")
    private Long sourceId;

    @TableField("sup_operator_name")
    private String supOperatorName;
}
