package com.lorlalio.business.store.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class FlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal mny;

    private BigDecimal num;

    private BigDecimal price;

    private Integer returnStoreFlag;

    private BigDecimal taxMny;

    private BigDecimal taxPrice;
}
