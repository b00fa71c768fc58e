/*
 * Maps the ejc_supbid_win table; saveWin looks rows up by source_id alone, so each notice keeps
 * one announcement even though the row names a supplier and amount.
 */
package com.lorlalio.business.supbid.win.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * 中标公告: the award announcement of a notice.
 */
@Getter
@Setter
@TableName("ejc_supbid_win")
public class WinEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("title")
    private String title;

    @TableField("content")
    private String content;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * Winning amount, a BigDecimal so no binary rounding creeps in.
     */
    @TableField("win_mny")
    private BigDecimal winMny;
}
