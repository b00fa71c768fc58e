/*
 * Maps one row of the ejc_quality_release_unit_settings_detail table to a MyBatis-Plus entity,
 * with each field bound to its column by @TableField. Rows point back to a settings header through
 * settingId, the field that the header's subList names as its link.
 */
package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters and setters, a no-argument constructor and one that takes only the
 * fields declared here, in order. Its equals and hashCode also take in the BaseEntity fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_quality_release_unit_settings_detail")
public class ReleaseUnitSettingsDetailEntity extends BaseEntity {

    /**
     * 发文单位主表id
     */
    @TableField("setting_id")
    private Long settingId;

    /**
     * 类型
     */
    @TableField("type")
    private String type;

    /**
     * 发文单位
     */
    @TableField("release_units")
    private Long releaseUnits;

    /**
     * 发文单位名称
     */
    @TableField("release_units_name")
    private String releaseUnitsName;

    /**
     * 责任领导
     */
    @TableField("charge")
    private String charge;

    /**
     * 责任领导名称
     */
    @TableField("charge_name")
    private String chargeName;

    /**
     * 质安部负责人
     */
    @TableField("leader")
    private String leader;

    /**
     * 质安部负责人名称
     */
    @TableField("leader_name")
    private String leaderName;



}
