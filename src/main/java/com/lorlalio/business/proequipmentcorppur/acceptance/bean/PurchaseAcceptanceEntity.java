package com.lorlalio.business.proequipmentcorppur.acceptance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_acceptance, the acceptance of purchased equipment, with
 * the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_acceptance")
public class PurchaseAcceptanceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    @TableField("out_rent_contract_id")
    private Long outRentContractId;

    @TableField("project_id")
    private Long projectId;

    @TableField("acceptance_date")
    private Date acceptanceDate;

    /** 0: the equipment is accepted at once, else accepted bit by bit. */
    @TableField("acceptance_type")
    private Integer acceptanceType;

    /** 1: accepted by standard sections. */
    @TableField("acceptance_standard_section_flag")
    private Integer acceptanceStandardSectionFlag;

    @TableField(exist = false)
    @SubEntity(serviceName = "purchaseAcceptanceSubService", pidName = "pid")
    private List<PurchaseAcceptanceSubEntity> purchaseAcceptanceSubList = new ArrayList<>();
}
