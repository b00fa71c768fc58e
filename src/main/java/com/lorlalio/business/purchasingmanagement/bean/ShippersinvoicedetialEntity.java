/*
 * Maps one shipper invoice detail row. It points at a transportation acceptance by id and holds
 * its distribution, invoice, uncollected and received money, plus mid, the parent link that
 * ShippersinvoiceEntity's @SubEntity names.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_shippersinvoicedetial")
public class ShippersinvoicedetialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long transportationacceptanceId;

    private BigDecimal distributionMoney;

    private BigDecimal invoiceMoney;

    private BigDecimal uncollectedMoney;

    private BigDecimal receivedMoney;

    private Long mid;
}
