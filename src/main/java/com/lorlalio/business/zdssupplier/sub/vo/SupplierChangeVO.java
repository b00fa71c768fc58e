/*
 * Holds a status change as three String fields. The class does not apply the empty-flowType
 * default itself, so whoever reads flowType must fall back to status.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包商变更单的状态变动：新状态 status，流水类型 flowType（空时即 status），来源 sourceType（2 供方平台）。
 */
@Data
public class SupplierChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceType;

    private String status;

    private String flowType;
}
