/*
 * Mirrors PaperApplyEntity's fields for transfer. @Data here has no callSuper, so equals compares
 * only these fields and ignores BaseVO's.
 */
package com.lorlalio.business.exam.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class PaperApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long applyUser;

    private String applyCode;

    private String applyUserName;

    private String applyPhone;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;
}
