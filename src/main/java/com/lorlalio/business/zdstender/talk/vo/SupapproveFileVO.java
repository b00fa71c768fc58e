/*
 * File of a sign-up approval, given by file id and name, with BaseVO's fields included in equals
 * and hashCode.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SupapproveFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long fileId;

    private String fileName;
}
