package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A funds planning record; its list shows the records of the caller's org and the orgs below it.
 */
@Data
@TableName("ejc_record_businessplan_fundsplanning")
public class RecordFundsplanningEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "org_id")
    private Long orgId;
}
