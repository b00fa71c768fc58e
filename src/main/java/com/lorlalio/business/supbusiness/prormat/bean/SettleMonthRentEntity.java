/*
 * Maps one monthly-rent line of a settlement onto table ejc_prormat_settle_month_rent through
 * MyBatis-Plus, with Lombok @Data supplying accessors and equality. It shares the material, unit
 * and BigDecimal amount columns of the other settlement lines and adds a months count with a
 * startDate and endDate span.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_prormat_settle_month_rent")
public class SettleMonthRentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;
    private Long sourceId;
    private Long materialId;
    private String materialName;
    private String materialCode;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    private BigDecimal months;
    private BigDecimal price;
    private BigDecimal mny;
    private BigDecimal taxMny;
    /**
     * Both dates are java.util.Date values with no check here that startDate comes before endDate.
     */
    private Date startDate;
    private Date endDate;
    private String memo;
}
