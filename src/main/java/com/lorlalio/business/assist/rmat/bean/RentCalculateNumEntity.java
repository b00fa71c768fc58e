/*
 * MyBatis-Plus entity for ejc_assistrmat_rent_calculate_num; it declares no fields, so all its
 * state is inherited from BaseEntity.
 */
package com.lorlalio.business.assist.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_rent_calculate_num")
public class RentCalculateNumEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
