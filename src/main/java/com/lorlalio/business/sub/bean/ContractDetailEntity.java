/*
 * Maps one list line of ejc_laborsub_contract_detail. The line is tied to its contract through
 * contractId, the pidName that ContractEntity's detailList uses, and it carries two helper strings
 * that have no columns.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * 合同清单 (ejc_laborsub_contract_detail).
 */
@Getter
@Setter
@TableName("ejc_laborsub_contract_detail")
public class ContractDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("tree_index")
    private String treeIndex;

    @TableField("detail_code")
    private String detailCode;

    @TableField("detail_name")
    private String detailName;

    @TableField("detail_unit")
    private String detailUnit;

    /**
     * detailNum, detailPrice and detailMny are separate columns; nothing here derives detailMny
     * from the other two, so callers must keep them in agreement.
     */
    @TableField("detail_num")
    private BigDecimal detailNum;

    @TableField("detail_price")
    private BigDecimal detailPrice;

    @TableField("detail_mny")
    private BigDecimal detailMny;

    @TableField("detail_memo")
    private String detailMemo;

    /**
     * parentId and treeIndex are stored as given; this class does not check that the parent exists
     * or that treeIndex agrees with it.
     */
    @TableField("parent_id")
    private Long parentId;

    @TableField("contract_id")
    private Long contractId;

    @TableField("change_bid")
    private Long changeBid;

    /** The change line id and its parent's, kept while a change is written back (no columns). */
    @TableField(exist = false)
    private String tid;

    @TableField(exist = false)
    private String tpid;
}
