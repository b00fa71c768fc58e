/*
 * MyBatis-Plus entity for ejc_wzxt_check_weigh, with Lombok accessors: a weighbill tied to a check
 * and to one of its detail lines. It holds plate, material, net weight, unit and the quantity
 * counted for the check, and CheckServiceImpl reads these rows by checkId.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_wzxt_check_weigh")
public class CheckWeighEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long checkId;
    private Long checkDetailId;
    private String pkWeighBill;
    private String weighCode;
    private String plateNumber;
    private String materialName;
    private String materialSpec;
    private BigDecimal netWeight;
    private String weightUnit;
    private BigDecimal checkNum;
}
