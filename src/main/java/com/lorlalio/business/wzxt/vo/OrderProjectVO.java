/*
 * Pairs a project id with its name for an order's project.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class OrderProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String projectName;
}
