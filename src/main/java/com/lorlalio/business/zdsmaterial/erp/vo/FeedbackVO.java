/*
 * Holds a feedback bill's code and state, the supplier and creator on the suppliers' side, the
 * reply flag and content, and its attached files. Lombok generates the accessors, and equality
 * includes BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.business.zdsmaterial.erp.bean.FeedbackDetailFileEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A feedback bill as the suppliers' side pushes it and as it is answered.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FeedbackVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long sourceId;
    private Long supplierId;
    private Long creatorSupId;
    private Integer replyFlag;
    private String replyContent;
    /**
     * Starts empty, so a newly built object never holds a null file list.
     */
    private List<FeedbackDetailFileEntity> detailFileList = new ArrayList<>();
}
