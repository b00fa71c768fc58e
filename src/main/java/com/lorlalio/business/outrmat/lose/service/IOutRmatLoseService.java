package com.lorlalio.business.outrmat.lose.service;

import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.lose.vo.OutRmatLoseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOutRmatLoseService extends IBaseService<OutRmatLoseEntity> {

    OutRmatLoseVO saveOrUpdate(OutRmatLoseVO vo);

    void delete(List<OutRmatLoseVO> vos);

    /** null when the contract may take a new loss bill, else the reason. */
    String validateContract(Long contractId, Long billId);

    boolean pushBillToSupCenter(OutRmatLoseEntity entity);
}
