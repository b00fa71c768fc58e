/*
 * Maps a row of ejc_profinance_bond_up_back through MyBatis-Plus with Lombok accessors. It has no
 * @TableField, so each column follows the field name by the library's default mapping.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 保证金退回：bondId 指向所退回的保证金
 */
@Data
@TableName("ejc_profinance_bond_up_back")
public class BondUpBackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;

    private String contractName;

    private String customerName;

    private Long bondId;

    /**
     * The bond's code is copied beside bondId.
     */
    private String bondCode;

    private BigDecimal backMny;
}
