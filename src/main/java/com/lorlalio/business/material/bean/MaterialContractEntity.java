/*
 * Mapped material contract head, whose three child lists are handled through their services by
 * materialContractId. While a change is pending, changingMny, changingTaxMny and changeBillState
 * carry it. These three use FieldStrategy.IGNORED, so an update by id writes their nulls too,
 * which is how an approved change clears them. Other fields keep the default strategy, where a
 * null leaves the column unchanged.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料合同：合同文件服务回传的合同文件（文件id、在线地址）；编制组织、是否属项目与项目、所依的定标单（enquiryPriceBillId）、
 * 金额与变更前后金额、单据状态、提交与生效、变更状态、外部 ERP 的采购订单号；物资明细、合同条款、其他费用
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zypms_material_contract")
public class MaterialContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 合同文件id
     */
    @TableField("contract_file_id")
    private Long contractFileId;

    /**
     * 合同文件在线地址
     */
    @TableField("contract_file_path")
    private String contractFilePath;

    private Long orgId;

    private String orgName;

    /**
     * "1": the contract belongs to a project
     */
    private String dependOnProject;

    private Long projectId;

    /**
     * The award bill the contract rests on; a change bill can carry its own in
     * ContractChangeEntity.enquiryPriceBillId.
     */
    private Long enquiryPriceBillId;

    private String materialTypeNames;

    private BigDecimal amountWithoutTax;

    private BigDecimal amountWithTax;

    private BigDecimal discountMny;

    private BigDecimal contractUndiscountMny;

    /**
     * Unlike the changing fields, the pre-change amounts keep the default update strategy, so a
     * null set on them leaves the stored value in place.
     */
    private BigDecimal beforeChangeMny;

    private BigDecimal beforeChangeTaxMny;

    /**
     * The pending change's amounts: an approved change clears them (null is written), as it clears changeBillState.
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private BigDecimal changingMny;

    /**
     * Same IGNORED strategy as changingMny: updating an entity whose value here is null writes
     * NULL to the column. Code that updates by id must therefore copy this field from the loaded
     * row, or it is cleared.
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private BigDecimal changingTaxMny;

    private Integer billState;

    /**
     * MaterialContractVO.CONTRACT_CHANGE_STATE_*
     */
    private Integer changeState;

    /**
     * The state of the contract's change bill in its flow
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Integer changeBillState;

    /**
     * Commit and effective data of the contract itself, apart from those held on its change bills.
     */
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private String createUserName;

    private String modifyUserName;

    private String kingdeePurchaseCode;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialContractDetailSubService", pidName = "materialContractId")
    private List<MaterialContractDetailSubEntity> materialDetailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialContractItemService", pidName = "materialContractId")
    private List<MaterialContractItemEntity> contractItemList;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialContractOtherCostSubService", pidName = "materialContractId")
    private List<MaterialContractOtherCostSubEntity> otherCostList;
}
