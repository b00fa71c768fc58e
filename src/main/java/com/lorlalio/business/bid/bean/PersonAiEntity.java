/*
 * Maps ejc_bid_person_ai: one row per person recognised from an uploaded file. The row is tied to
 * the file by fileId and to the uploader by uploadUserId, and it carries the recognised person,
 * post and remark. Equality includes the BaseEntity fields (callSuper = true).
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 人员AI识别记录：上传的人员清单图片中识别出的人员、岗位与证书
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bid_person_ai")
public class PersonAiEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("file_id")
    private Long fileId;

    @TableField("upload_user_id")
    private Long uploadUserId;

    /**
     * isMatch and isUsed are Integer flags, not booleans, so compare them with equals.
     */
    @TableField("is_match")
    private Integer isMatch;

    @TableField("is_used")
    private Integer isUsed;

    @TableField("ry_id")
    private Long ryId;

    @TableField("ry_name")
    private String ryName;

    @TableField("ssdw")
    private String ssdw;

    @TableField("operator_name")
    private String operatorName;

    @TableField("constructor_id_card")
    private String constructorIdCard;

    @TableField("gw_id")
    private Long gwId;

    @TableField("gw")
    private String gw;

    @TableField("remark")
    private String remark;
}
