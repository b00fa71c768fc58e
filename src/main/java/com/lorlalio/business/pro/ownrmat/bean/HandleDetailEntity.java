/*
 * Maps rows of table ejc_proownrmat_handle_detail through MyBatis-Plus. It declares no fields
 * beyond serialVersionUID, so any mapped columns come from BaseEntity.
 */
package com.lorlalio.business.pro.ownrmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proownrmat_handle_detail")
public class HandleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
