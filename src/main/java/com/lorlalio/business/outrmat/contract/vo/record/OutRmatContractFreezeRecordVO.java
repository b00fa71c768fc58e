/*
 * Groups the freeze bills of one contract: the contract id and a detail list of
 * OutRmatContractFreezeVO, with equality including the BaseVO fields.
 */
package com.lorlalio.business.outrmat.contract.vo.record;

import java.util.List;

import com.lorlalio.business.outrmat.contract.vo.OutRmatContractFreezeVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractFreezeRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private List<OutRmatContractFreezeVO> detailList;
}
