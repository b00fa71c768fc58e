/*
 * Value object adding a project id, a project code and refFlag to BaseVO. Lombok generates its
 * accessors.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class BusinessVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String projectCode;

    private Integer refFlag;
}
