/*
 * Maps rows of the ejc_quality_non_conformity table to a MyBatis-Plus entity: a non-conformity
 * check item, its content, standard value and correction fields, plus the preparing user and the
 * owning and parent organizations. Lombok's all-args constructor takes only the fields declared
 * here, not those of BaseEntity.
 */
package com.lorlalio.business.quatity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@TableName("ejc_quality_non_conformity")
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class NonConformityEntity extends BaseEntity {

    /**
     * 类型
     */
    @TableField("type")
    private String type;

    /**
     * 事实类型
     */
    @TableField("conformity_type")
    private String conformityType;

    /**
     * 不合格项检查项
     */
    @TableField(value = "facts_name")
    private String factsName;

    /**
     * 不合格项检查内容
     */
    @TableField(value = "facts")
    private String facts;

    /**
     * 不合格项标准值
     */
    @TableField(value = "bfhbzh")
    private String bfhbzh;

    /**
     * 改正类型
     */
    @TableField(value = "gllx")
    private String gllx;

    /**
     * 改正时限
     */
    @TableField(value = "gstx")
    private String gstx;

    /**
     * The preparing user is kept as a text code, not a numeric ID.
     */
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
