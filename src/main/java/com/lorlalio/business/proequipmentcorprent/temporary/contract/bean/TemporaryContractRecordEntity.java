package com.lorlalio.business.proequipmentcorprent.temporary.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_temporary_contract_record, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_temporary_contract_record")
public class TemporaryContractRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** The contract as it stood before the change with changeId took effect, as version changeVersion. */
    private Long contractId;

    private Long changeId;

    private Integer changeVersion;

    private Date changeDate;

    private String contractName;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;
}
