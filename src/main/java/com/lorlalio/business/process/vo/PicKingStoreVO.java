/*
 * One store line of a picking bill as a Lombok @Data bean: store id, quantity, unit price with and
 * without tax, amounts and a payment flag; PicKingVO holds these in its exit and out lists.
 */
package com.lorlalio.business.process.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PicKingStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal mny;

    private BigDecimal num;

    private Integer paymentFlag;

    private BigDecimal price;

    private Long storeId;

    private BigDecimal taxMny;

    private BigDecimal taxPrice;

}
