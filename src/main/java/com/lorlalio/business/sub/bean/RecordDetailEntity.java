/*
 * Maps a list line of ejc_laborsub_contract_record_detail. It has the same line columns as
 * ContractDetailEntity plus code, recordId and srcTableId, and it lacks changeBid and the two
 * helper strings without columns.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * 清单记录 (ejc_laborsub_contract_record_detail).
 */
@Getter
@Setter
@TableName("ejc_laborsub_contract_record_detail")
public class RecordDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("tree_index")
    private String treeIndex;

    @TableField("detail_code")
    private String detailCode;

    @TableField("detail_name")
    private String detailName;

    @TableField("detail_unit")
    private String detailUnit;

    @TableField("detail_num")
    private BigDecimal detailNum;

    @TableField("detail_price")
    private BigDecimal detailPrice;

    @TableField("detail_mny")
    private BigDecimal detailMny;

    @TableField("detail_memo")
    private String detailMemo;

    @TableField("parent_id")
    private Long parentId;

    @TableField("contract_id")
    private Long contractId;

    /**
     * recordId is the pidName of RecordEntity's detailList, tying the line to its record;
     * contractId is stored as well.
     */
    @TableField("record_id")
    private Long recordId;

    @TableField("src_table_id")
    private Long srcTableId;
}
