package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A file of an onboarding bill; its content is an attachment of the file service with the file's id as source.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String certificateTypeCode;
}
