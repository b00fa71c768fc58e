/*
 * Service type for RecordEntity that adds one detail query returning the contract view shape,
 * ContractVO, instead of a record-specific view.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.RecordEntity;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 标准化办公单管理 服务类
 * </p>
 *
 */
public interface IRecordService extends IBaseService<RecordEntity> {

    /**
     * Selects a single record by its id.
     */
    ContractVO queryDetail(Long id);
}
