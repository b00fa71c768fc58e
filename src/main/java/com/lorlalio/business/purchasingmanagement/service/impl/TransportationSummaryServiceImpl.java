/*
 * Gives the transportationSummary entity a service by inheriting everything from BaseServiceImpl,
 * bound to its mapper and entity, and adds no members.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.TransportationSummaryEntity;
import com.lorlalio.business.purchasingmanagement.mapper.TransportationSummaryMapper;
import com.lorlalio.business.purchasingmanagement.service.ITransportationSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name differs from the hook bean transportationSummary, so the two do not clash.
 */
@Service("transportationSummaryService")
public class TransportationSummaryServiceImpl extends BaseServiceImpl<TransportationSummaryMapper, TransportationSummaryEntity> implements ITransportationSummaryService {

}
