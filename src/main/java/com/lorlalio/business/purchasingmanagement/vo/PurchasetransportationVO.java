package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PurchasetransportationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date endTime;

    private BigDecimal deliveryQuantity;
}
