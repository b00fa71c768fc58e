/*
 * Mirrors FeedbackEntity's six fields by the same names and types, so values copy across one to
 * one. Lombok supplies accessors and equality that includes superclass fields.
 */
package com.lorlalio.business.zdssupbusiness.sub.feedback.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The page's and the far side's view of FeedbackEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FeedbackVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billPushFlag;

    private Long creatorSupId;

    private String replyContent;

    private Integer replyFlag;

    private Long sourceId;
}
