/*
 * MyBatis-Plus entity for table ejc_design_drawing_review_staff, one attendee per row with the
 * attendee's name, unit and post.
 */
package com.lorlalio.business.design.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图纸会审参会人员
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_design_drawing_review_staff")
public class DrawingReviewStaffEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the record this attendee belongs to; nothing in this class checks that such a record
     * exists.
     */
    @TableField("pid")
    private Long pid;

    @TableField("staff_name")
    private String staffName;

    @TableField("unit_name")
    private String unitName;

    @TableField("post")
    private String post;
}
