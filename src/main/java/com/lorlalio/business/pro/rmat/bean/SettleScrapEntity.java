package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent settlement's scrap line: the restitution bill (sourceId) that the settlement of settleId takes in.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_settle_scrap")
public class SettleScrapEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("settle_id")
    private Long settleId;

    @TableField("source_id")
    private Long sourceId;
}
