/*
 * Maps the ejc_quality_release_unit_settings header table. It holds the organization and its
 * parent organization, each by id and by name, next to the type, the preparer code and the creator
 * and updater names. Its detail rows sit in subList, which is not a column. The @SubEntity
 * annotation names the detail DAO bean and the settingId field that each detail row uses to point
 * back here.
 */
package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lombok's all-args constructor covers only the fields declared here, subList included. Its equals
 * and hashCode also compare the BaseEntity fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_quality_release_unit_settings")
public class ReleaseUnitSettingsEntity extends BaseEntity {


    /**
     * 制单人名称
     */
    @TableField("create_user_name")
    private String createUserName;

    /**
     * 修改人名称
     */
    @TableField("update_user_name")
    private String updateUserName;

    /**
     * 类型
     */
    @TableField("type")
    private String type;

    /**
     * 拟制人编号
     */
    @TableField("prepared_user_code")
    private String preparedUserCode;

    /**
     * 组织id
     */
    @TableField("org_id")
    private Long orgId;

    /**
     * 组织名称
     */
    @TableField("org_name")
    private String orgName;

    /**
     * 父组织id
     */
    @TableField("parent_org_id")
    private Long parentOrgId;

    /**
     * 父组织名称
     */
    @TableField("parent_org_name")
    private String parentOrgName;


    /**
     * exist = false keeps MyBatis-Plus from mapping this list to a column. It starts empty, so a
     * new entity reads as an empty list rather than null, but the setter or all-args constructor
     * can still store null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "releaseUnitSettingsDetailDaoImpl", pidName = "settingId")
    private List<ReleaseUnitSettingsDetailEntity> subList = new ArrayList<>();

}
