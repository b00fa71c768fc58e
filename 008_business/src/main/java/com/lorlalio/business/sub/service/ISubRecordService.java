/*
 * Service for subcontract filing records: base CRUD plus one detail lookup that returns a contract
 * view object.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubRecordEntity;
import com.lorlalio.business.sub.vo.SubContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包合同备案 服务类
 * </p>
 *
 */
public interface ISubRecordService extends IBaseService<SubRecordEntity> {

    SubContractVO queryDetail(Long id, Boolean isDetail);
}
