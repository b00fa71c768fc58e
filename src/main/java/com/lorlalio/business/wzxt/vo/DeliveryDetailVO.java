/*
 * One line of a delivery bill; queryDetails builds these from the order's detail lines with their
 * ids cleared.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DeliveryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;
    private Long orderDetailId;
    private Long materialId;
    private String materialName;
    private String materialSpec;
    private String unit;
    /**
     * The quantity is kept as BigDecimal so decimal amounts keep their exact scale.
     */
    private BigDecimal deliverNums;
    private BigDecimal transformRate;
}
