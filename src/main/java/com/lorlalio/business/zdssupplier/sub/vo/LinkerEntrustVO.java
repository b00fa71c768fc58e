/*
 * Links a subcontractor's linker to the person it entrusts, by id and name; equality ignores
 * BaseVO's fields.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包供应商联系人的委托
 */
@Data
public class LinkerEntrustVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private Long linkerId;
    private Long entrustId;
    private String entrustName;
}
