package com.lorlalio.business.seal.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 用印申请: a contract's seal apply, with the authorisation the Qunjie seal system gave it on approval
 * (its apply id, number and status) and one detail row a seal.
 */
@Getter
@Setter
@TableName("ejc_signmgr_seal_apply")
public class SealApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "contract_name")
    private String contractName;

    @TableField(value = "third_id", updateStrategy = FieldStrategy.IGNORED)
    private String thirdId;

    @TableField(value = "third_code", updateStrategy = FieldStrategy.IGNORED)
    private String thirdCode;

    @TableField(value = "third_status", updateStrategy = FieldStrategy.IGNORED)
    private Integer thirdStatus;

    @TableField(exist = false)
    @SubEntity(serviceName = "sealApplyDetailService")
    private List<SealApplyDetailEntity> sealApplyDetailList = new ArrayList<>();
}
