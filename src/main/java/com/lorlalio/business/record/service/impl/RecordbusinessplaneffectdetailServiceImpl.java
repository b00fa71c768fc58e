/*
 * Spring service for RecordbusinessplaneffectdetailEntity records; its body is empty, so every
 * operation it exposes is inherited from BaseServiceImpl typed by
 * RecordbusinessplaneffectdetailMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordbusinessplaneffectdetailEntity;
import com.lorlalio.business.record.mapper.RecordbusinessplaneffectdetailMapper;
import com.lorlalio.business.record.service.IRecordbusinessplaneffectdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as recordbusinessplaneffectdetailService, which differs from
 * recordbusinessplaneffectdetail, the name taken by RecordbusinessplaneffectdetailBpmServiceImpl.
 */
@Service("recordbusinessplaneffectdetailService")
public class RecordbusinessplaneffectdetailServiceImpl extends BaseServiceImpl<RecordbusinessplaneffectdetailMapper, RecordbusinessplaneffectdetailEntity> implements IRecordbusinessplaneffectdetailService {

}
