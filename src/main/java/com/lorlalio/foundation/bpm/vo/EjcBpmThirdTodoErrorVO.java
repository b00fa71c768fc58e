package com.lorlalio.foundation.bpm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A business service's to-do push (to a third-party to-do system) as the workflow centre records
 * it: the bill, the users, the request sent, how often it was called, the answer and its state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EjcBpmThirdTodoErrorVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long billId;
    private String billTypeCode;
    /** Who pushed it, e.g. "business". */
    private String sourceType;
    private String userid;
    private String userCode;
    private String userName;
    /** The request sent, as JSON. */
    private String param;
    private Integer callCount;
    /** The answer or the error text. */
    private String message;
    /** "2" pushed, "0" failed. */
    private String state;
}
