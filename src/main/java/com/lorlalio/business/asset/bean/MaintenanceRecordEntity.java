package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A maintenance record, the parent of MaintenanceRecordDetailEntity (record_id). No job reads its columns yet.
 */
@TableName("ejc_proequipment_maintenance_record")
public class MaintenanceRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
