/*
 * Maps one row of ejc_scene_check_detail through MyBatis-Plus, each field naming its column;
 * Lombok generates the accessors, and equals and hashCode also compare BaseEntity's fields.
 */
package com.lorlalio.business.zyscene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A problem found by a check (checkId) at a check item, and its rectification, a bill of its own: rectificationState 1 to rectify, 2 rectified.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scene_check_detail")
public class SceneCheckDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("check_id")
    private Long checkId;

    /**
     * Ids and names of the item and category sit in separate columns, so a name here changes only
     * when this row itself is written.
     */
    @TableField("check_item_id")
    private Long checkItemId;

    @TableField("check_item")
    private String checkItem;

    @TableField("check_category_id")
    private Long checkCategoryId;

    @TableField("check_category")
    private String checkCategory;

    /**
     * Images are held twice, as imgIds and as imgUrl, both plain text columns that nothing in this
     * class parses.
     */
    @TableField("img_ids")
    private String imgIds;

    @TableField("bill_state")
    private Integer billState;

    @TableField("rectification_state")
    private Integer rectificationState;

    @TableField("rectification_person")
    private String rectificationPerson;

    @TableField("rectification_describe")
    private String rectificationDescribe;

    @TableField("img_url")
    private String imgUrl;
}
