/*
 * Value object that EnrollServiceImpl.queryBidOpeningSoon maps enroll entities into. Lombok
 * generates accessors, and equals/hashCode include BaseVO's fields.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标报名单；msg* 为开标提醒消息的天数、单据编码与单据 id
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EnrollVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long sourceId;

    /**
     * queryBidOpeningSoon selects bills by this date, from today through seven days ahead.
     */
    private Date biddingDate;

    private Long followPerson;

    private Integer bidState;

    private Integer bidStage;

    private Integer msgNum;

    private String msgBillCode;

    private Long msgId;
}
