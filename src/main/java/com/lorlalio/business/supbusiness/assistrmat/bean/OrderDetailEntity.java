/*
 * Maps one material line of table ejc_assistrmat_order_detail through MyBatis-Plus, linked to
 * OrderEntity by orderId. Lombok supplies the accessors and an equality over the declared fields
 * only.
 */
package com.lorlalio.business.supbusiness.assistrmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_assistrmat_order_detail")
public class OrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private String materialSourceId;
    private Long materialId;
    private String materialName;
    private String materialCode;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unitName;
    /**
     * The quantity sums, price and mny are separately stored BigDecimal values. This class does
     * not derive the delivered, not-delivered or surplus sums from the others, so each one has to
     * be set on its own.
     */
    private BigDecimal planNumsSum;
    private BigDecimal receiveNumsSum;
    private BigDecimal contractNumsSum;
    private BigDecimal contractSurplusNumsSum;
    private BigDecimal price;
    private BigDecimal mny;
    private String memo;
    private BigDecimal deliveredNumsSum;
    private BigDecimal notDeliveredNumsSum;
    private Integer detailType;
    private String rentCalculationType;
}
