/*
 * Mapped to its table by MyBatis-Plus. Its three child lists are not columns; they are loaded and
 * saved through the named services, keyed by changeId.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 材料合同变更单：所变更的合同，变更后的金额、定标单、物资明细、条款与其他费用（审批通过后成为合同的内容），变更原因，提交与生效
 */
@Data
@TableName("ejc_zypms_material_contract_change")
public class ContractChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the MaterialContractEntity that this bill changes.
     */
    private Long materialContractId;

    private Integer billState;

    private String changeReason;

    private Long enquiryPriceBillId;

    /**
     * Tax-exclusive and tax-inclusive amounts the contract takes once the change is approved.
     */
    private BigDecimal amountWithoutTax;

    private BigDecimal amountWithTax;

    private BigDecimal discountMny;

    private BigDecimal contractUndiscountMny;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private String createUserName;

    private String modifyUserName;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractDetailChangeService", pidName = "changeId")
    private List<ContractDetailChangeEntity> materialDetailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractItemChangeService", pidName = "changeId")
    private List<ContractItemChangeEntity> contractItemList;

    /**
     * Other costs follow the same pattern, through contractOtherCostChangeService and the changeId
     * back-reference.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractOtherCostChangeService", pidName = "changeId")
    private List<ContractOtherCostChangeEntity> otherCostList;
}
