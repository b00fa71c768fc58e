/*
 * Registers the Spring bean "recordService" for RecordEntity. It declares no members, so all of
 * its behaviour comes from BaseServiceImpl over RecordMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordMapper;
import com.lorlalio.business.pro.rmat.service.IRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordService")
public class RecordServiceImpl extends BaseServiceImpl<RecordMapper, RecordEntity> implements IRecordService {
}
