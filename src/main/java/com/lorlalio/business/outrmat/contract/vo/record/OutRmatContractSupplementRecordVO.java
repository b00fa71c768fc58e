/*
 * Result of querySupplementRecord. It holds the queried contract id and that contract's record
 * entities exactly as the record service lists them.
 */
package com.lorlalio.business.outrmat.contract.vo.record;

import java.util.List;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractSupplementRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private List<OutRmatContractRecordEntity> detailList;
}
