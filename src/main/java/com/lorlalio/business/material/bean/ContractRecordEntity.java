/*
 * Mapped by MyBatis-Plus. The three child lists are not columns and are handled through the named
 * services.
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
 * 材料合同变更记录：一次变更审批通过前的合同（其物资明细、条款、其他费用），变更金额与比例、原因，变更单的提交与生效
 */
@Data
@TableName("ejc_zypms_material_contract_record")
public class ContractRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the MaterialContractEntity whose earlier state this record keeps.
     */
    private Long materialContractId;

    private BigDecimal amountWithTax;

    private BigDecimal changingTaxMny;

    /**
     * The difference the change made to the contract amount. changeRatio expresses it against
     * amountWithTax: for example, 10000 on 200000 gives 5.0.
     */
    private BigDecimal changeAmount;

    /**
     * changeAmount as a percentage of amountWithTax
     */
    private Double changeRatio;

    private String changeReason;

    private BigDecimal discountMny;

    private BigDecimal contractUndiscountMny;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private String createUserName;

    private String modifyUserName;

    /**
     * Detail and other-cost children point back to this record through recordId, while
     * contractItemList uses changeId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractDetailRecordService", pidName = "recordId")
    private List<ContractDetailRecordEntity> materialDetailList;

    /**
     * The record's id stands in their changeId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractItemRecordService", pidName = "changeId")
    private List<ContractItemRecordEntity> contractItemList;

    /**
     * Loaded and saved through contractOtherCostRecordService; never read or written as a column.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractOtherCostRecordService", pidName = "recordId")
    private List<ContractOtherCostRecordEntity> otherCostList;
}
