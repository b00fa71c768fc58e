package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A file of a feedback bill: the file stored here (attachmentId), the sender's bill and row (sourceId,
 * sourceDetailId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_feedback_detail_file")
public class FeedbackDetailFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private Long sourceId;
    private Long sourceDetailId;
    private Long attachmentId;
}
