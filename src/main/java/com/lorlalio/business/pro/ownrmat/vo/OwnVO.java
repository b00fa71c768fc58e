/*
 * Bill header for a project and organisation whose detail lines sit in ownDetailList; Lombok
 * equality compares that whole list along with BaseVO fields.
 */
package com.lorlalio.business.pro.ownrmat.vo;

import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OwnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private List<OwnDetailVO> ownDetailList;

    private Date processingDate;

    private Long projectId;

    private String relationFlag;
}
