/*
 * Serves both as the order that the pages save and read, with its rows in
 * outWarehouseOrderDetailList, and as the filter set for listing and export. Range filters come in
 * Start and End pairs for approve time, out date and out tax money. The date bounds are Strings,
 * while the entity stores Date, so they must be parsed or compared as text by the query. The List
 * fields hold the accepted values of multi-choice filters.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出库单: an out-warehouse order as the pages send and read it, with its rows, and the filters of\nits export.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutWarehouseOrderVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String approveTimeEnd;

    private String approveTimeStart;

    private Integer attrFlag;

    private List<Integer> billStateList;

    private Integer claimType;

    private List<String> firstMaterialCategoryList;

    private List<Long> listId;

    private List<Integer> materialRequisitionBasisList;

    private List<Long> orgIdList;

    private List<Long> orgListId;

    private String outDateEnd;

    private String outDateStart;

    private BigDecimal outTaxMnyEnd;

    private BigDecimal outTaxMnyStart;

    /**
     * Unlike the entity's list, this one has no initializer and stays null until set, so code
     * reading it must check for null first.
     */
    private List<OutWarehouseOrderDetailVO> outWarehouseOrderDetailList;

    private List<Long> parentOrgListId;

    private Long promaterialId;

    private String searchText;

    private List<String> secMaterialCategoryList;

    private Integer signStatus;

    /**
     * A String, unlike the Integer sort of a detail row.
     */
    private String sort;

    private Date approveTime;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Date outDate;

    private BigDecimal outTaxMny;

    private Integer materialRequisitionBasis;

    private Long parentOrgId;

    private String promaterialCode;

    private Long projectId;

    private String projectName;

    private String storeName;

    private String useFor;

    private String deptName;

    private String recipientName;

    private String recipientPhone;

    private String volNo;

    private String volName;

    private String planCode;
}
