/*
 * Describes one stock flow, a material moving into or out of a store. It records the source bill,
 * the material with its unit and category, the quantities and amounts, the pick's contract and
 * unit, and the project, organisation and person. It also carries the flow's effective state.
 * ReturnGoodsVO.getStoreManageVO and PickReturnVO.getStoreManageVO build one of these for each
 * bill row and pass the list on in a StoreManageVO.
 */
package com.lorlalio.business.zdsstore.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class FlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Date effectiveDate;

    private Integer effectiveState;

    private Long id;

    private Integer inOutFlag;

    /**
     * For a pick-return flow, PickReturnVO sets this to the return row's inOutId, which is the
     * out-store detail the return is booked against.
     */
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

    private BigDecimal mny;

    private BigDecimal netMny;

    private BigDecimal netTaxMny;

    /**
     * This is the flow's quantity; both return bills set it from the row's returnNum.
     */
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

    /** The pick's supplier, use, picker and type as the material out-store bill sends them (not kept on the flow). */
    private Long supplierId;

    private String supplierName;

    private String useFor;

    private String subEmployeeName;

    private Integer pickType;

    private String pickTypeName;

    private BigDecimal price;

    private Long projectId;

    private String projectName;

    private BigDecimal purchasePrice;

    private BigDecimal purchaseTaxPrice;

    private Integer returnStoreFlag;

    private String sourceBillCode;

    /**
     * ReturnGoodsVO fills this with the return bill's outDate.
     */
    private Date sourceBillDate;

    private String sourceBillDetailRemark;

    private String sourceBillRemark;

    private Long sourceDetailId;

    private Long sourceId;

    /**
     * Both bill methods set the store on every flow they build, taking it from the bill or from
     * the store passed in.
     */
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

    private String storeType;

    private String storeTypeName;

    private Long brandId;

    private BigDecimal shareMny;

    private BigDecimal shareTaxMny;

    private BigDecimal stockNum;

    private String productCode;

    private String sourceBillTypeCode;

    private String sourceBillTypeName;

    private Integer sourceType;

    private String brandName;
}
