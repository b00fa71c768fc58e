/*
 * Extends IBaseService for RentUseRecordEntity with operations on VOs: a save-or-update wrapped in
 * a CommonResponse, deletion from a list of RentUseRecordVO, and two lookups by Long id,
 * queryDetail and queryDetails, both returning RentUseRecordVO.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.RentUseRecordEntity;
import com.lorlalio.business.rmat.vo.RentUseRecordVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 租赁使用记录单主表 服务类
 *
 */
public interface IRentUseRecordService extends IBaseService<RentUseRecordEntity> {

    CommonResponse<RentUseRecordVO> saveOrUpdate(RentUseRecordVO rentUseRecordVO);

    RentUseRecordVO queryDetail(Long id);

    void deleteRentUseRecord(List<RentUseRecordVO> voList);

    RentUseRecordVO queryDetails(Long id);
}
