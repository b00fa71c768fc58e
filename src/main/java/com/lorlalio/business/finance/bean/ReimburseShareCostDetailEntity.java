/*
 * Row of ejc_finance_reimburse_share_cost_detail holding bodyReimburseShareMny for a reimburseId
 * and shareId pair. ReimburseShareEntity keeps a list of these outside its columns.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_reimburse_share_cost_detail")
public class ReimburseShareCostDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal bodyReimburseShareMny;

    private Long reimburseId;

    private Long shareId;
}
