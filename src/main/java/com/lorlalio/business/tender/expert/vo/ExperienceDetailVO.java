package com.lorlalio.business.tender.expert.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.expert.bean.ExperienceDetailEntity} that callers send and receive.
 */
@Data
public class ExperienceDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long expertId;
    private String workUnit;
    private String post;
}
