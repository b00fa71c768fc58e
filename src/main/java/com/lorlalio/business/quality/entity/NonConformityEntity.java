/*
 * Maps one row of the ejc_quality_non_conformity table to a MyBatis-Plus entity whose fields and
 * column names match the monitoring report entity one for one, differing only in the table it
 * reads and writes.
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
 * Because equality includes the BaseEntity fields, two instances with the same values here but
 * different inherited fields are unequal; the generated all-arguments constructor covers only this
 * class's fields, in declaration order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_quality_non_conformity")
public class NonConformityEntity extends BaseEntity {

    /**
     * 创建人名称
     */
    @TableField("create_user_name")
    private String createUserName;
    /**
     * 修改人名称
     */
    @TableField("update_user_name")
    private String updateUserName;

    @TableField("year")
    private String year;

    @TableField("type")
    private String type;

    @TableField("conformity_type")
    private String  conformityType;

    @TableField("facts_name")
    private String  factsName;

    @TableField("facts")
    private String facts;

    @TableField("bfhbzh")
    private String bfhbzh;

    @TableField("gllx")
    private String gllx;

    @TableField("gstx")
    private String gstx;

    @TableField("prepared_user_code")
    private String preparedUserCode;

    /**
     * Organisation ids are boxed Long, so an id that was never set stays null rather than zero.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("unit_name")
    private String unitName;
}
