/*
 * A Spring service for RecordScrapEntity records through RecordScrapMapper; it declares no members
 * and takes all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordScrapEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordScrapMapper;
import com.lorlalio.business.assist.rmat.service.IRecordScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name recordScrapService.
 */
@Service("recordScrapService")
public class RecordScrapServiceImpl extends BaseServiceImpl<RecordScrapMapper, RecordScrapEntity> implements IRecordScrapService {
}
