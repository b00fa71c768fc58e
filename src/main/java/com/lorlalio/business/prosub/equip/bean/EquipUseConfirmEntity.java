/*
 * A MyBatis-Plus entity bound to table ejc_prosub_equip_use_confirm; it declares no columns of its
 * own, so only the fields inherited from BaseEntity are mapped.
 */
package com.lorlalio.business.prosub.equip.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_equip_use_confirm")
public class EquipUseConfirmEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
