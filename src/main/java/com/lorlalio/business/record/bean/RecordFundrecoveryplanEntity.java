/*
 * Maps a row of ejc_record_businessplan_fundrecoveryplan: the BaseEntity fields plus the bill
 * code, with Lombok-generated accessors, equals and hashCode.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A fund recovery plan record.
 */
@Data
@TableName("ejc_record_businessplan_fundrecoveryplan")
public class RecordFundrecoveryplanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;
}
