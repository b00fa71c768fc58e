/*
 * Provides the standard CRUD service for distribution records. All of its behaviour comes from
 * BaseServiceImpl bound to DcDrawdistributeRecordMapper and DcDrawdistributeRecordEntity.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawdistributeRecordEntity;
import com.lorlalio.business.dc.mapper.DcDrawdistributeRecordMapper;
import com.lorlalio.business.dc.service.IDcDrawdistributeRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcDrawdistributeRecordService")
public class DcDrawdistributeRecordServiceImpl extends BaseServiceImpl<DcDrawdistributeRecordMapper, DcDrawdistributeRecordEntity> implements IDcDrawdistributeRecordService {

}
