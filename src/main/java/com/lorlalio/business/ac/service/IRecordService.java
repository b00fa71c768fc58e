/*
 * Service contract for RecordEntity that adds one detail query returning the record as a
 * ContractVO.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.RecordEntity;
import com.lorlalio.business.ac.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordService extends IBaseService<RecordEntity> {

    ContractVO queryDetail(Long id);
}
