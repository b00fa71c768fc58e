/*
 * Maps one supervise line of an expert extraction (table
 * ejc_procurement_expert_extraction_supervise): a content id and text, a confirmFlag, an abnormal
 * description and target ids.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_expert_extraction_supervise")
public class ExpertExtractionSuperviseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Two target ids, main and line, kept apart from pid.
     */
    private Long targetMainId;

    private Long targetId;

    private Long pid;

    private Integer confirmFlag;

    private String abnormalDesc;

    private String content;

    private Long contentId;


}
