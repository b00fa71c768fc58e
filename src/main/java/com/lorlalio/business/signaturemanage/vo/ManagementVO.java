/*
 * Carries one seal in both directions: platform fields under the source names, the local org match
 * with isMatch "1" or "0", the use name and enable state, and the user list, which
 * updateManagement replaces as a whole when it is not null.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 印章管理
 */
@Getter
@Setter
public class ManagementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceSealId;

    private String sourceSealName;

    private String sourceCompanyName;

    private String sourceStatus;

    private String sealType;

    /** The seal type in words (企业公章, 个人签章, 法定代表人章). */
    private String sealTypeStr;

    private String sealSubType;

    private String sealSubTypeName;

    private String imgUrl;

    private Long orgId;

    private String orgName;

    private String isMatch;

    private String sealUseName;

    private Integer enableStatus;

    private List<ManagementUserVO> userEntityList;
}
