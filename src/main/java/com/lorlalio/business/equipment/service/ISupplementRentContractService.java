package com.lorlalio.business.equipment.service;

import com.lorlalio.business.equipment.bean.SupplementRentContractEntity;
import com.lorlalio.business.equipment.vo.SupplementRentContractRecordVO;
import com.lorlalio.business.equipment.vo.SupplementRentContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplementRentContractService extends IBaseService<SupplementRentContractEntity> {

    SupplementRentContractVO insertOrUpdate(SupplementRentContractVO vo);

    /** A new supplement filled from the rent contract contractId. */
    SupplementRentContractVO addConvertByConId(Long contractId);

    /** The rent contract id and its supplements. */
    SupplementRentContractRecordVO queryDetailRecord(Long id);
}
