/*
 * Maps rows of the ejc_quality_release_unit_settings table to a MyBatis-Plus entity holding, per
 * type, a release unit's ID and name with the preparing user and the owning and parent
 * organizations.
 */
package com.lorlalio.business.quatity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@TableName("ejc_quality_release_unit_settings")
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ReleaseUnitSettingsEntity extends BaseEntity {

    /**
     * 类型
     */
    @TableField("type")
    private String type;

    /**
     * 下发单位ID
     */
    @TableField("release_units_id")
    private String releaseUnitsId;

    /**
     * 下发单位名称
     */
    @TableField(value = "release_units_name")
    private String releaseUnitsName;

    @TableField("prepared_user_code")
    private String preparedUserCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;
}
