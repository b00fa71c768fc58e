/*
 * Row of hz_base_equip_data holding a BigDecimal equipValue for equipment equipId at createtime;
 * the Date getter returns the stored instance, so mutating it changes the entity.
 */
package com.lorlalio.business.productiondata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
@TableName("hz_base_equip_data")
public class EquipDataEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long equipId;

    private BigDecimal equipValue;

    private Date createtime;
}
