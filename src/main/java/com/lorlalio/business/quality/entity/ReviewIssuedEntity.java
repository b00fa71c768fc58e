/*
 * Maps the ejc_quality_review_issued table. Each row is a review notice with a topic, content,
 * attachment name and reference, issuing unit id and name, a completion deadline held as text, a
 * code, a bill state and an issued flag. Detail rows are kept in detailList, outside the column
 * mapping, and are tied back to this record through the issuedId field named in @SubEntity.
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
 * Because isIssued is a Boolean wrapper, Lombok names its accessors getIsIssued and setIsIssued,
 * not isIssued. Both isIssued and billState can be null when the column is empty.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_quality_review_issued")
public class ReviewIssuedEntity extends BaseEntity {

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
     * 主题
     */
    @TableField("topic")
    private String topic;

    /**
     * 内容
     */
    @TableField("content")
    private String content;

    /**
     * 下发附件名称
     */
    @TableField("issued_annex_name")
    private String issuedAnnexName;

    /**
     * 下发附件
     */
    @TableField("issued_annex")
    private String issuedAnnex;


    /**
     * 发文单位id
     */
    @TableField("release_units_id")
    private String releaseUnitsId;

    /**
     * 发文单位名称
     */
    @TableField("release_units_name")
    private String releaseUnitsName;

    /**
     * 是否下发
     */
    @TableField("is_issued")
    private Boolean isIssued;

    /**
     * 整改完成时限
     */
    @TableField("completion")
    private String completion;

    /**
     * 编号
     */
    @TableField("code")
    private String code;

    /**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;


    @TableField(exist = false)
    @SubEntity(serviceName = "ReviewIssuedDetailDaoImpl", pidName = "issuedId")
    private List<ReviewIssuedDetailEntity> detailList = new ArrayList<>();
}
