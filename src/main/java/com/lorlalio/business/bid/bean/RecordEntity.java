/*
 * Maps ejc_bid_record. IRecordService.saveRecord adds a row from a BidStageEnum, a bill id and a
 * project code, and getRecord reads a project's rows back.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标跟踪记录：一个项目（engineeringCode）经过的阶段，由各阶段单据（billId）审批时写入
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bid_record")
public class RecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_id")
    private Long billId;

    @TableField("engineering_code")
    private String engineeringCode;

    @TableField("stage")
    private Integer stage;

    @TableField("stage_name")
    private String stageName;
}
