/*
 * Maps the ejc_supbid_bid table, one award letter row per notice and supplier as saveBid2 finds
 * them by source_id and supplier_id; each field names its column explicitly.
 */
package com.lorlalio.business.supbid.win.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * 中标通知书: the award letter a supplier receives.
 */
@Getter
@Setter
@TableName("ejc_supbid_bid")
public class BidEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * Awarded amount, kept as BigDecimal so money keeps its exact scale.
     */
    @TableField("bid_mny")
    private BigDecimal bidMny;

    @TableField("content")
    private String content;
}
