package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 意见反馈: a feedback bill the suppliers' side pushes (kept under its own id, sourceId the same), with its files, and
 * the reply (replyFlag, replyContent) pushed back to the supplier.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_feedback")
public class FeedbackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long sourceId;
    private Long supplierId;
    private Long creatorSupId;
    private Integer replyFlag;
    private String replyContent;

    @TableField(exist = false)
    @SubEntity(serviceName = "feedbackDetailFileService", pidName = "pid")
    private List<FeedbackDetailFileEntity> detailFileList = new ArrayList<>();
}
