/*
 * Maps a row of tcx_purchase_order. Project, WBS and material codes and names are copied onto each
 * row next to their ids. purchaseType and state are strings, so the Excel import can keep
 * unrecognized text as typed.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 采购订单：一行一个物料。purchaseType 1 采购订单、2 退货单；state 1 有效、2 作废。
 */
@Data
@TableName("tcx_purchase_order")
public class PurchaseOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Date billDate;

    private String purchaseType;

    private String state;

    private String sourceId;

    private Long employeeId;

    private String employeeName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Long orgId;

    private Long wbsId;

    private String wbsCode;

    private String wbsName;

    private String materialCode;

    private String materialName;

    private BigDecimal num;

    private BigDecimal price;

    /**
     * Stored as supplied; neither this class nor the import computes mny from num and price.
     */
    private BigDecimal mny;
}
