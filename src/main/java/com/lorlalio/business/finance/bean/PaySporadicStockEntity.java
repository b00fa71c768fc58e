/*
 * Links a sporadic pay application (payapplyId) to a stockId and its stockVersion, kept as a
 * String, in ejc_finance_pay_sporadic_stock.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_finance_pay_sporadic_stock")
public class PaySporadicStockEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;

    private Long stockId;

    private String stockVersion;
}
