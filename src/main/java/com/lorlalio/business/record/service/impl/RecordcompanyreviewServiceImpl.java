/*
 * Spring service for RecordcompanyreviewEntity records; it declares no members, so all its
 * behavior comes from BaseServiceImpl bound to RecordcompanyreviewMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordcompanyreviewEntity;
import com.lorlalio.business.record.mapper.RecordcompanyreviewMapper;
import com.lorlalio.business.record.service.IRecordcompanyreviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix keeps this bean name distinct from recordcompanyreview, which
 * RecordcompanyreviewBpmServiceImpl registers.
 */
@Service("recordcompanyreviewService")
public class RecordcompanyreviewServiceImpl extends BaseServiceImpl<RecordcompanyreviewMapper, RecordcompanyreviewEntity> implements IRecordcompanyreviewService {

}
