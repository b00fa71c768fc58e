/*
 * Declares no fields of its own, so a brand carries only what BaseVO holds.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品牌（参照，由施工方平台返回）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BrandVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
