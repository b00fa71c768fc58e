package com.lorlalio.business.proequipmentcorppur.purchase.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_contract_relieve, the termination agreement of a purchase
 * contract, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_contract_relieve")
public class PurchaseContractRelieveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    /** SignatureStatusEnum's code. */
    @TableField("signature_status")
    private String signatureStatus;

    @TableField("effective_date")
    private Date effectiveDate;
}
