/*
 * Holds one company row of a state adjustment, keeping the state before and after the change as
 * code-and-name pairs. SupplierStateVO keeps these rows in its companyList.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包商公司状态调整单的关联公司；getCompanyState 查询时带出其未生效单据的 billCode。
 */
@Data
public class SupplierStateCompanyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long mainId;

    private Long detailSupplierId;

    private String detailSupplierName;

    private String detailSupplierCode;

    /**
     * The before fields and the detailCompanyState fields form an old-and-new pair. Each side
     * stores a code and its display name separately.
     */
    private String beforeDetailCompanyStateCode;

    private String beforeDetailCompanyStateName;

    private String detailCompanyStateCode;

    private String detailCompanyStateName;

    private String detailMemo;

    private String billCode;
}
