/*
 * Holds one entrust link for a material supplier linker: the linker, its supplier, and the entrust
 * party by both id and name.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料供应商联系人授权
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatLinkerEntrustVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private Long linkerId;

    private Long entrustId;

    private String entrustName;
}
