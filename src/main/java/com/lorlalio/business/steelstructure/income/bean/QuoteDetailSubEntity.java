/*
 * Maps a row of ejc_steel_quote_detail_sub, tied to its quote detail by detailId and to its parent
 * row by parentId, with a detail index and a leaf flag.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a quote detail's sub tree (QuoteDetailEntity.subList): rows hang on their parent through parentId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_quote_detail_sub")
public class QuoteDetailSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("detail_id")
    private Long detailId;

    @TableField("detail_index")
    private String detailIndex;

    @TableField("parent_id")
    private Long parentId;

    @TableField("leaf_flag")
    private Boolean leafFlag;

    /**
     * tid and tpid are not columns: MyBatis-Plus leaves them out of its SQL, so they live only on
     * the object.
     */
    @TableField(exist = false)
    private String tid;

    @TableField(exist = false)
    private String tpid;
}
