/*
 * Carries the same three values ProxyContractEntity maps, bill code, state and sign status, and is
 * what ProxyContractServiceImpl.saveOrUpdate accepts.
 */
package com.lorlalio.business.proequipmentcorpout.proxy.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ProxyContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer signStatus;
}
