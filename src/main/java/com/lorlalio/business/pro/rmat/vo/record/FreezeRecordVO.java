package com.lorlalio.business.pro.rmat.vo.record;

import com.lorlalio.business.pro.rmat.vo.ContractFreezeVO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The freeze bills of a rent contract, newest first.
 */
@Data
public class FreezeRecordVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private List<ContractFreezeVO> detailList;
}
