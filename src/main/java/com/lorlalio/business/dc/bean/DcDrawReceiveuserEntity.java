/*
 * MyBatis-Plus entity for dc_draw_receiveuser; it declares no fields, so any mapped fields come
 * from BaseEntity.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_draw_receiveuser")
public class DcDrawReceiveuserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
