package com.lorlalio.business.tender.stuff.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 材料招标的一条报价：下浮率、税率、含税与无税单价、含税总价
 */
@Data
public class StuffDocumentSellVO {

    private BigDecimal fallRate;

    private BigDecimal rate;

    private BigDecimal priceTax;

    private BigDecimal price;

    private BigDecimal moneyTax;
}
