/*
 * Carries one pushed outcome; its fields match WinbidEntity by name so BeanMapper can copy them
 * across.
 */
package com.lorlalio.business.supbid.winbid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 定标、流标、废标.
 */
@Data
public class WinbidVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long supplierId;

    private String supplierName;

    private Integer type;

    private Integer winFlag;
}
