/*
 * A Spring service for RecordOtherEntity records through RecordOtherMapper; it declares no members
 * and takes all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordOtherEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordOtherMapper;
import com.lorlalio.business.assist.rmat.service.IRecordOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name recordOtherService.
 */
@Service("recordOtherService")
public class RecordOtherServiceImpl extends BaseServiceImpl<RecordOtherMapper, RecordOtherEntity> implements IRecordOtherService {
}
