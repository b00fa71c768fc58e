package com.lorlalio.business.sealm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A seal recovery bill (印章回收): the seal (yzbhCode) comes back to a keeper (hsbgr) and his unit (hsdw).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("t_seal_yzhs")
public class YzhsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("yzbh_code")
    private String yzbhCode;

    @TableField("hsbgr_id")
    private Long hsbgrId;

    @TableField("hsbgr_name")
    private String hsbgrName;

    @TableField("hsdw_id")
    private Long hsdwId;

    @TableField("hsdw_name")
    private String hsdwName;
}
