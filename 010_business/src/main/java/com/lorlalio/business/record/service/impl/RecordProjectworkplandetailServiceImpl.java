/*
 * Spring service for RecordProjectworkplandetailEntity records; with no members of its own, every
 * operation it offers is inherited from BaseServiceImpl over RecordProjectworkplandetailMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordProjectworkplandetailEntity;
import com.lorlalio.business.record.mapper.RecordProjectworkplandetailMapper;
import com.lorlalio.business.record.service.IRecordProjectworkplandetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as recordProjectworkplandetailService, a name that differs from
 * recordProjectworkplandetail, which RecordProjectworkplandetailBpmServiceImpl already uses.
 */
@Service("recordProjectworkplandetailService")
public class RecordProjectworkplandetailServiceImpl extends BaseServiceImpl<RecordProjectworkplandetailMapper, RecordProjectworkplandetailEntity> implements IRecordProjectworkplandetailService {

}
