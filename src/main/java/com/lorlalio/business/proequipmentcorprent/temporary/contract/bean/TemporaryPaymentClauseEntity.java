/*
 * Maps a row of table ejc_proequipmentcorp_temporary_payment_clause onto a MyBatis-Plus entity,
 * with Lombok @Data supplying the accessors, equals, hashCode and toString, and BaseEntity
 * supplying the inherited columns.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName(value = "ejc_proequipmentcorp_temporary_payment_clause")
public class TemporaryPaymentClauseEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField(value = "code")
    private String code;
    @TableField(value = "name")
    private String name;
    @TableField(value = "bill_state")
    private Integer billState;
    @TableField(value = "payment_content")
    private String paymentContent;
    /**
     * contractId, pid and changeBid are boxed Long values, so each can be null when its column is
     * empty.
     */
    @TableField(value = "contract_id")
    private Long contractId;
    @TableField(value = "pid")
    private Long pid;
    @TableField(value = "change_bid")
    private Long changeBid;
}
