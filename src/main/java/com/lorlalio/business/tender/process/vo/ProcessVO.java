/*
 * Carries one process row as plain data. With callSuper = true, equality also covers BaseVO
 * fields.
 */
package com.lorlalio.business.tender.process.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 招采流程总览：一个标段走过的一个环节（单据）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProcessVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private String billName;

    private Long tenderId;

    private Integer type;

    /**
     * frontendUrl and webUrl are separate strings. Either one may be set without the other.
     */
    private String frontendUrl;

    private String webUrl;
}
