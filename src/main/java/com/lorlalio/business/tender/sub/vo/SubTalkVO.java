package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubTalkEntity}, with its deadline changes and, for the
 * next step, the document's quotations.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubTalkVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long inviteId;
    private Long documentId;
    private Long orgId;
    private Long firstTalkId;
    private Integer talkNum;
    private Date endTime;
    private Integer publishFlag;
    private List<SubTalkDetailVO> talkDetailList;
    private List<SubDocumentSellVO> sellList;
}
