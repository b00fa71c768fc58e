/*
 * Registers the Spring bean recordService for RecordEntity rows. It declares no members, so its
 * behaviour comes from BaseServiceImpl working through RecordMapper.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordEntity;
import com.lorlalio.business.proother.contract.mapper.RecordMapper;
import com.lorlalio.business.proother.contract.service.IRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordService")
public class RecordServiceImpl extends BaseServiceImpl<RecordMapper, RecordEntity> implements IRecordService {
}
