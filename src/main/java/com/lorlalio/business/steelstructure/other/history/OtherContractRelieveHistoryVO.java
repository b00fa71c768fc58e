package com.lorlalio.business.steelstructure.other.history;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The relieve record of an other income contract (IOtherContractRelieveService.queryRelieveRecord;
 * no caller in this program).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OtherContractRelieveHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
