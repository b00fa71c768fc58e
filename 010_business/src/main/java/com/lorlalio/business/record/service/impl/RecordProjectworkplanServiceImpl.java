/*
 * Spring service for RecordProjectworkplanEntity records; it declares no members of its own, so
 * all of its behavior comes from BaseServiceImpl bound to RecordProjectworkplanMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordProjectworkplanEntity;
import com.lorlalio.business.record.mapper.RecordProjectworkplanMapper;
import com.lorlalio.business.record.service.IRecordProjectworkplanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix keeps this bean name distinct from recordProjectworkplan, the name
 * RecordProjectworkplanBpmServiceImpl registers.
 */
@Service("recordProjectworkplanService")
public class RecordProjectworkplanServiceImpl extends BaseServiceImpl<RecordProjectworkplanMapper, RecordProjectworkplanEntity> implements IRecordProjectworkplanService {

}
