/*
 * Maps the table ejc_finance_bid_bond_back through MyBatis-Plus and declares no columns beyond
 * those inherited from BaseEntity.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 投标保证金退还单
 */
@Data
@TableName("ejc_finance_bid_bond_back")
public class BidBondBackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
