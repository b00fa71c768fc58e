package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 管理评审下发明细：一个下发单位的上报，state 为 未上报 / 已上报
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_quality_review_issued_detail")
public class ReviewIssuedDetailEntity extends BaseEntity {

    /**
     * 管理评审下发
     */
    @TableField("issued_id")
    private Long issuedId;

    /**
     * 上报状态
     */
    @TableField("state")
    private String state;
}
