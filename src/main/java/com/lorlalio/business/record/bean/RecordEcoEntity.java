/*
 * Maps one row of table ejc_probid_bid_record_sub_eco to a MyBatis-Plus entity, adding an idea
 * text column and a bid_record_id column to the fields inherited from BaseEntity.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_probid_bid_record_sub_eco")
public class RecordEcoEntity extends BaseEntity {

    private static final long serialVersionUID = -8884914641601478009L;

    @TableField(value = "idea")
    private String idea;

    /**
     * A boxed Long, so the value stays null until it is set.
     */
    @TableField(value = "bid_record_id")
    private Long bidRecordId;

    public String getIdea() {
        return idea;
    }

    public void setIdea(String idea) {
        this.idea = idea;
    }

    public Long getBidRecordId() {
        return bidRecordId;
    }

    public void setBidRecordId(Long bidRecordId) {
        this.bidRecordId = bidRecordId;
    }

}
