/*
 * Service for record entities whose detail query returns a ContractVO, the same view type that
 * IContractService.queryDetail returns.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordEntity;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 备案
 */
public interface IRecordService extends IBaseService<RecordEntity> {

    ContractVO queryDetail(Long id);
}
