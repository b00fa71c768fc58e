/*
 * A MyBatis-Plus entity for table ejc_prosub_price_guide_detail whose only column of its own is
 * doc_id, which links a guide price row to its archive; PriceGuideDetailMapper queries rows by
 * lists of these ids.
 */
package com.lorlalio.business.prosub.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商报价指导价明细: a guide price row of an archive (docId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_price_guide_detail")
public class PriceGuideDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("doc_id")
    private Long docId;
}
