/*
 * Pairs a contract template id with a signing party code in a Lombok data bean whose equality
 * includes BaseVO's fields.
 */
package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同模板签章定位
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemplateSignatoryRectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 合同模板 */
    private Long templateId;

    /** 签约方编码 */
    private String partyCode;
}
