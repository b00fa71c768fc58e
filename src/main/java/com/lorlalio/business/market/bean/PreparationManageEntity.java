/*
 * Maps one ejc_market_preparation_manage row to a Lombok data class whose equality includes the
 * inherited BaseEntity fields. @TableField names every column explicitly.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 营销筹备管理：编码、名称、简称、所属组织与发布单位
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_preparation_manage")
public class PreparationManageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("short_name")
    private String shortName;

    /**
     * Each id is stored next to a copy of its display name, so orgName and pubUnitName change only
     * when they are written themselves.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("pub_unit")
    private Long pubUnit;

    @TableField("pub_unit_name")
    private String pubUnitName;
}
