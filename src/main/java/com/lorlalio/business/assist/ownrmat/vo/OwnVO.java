/*
 * Header record that owns a list of OwnDetailVO lines and ties them to an org, a project, a bill
 * code, a bill state and a processing date.
 */
package com.lorlalio.business.assist.ownrmat.vo;


import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class OwnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String categoryName;

    private Long orgId;

    private List<OwnDetailVO> ownDetailList;

    private Date processingDate;

    private Long projectId;

    private Integer billState;
}
