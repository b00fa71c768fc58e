package com.lorlalio.business.steelstructure.other.history;

import com.lorlalio.business.steelstructure.other.vo.OtherContractSuspendVO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The suspend and resume bills of one other income contract, newest first, with the contract's
 * current status and suspend flag.
 */
@Data
public class OtherContractSuspendHistoryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String contractStatus;

    private Integer isSuspend;

    private List<OtherContractSuspendVO> suspendRecord;
}
