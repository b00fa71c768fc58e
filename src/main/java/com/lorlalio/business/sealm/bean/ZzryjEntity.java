package com.lorlalio.business.sealm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A seal handover bill (印章移交): the seal (yzbhCode) passes to a new keeper (dqbgr).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("t_seal_zzryj")
public class ZzryjEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("yzbh_code")
    private String yzbhCode;

    @TableField("dqbgr_id")
    private Long dqbgrId;

    @TableField("dqbgr_name")
    private String dqbgrName;
}
