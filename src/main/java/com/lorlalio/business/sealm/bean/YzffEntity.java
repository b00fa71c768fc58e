package com.lorlalio.business.sealm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A seal issue bill (印章发放): the seal (yzbhCode, the bill code of its registration) goes to a keeper (bgr) and his unit (bgdw).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("t_seal_yzff")
public class YzffEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("yzbh_code")
    private String yzbhCode;

    @TableField("bgr_id")
    private Long bgrId;

    @TableField("bgr_name")
    private String bgrName;

    @TableField("bgdw_id")
    private Long bgdwId;

    @TableField("bgdw_name")
    private String bgdwName;
}
