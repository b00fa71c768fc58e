/*
 * Pairs a stockId and its stockVersion with a payapplyId; PaySporadicVO keeps a list of these in
 * stockVOList.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class PaySporadicStockVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;

    private Long stockId;

    private Integer stockVersion;
}
