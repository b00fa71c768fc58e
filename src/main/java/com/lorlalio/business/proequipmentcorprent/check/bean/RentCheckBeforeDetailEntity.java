package com.lorlalio.business.proequipmentcorprent.check.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_check_before_detail, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_check_before_detail")
public class RentCheckBeforeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String factoryCode;

    private Long pid;
}
