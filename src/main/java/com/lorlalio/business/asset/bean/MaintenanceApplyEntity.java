package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A maintenance application, the parent of MaintenanceApplyDetailEntity (apply_id). No job reads its columns yet.
 */
@TableName("ejc_proequipment_maintenance_apply")
public class MaintenanceApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
