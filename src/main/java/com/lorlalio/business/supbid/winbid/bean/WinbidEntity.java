/*
 * Maps ejc_supbid_winbid; WinbidServiceImpl keeps one row per source_id and supplier_id, updating
 * that row when an outcome for the pair is pushed again.
 */
package com.lorlalio.business.supbid.winbid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

/**
 * 定标、流标、废标: the outcome of a notice for a supplier (type 1 定标, 2 流标, 3 废标).
 */
@Getter
@Setter
@TableName("ejc_supbid_winbid")
public class WinbidEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * Outcome code as the class comment lists it; nothing here checks the value.
     */
    @TableField("type")
    private Integer type;

    @TableField("win_flag")
    private Integer winFlag;
}
