/*
 * Service contract for RecordEntity that adds queryDetail, returning a ContractVO for a contract
 * id.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.prosub.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordService extends IBaseService<RecordEntity> {

    public ContractVO queryDetail(Long contractId);
}
