/*
 * Carries one detail row of an invitation with taxRate, rule, content, num, taxMny, mny and memo;
 * ProsubNoticeDetailVO repeats these fields keyed by noticeId and adds sums.
 */
package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailEntity} that callers send and receive.
 */
@Data
public class ProsubInviteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long docId;
    private Long docCategoryId;
    private BigDecimal taxRate;
    private String rule;
    private String content;
    private BigDecimal num;
    private BigDecimal taxMny;
    private BigDecimal mny;
    private String memo;
}
