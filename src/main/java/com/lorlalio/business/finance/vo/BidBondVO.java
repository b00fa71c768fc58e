/*
 * Bid bond application data object; it adds only a bill code to what BaseVO carries.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 投标保证金申请单
 */
@Data
public class BidBondVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
