/*
 * Maps one row of the ejc_store_flow table through MyBatis-Plus, with Lombok generating accessors,
 * equals, hashCode and toString. equals and hashCode also include the fields inherited from
 * BaseEntity. The fields hold a flow's material, store, project, organisation and pick-unit
 * references as an id plus a copied name or code, along with its quantities, amounts and
 * settlement marks.
 */
package com.lorlalio.business.store.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 仓库出入库流水（ejc_store_flow）：单据（sourceId、sourceDetailId）出入库的物资、数量与金额，及结算对它的标记
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_store_flow")
public class FlowEntity extends BaseEntity {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving a new one each time the
     * fields change.
     */
    private static final long serialVersionUID = 1L;

    private String billCode;

    private String cusDef1;

    private Long settleDetailId;

    /**
     * Date fields are mutable java.util.Date objects, and Lombok's getters and setters pass the
     * same instance through without copying it.
     */
    private Date effectiveDate;

    /**
     * Flags and types are Integer rather than int, so a NULL column reads back as null and not as
     * 0.
     */
    private Integer effectiveState;

    private Integer inOutFlag;

    private Long inOutId;

    private Integer inOutType;

    private String inOutTypeName;

    private Date lastShareDate;

    private String materialCategoryCode;

    private Long materialCategoryId;

    private String materialCategoryName;

    private String materialCode;

    private Long materialId;

    private String materialName;

    private String materialSpec;

    private Long materialUnitId;

    private String materialUnitName;

    /**
     * Amounts and quantities use BigDecimal, so decimal values keep their exact scale with no
     * binary floating-point rounding.
     */
    private BigDecimal mny;

    private BigDecimal netMny;

    private BigDecimal netTaxMny;

    private BigDecimal num;

    private BigDecimal outLockNum;

    private BigDecimal outNetMny;

    private BigDecimal outNetTaxMny;

    private BigDecimal outNum;

    private Integer outUseFlag;

    private Long pickContractId;

    private String pickContractName;

    private Long pickUnitId;

    private String pickUnitName;

    private BigDecimal price;

    private Long projectId;

    private String projectName;

    private BigDecimal purchasePrice;

    private BigDecimal purchaseTaxPrice;

    private Integer returnStoreFlag;

    private String sourceBillCode;

    private Date sourceBillDate;

    private String sourceBillDetailRemark;

    private Long sourceDetailId;

    private Long sourceId;

    private Long storeId;

    private String storeName;

    private BigDecimal surplusMny;

    private BigDecimal surplusNum;

    private BigDecimal surplusTaxMny;

    private BigDecimal taxMny;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private Long employeeId;

    private String employeeName;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private BigDecimal tax;

    private Long checkDetailId;

    private String def1;

    private Long invoiceTypeId;

    private String memo;

    private String model;

    private Long requirePlanDetailId;

    private String rowState;

    private String sourceBillRemark;

    private String sourceBillTypeCode;

    private String sourceBillTypeName;

    private Long storeSurplusId;

    /**
     * Each settlement field is an object type, so a flow with no settlement recorded can hold null
     * in all four.
     */
    private Integer settleFlag;

    private Long settleId;

    private Date settleDate;

    private String settleCode;

    private Long purchaseContractId;

    private String purchaseContractName;
}
