/*
 * Registers the countersignature detail data service as the Spring bean
 * "countersignaturedetailService" on BaseServiceImpl with its mapper and entity. It adds no
 * members.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.CountersignaturedetailEntity;
import com.lorlalio.business.busniessplan.mapper.CountersignaturedetailMapper;
import com.lorlalio.business.busniessplan.service.ICountersignaturedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("countersignaturedetailService")
public class CountersignaturedetailServiceImpl extends BaseServiceImpl<CountersignaturedetailMapper, CountersignaturedetailEntity> implements ICountersignaturedetailService {

}
