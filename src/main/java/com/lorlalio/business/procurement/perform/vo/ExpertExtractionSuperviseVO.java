/*
 * One supervise item of an expert extraction: content and contentId, the confirmFlag, an
 * abnormalDesc text, and the pid, targetId and targetMainId keys.
 */
package com.lorlalio.business.procurement.perform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ExpertExtractionSuperviseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer confirmFlag;

    private Long targetMainId;

    private Long targetId;

    private Long pid;

    private String abnormalDesc;

    private String content;

    private Long contentId;


}
