package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A negotiation round on a tender document (billId), with the changes of its end time and the
 * document's suppliers still in the round.
 */
@Data
public class OtherTalkVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long billId;
    private String billCode;
    private Integer talkNum;
    private Date talkEndTime;
    private Integer publishFlag;
    private Long orgId;
    private String memo;
    private List<OtherTalkDetailVO> talkDetailList;
    private List<OtherDocumentSupplierVO> documentSupplierList;
}
