/*
 * Registers the countersignature data service as the Spring bean "countersignatureService" on
 * BaseServiceImpl with its mapper and entity. The countersignature guard hooks call its selectById
 * to load the header bill.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.CountersignatureEntity;
import com.lorlalio.business.busniessplan.mapper.CountersignatureMapper;
import com.lorlalio.business.busniessplan.service.ICountersignatureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("countersignatureService")
public class CountersignatureServiceImpl extends BaseServiceImpl<CountersignatureMapper, CountersignatureEntity> implements ICountersignatureService {

}
