/*
 * Maps one detail row of ejc_purchasingmanagement_freighttransferdetail: a material acceptance id,
 * its adjusted money, and mid, the field that FreighttransferEntity's @SubEntity names as the
 * parent link.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_freighttransferdetail")
public class FreighttransferdetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long materialacceptanceId;

    private BigDecimal adjustedMoney;

    private Long mid;
}
