/*
 * Extends IBaseService for RentUseRecordDetailEntity with one extra lookup, useDetail, which maps
 * a Long id to a RentUseRecordRefVO.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.RentUseRecordDetailEntity;
import com.lorlalio.business.rmat.vo.RentUseRecordRefVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁使用记录清单表 服务类
 *
 */
public interface IRentUseRecordDetailService extends IBaseService<RentUseRecordDetailEntity> {

    RentUseRecordRefVO useDetail(Long id);
}
