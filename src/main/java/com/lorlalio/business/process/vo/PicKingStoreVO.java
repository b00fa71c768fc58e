package com.lorlalio.business.process.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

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
