/*
 * Serializable Lombok bean pairing a record id with a signed-contract count and amount; @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.lorlalio.business.bidprice.material.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 材料定标单的已签合同数与金额（由其合同统计得出）
 */
@Data
public class MaterialPicketageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer contractSign;

    private BigDecimal contractSignMny;
}
