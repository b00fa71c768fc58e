/*
 * Maps one fee line of a settlement onto table ejc_prormat_settle_other through MyBatis-Plus. In
 * place of material columns it has a feeName, an Integer sourceType and the two BigDecimal
 * amounts.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prormat_settle_other")
public class SettleOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;
    private Long sourceId;
    private Integer sourceType;
    private String feeName;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private String memo;
}
