/*
 * Maps one supervise item of a candidate bill (table ejc_procurement_candidate_supervise): a
 * contentId with its text, an Integer confirmFlag and pid.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_candidate_supervise")
public class CandidateSuperviseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer confirmFlag;

    private Long contentId;

    private String content;

    private Long pid;




}
