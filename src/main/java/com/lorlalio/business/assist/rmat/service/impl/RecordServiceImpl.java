/*
 * A Spring service for RecordEntity records through RecordMapper; it declares no members, so
 * BaseServiceImpl supplies all its behaviour.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordMapper;
import com.lorlalio.business.assist.rmat.service.IRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered as bean recordService.
 */
@Service("recordService")
public class RecordServiceImpl extends BaseServiceImpl<RecordMapper, RecordEntity> implements IRecordService {
}
