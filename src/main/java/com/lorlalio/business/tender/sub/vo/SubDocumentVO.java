package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubDocumentEntity}, with the experts drawn for it, its
 * suppliers, and the quotations and schemes of a negotiation round.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubDocumentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private String documentName;
    private Long projectId;
    private Date offerEndTime;
    private List<SubDocumentExpertVO> documentExpertList;
    private List<SubDocumentSupplierVO> documentSupplierList;
    private List<SubDocumentSellVO> subDocumentDetailSellList;
    private List<SubDocumentSchemeVO> subDocumentSupplierSchemeList;
}
