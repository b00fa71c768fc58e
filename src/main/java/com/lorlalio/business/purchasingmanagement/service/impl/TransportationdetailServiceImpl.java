/*
 * Gives the transportationdetail entity a service by inheriting all behaviour from
 * BaseServiceImpl, typed to its mapper and entity, with no members of its own.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.TransportationdetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.TransportationdetailMapper;
import com.lorlalio.business.purchasingmanagement.service.ITransportationdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name differs from the hook bean transportationdetail, so both beans can coexist.
 */
@Service("transportationdetailService")
public class TransportationdetailServiceImpl extends BaseServiceImpl<TransportationdetailMapper, TransportationdetailEntity> implements ITransportationdetailService {

}
