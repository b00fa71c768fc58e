/*
 * MyBatis-Plus entity for ejc_wzxt_weigh_detail, with Lombok accessors, holding one material's
 * transform rate for an org.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_wzxt_weigh_detail")
public class WeighDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    private Long materialId;
    private String materialName;
    private BigDecimal transformRate;
}
