package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.List;
import lombok.Data;

/**
 * A project planning record; its rows (mid = the record's id) are saved and read with it.
 */
@Data
@TableName("ejc_record_businessplan_planproject")
public class RecordPlanprojectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @SubEntity(serviceName = "recordPlanprojectdetailService", pidName = "mid")
    @TableField(exist = false)
    private List<RecordPlanprojectdetailEntity> planprojectdetailEntities;
}
