/*
 * Data-transfer row for one supervise item of a candidate, with Lombok @Data accessors.
 * CandidateVO holds these rows in candidateSuperviseList.
 */
package com.lorlalio.business.procurement.perform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class CandidateSuperviseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contentId;

    private String content;

    private Integer confirmFlag;

    private Long pid;






}
