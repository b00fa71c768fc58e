/*
 * Lombok view of a quotation. @Data supplies the accessors, and callSuper = true brings BaseVO's
 * fields into equals and hashCode.
 */
package com.lorlalio.business.tender.stuff.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料招标的一条报价：下浮率、税率、含税与无税单价、含税总价
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StuffDocumentSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;

    /** 报价的材料（招标文件明细）与供应商方案 */
    private Long documentDetailId;

    private Long documentSchemeId;

    /**
     * fallRate and rate are BigDecimal, so they hold exact decimals.
     */
    private BigDecimal fallRate;

    private BigDecimal rate;

    private BigDecimal priceTax;

    private BigDecimal price;

    private BigDecimal moneyTax;
}
