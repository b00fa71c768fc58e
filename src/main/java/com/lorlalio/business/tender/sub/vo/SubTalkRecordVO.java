package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubTalkRecordEntity}, with the document's quotations and
 * the suppliers' schemes of its round.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubTalkRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long billId;
    private Integer talkNum;
    private Long orgId;
    private List<SubDocumentSellVO> subDocumentDetailSellList;
    private List<SubDocumentSchemeVO> subDocumentSupplierSchemeList;
}
