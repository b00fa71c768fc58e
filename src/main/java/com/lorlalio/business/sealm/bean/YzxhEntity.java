/*
 * Maps t_seal_yzxh rows, each recording the destruction of one seal identified by yzbhCode; Lombok
 * @Data supplies accessors and equality that includes BaseEntity's fields.
 */
package com.lorlalio.business.sealm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A seal destruction bill (印章销毁) of the seal yzbhCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("t_seal_yzxh")
public class YzxhEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("yzbh_code")
    private String yzbhCode;
}
