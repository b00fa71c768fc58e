package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Getter;
import lombok.Setter;

/**
 * 印章使用人, with the platform id of its seal when read by seal.
 */
@Getter
@Setter
public class ManagementUserVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long userId;

    private String userName;

    private String userType;

    private Long sourceSealId;
}
