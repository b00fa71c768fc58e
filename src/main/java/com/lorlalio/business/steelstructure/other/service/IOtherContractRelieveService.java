/*
 * Declares the contract-relieve service. Besides generic entity operations, it saves or updates a
 * relieve record from its view object and returns the relieve history view for an id.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherContractRelieveEntity;
import com.lorlalio.business.steelstructure.other.history.OtherContractRelieveHistoryVO;
import com.lorlalio.business.steelstructure.other.vo.OtherContractRelieveVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherContractRelieveService extends IBaseService<OtherContractRelieveEntity> {

    OtherContractRelieveVO saveOrUpdate(OtherContractRelieveVO relieveVO);

    OtherContractRelieveHistoryVO queryRelieveRecord(Long id);

}
