/*
 * Wraps a list of BondDownDealVO handling records; @Data generates the accessors, and the list
 * stays null until set.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

@Data
public class BondDownDealRentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<BondDownDealVO> dealRecord;
}
