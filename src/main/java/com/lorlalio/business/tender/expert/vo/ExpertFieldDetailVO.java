package com.lorlalio.business.tender.expert.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.expert.bean.ExpertFieldDetailEntity} that callers send and receive.
 */
@Data
public class ExpertFieldDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long expertId;
    private String fieldName;
}
