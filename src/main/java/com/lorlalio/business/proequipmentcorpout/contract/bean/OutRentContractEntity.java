package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_contract, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_contract")
public class OutRentContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_state")
    private Integer contractState;

    @TableField("contract_performance_state")
    private String contractPerformanceState;

    @TableField("org_id")
    private Long orgId;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("main_contract_name")
    private String mainContractName;

    @TableField("party_id")
    private Long partyId;

    @TableField("party_name")
    private String partyName;

    @TableField("purchase_type")
    private Integer purchaseType;

    @TableField("signed_date")
    private Date signedDate;

    @TableField("supplement_flag")
    private Integer supplementFlag;
}
