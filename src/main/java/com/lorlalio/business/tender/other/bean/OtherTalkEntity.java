package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A negotiation round on a tender document: billId is the document's id, talkNum the round,
 * publishFlag 0 once published and 1 before.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_other_talk")
public class OtherTalkEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long billId;
    private String billCode;
    private Integer talkNum;
    private Date talkEndTime;
    private Integer publishFlag;
    private Long orgId;
    private String memo;
}
