/*
 * One line item of a contract change, linked to its change by changeId and nested through
 * parentId. A drafted change copies the id of the source contract row into srcTblId and that row's
 * number, price and rate into the beforeChange fields.
 */
package com.lorlalio.business.proequipmentcorprent.ac.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_ac_change_detail")
public class ChangeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long changeId;

    private Long srcTblId;

    private BigDecimal beforeChangeNum;

    private BigDecimal beforeChangePrice;

    private BigDecimal beforeChangeRate;

    /**
     * Not a column. On save, tid and tpid are turned into parentId; on read, both are filled again
     * from id and parentId.
     */
    @TableField(exist = false)
    private String tid;

    @TableField(exist = false)
    private String tpid;

    private Long parentId;

    private Integer treeIndex;

    private BigDecimal detailNum;

    private BigDecimal detailPrice;

    private BigDecimal detailTaxRate;

    private String changeType;
}
