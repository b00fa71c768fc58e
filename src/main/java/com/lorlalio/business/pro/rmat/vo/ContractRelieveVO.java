/*
 * Declares no fields of its own; callSuper = true makes equality depend only on BaseVO.
 */
package com.lorlalio.business.pro.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContractRelieveVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
