/*
 * Maps a row of table ejc_proequipmentcorp_temporary_change_clause onto a MyBatis-Plus entity,
 * with Lombok @Data generating the accessors, equals, hashCode and toString, and BaseEntity
 * supplying the inherited columns.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName(value = "ejc_proequipmentcorp_temporary_change_clause")
public class TemporaryChangeClauseEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField(value = "code")
    private String code;
    @TableField(value = "name")
    private String name;
    @TableField(value = "bill_state")
    private Integer billState;
    @TableField(value = "clause_content")
    private String clauseContent;
    @TableField(value = "contract_id")
    private Long contractId;
    @TableField(value = "change_id")
    private Long changeId;
    @TableField(value = "change_bid")
    private Long changeBid;
    /**
     * 条款内容来源表主键
     */
    @TableField(value = "src_tbl_id")
    private Long srcTblId;
    @TableField(value = "clause_content_name")
    private String clauseContentName;
    @TableField(value = "clause_name_id")
    private Long clauseNameId;
    /**
     * Boxed Boolean and Long fields can hold null, so callers that unbox them must check first.
     */
    @TableField(value = "necessary_status")
    private Boolean necessaryStatus;
    @TableField(value = "necessary_status_name")
    private String necessaryStatusName;
    @TableField(value = "contrast_flag")
    private Boolean contrastFlag;
}
