/*
 * Maps a row of ejc_ecxj_type_setting. isUsed is written by
 * TypeSettingServiceImpl.updateSettingStatus, and equals and hashCode include BaseEntity's fields.
 */
package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 二次询价类型设置: isUsed 1 while a notice refers to it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_ecxj_type_setting")
public class TypeSettingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer isUsed;
}
