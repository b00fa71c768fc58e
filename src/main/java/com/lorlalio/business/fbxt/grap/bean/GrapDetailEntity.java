/*
 * Maps one measurement line in ejc_fbxt_grap_detail with its code, name, unit, quantity, price and
 * amount, and the user who committed it; every column is named explicitly through @TableField.
 */
package com.lorlalio.business.fbxt.grap.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模拟清单计量明细：模拟清单计量单（grapId）的一行清单；行以 parentId、leafFlag 成树
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_fbxt_grap_detail")
public class GrapDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("grap_id")
    private Long grapId;

    /**
     * Held as a String, unlike the Long parentId used for the tree.
     */
    @TableField("info_id")
    private String infoId;

    @TableField("info_code")
    private String infoCode;

    @TableField("info_name")
    private String infoName;

    @TableField("unit")
    private String unit;

    @TableField("num")
    private BigDecimal num;

    @TableField("price")
    private BigDecimal price;

    /**
     * num, price and mny are stored as given; this entity does not compute mny from the other two.
     */
    @TableField("mny")
    private BigDecimal mny;

    @TableField("construction")
    private String construction;

    @TableField("description")
    private String description;

    @TableField("memo")
    private String memo;

    @TableField("parent_id")
    private Long parentId;

    @TableField("leaf_flag")
    private Integer leafFlag;

    /**
     * Held as a String, so comparing two indexes in Java is textual: "10" sorts before "2".
     */
    @TableField("detail_index")
    private String detailIndex;

    @TableField("commit_user_id")
    private Long commitUserId;

    @TableField("commit_user_name")
    private String commitUserName;
}
