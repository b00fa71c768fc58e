/*
 * Carries a cancellation: its type, the inquiry it applies to and its bill code, with BaseVO's
 * fields included in equals and hashCode.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CancelVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 作废类型、询价单与单据编码, as the page saves them (CancelEntity's fields). */
    private Long cancelTypeId;
    private Long inviteId;
    private String billCode;
}
