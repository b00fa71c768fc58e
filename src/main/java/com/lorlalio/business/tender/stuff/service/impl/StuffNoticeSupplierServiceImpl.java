/*
 * Service for notice supplier rows, built on BaseServiceImpl with its mapper; it adds no methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeSupplierEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffNoticeSupplierMapper;
import com.lorlalio.business.tender.stuff.service.IStuffNoticeSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffNoticeSupplierService, the name callers inject it by.
 */
@Service("stuffNoticeSupplierService")
public class StuffNoticeSupplierServiceImpl extends BaseServiceImpl<StuffNoticeSupplierMapper, StuffNoticeSupplierEntity> implements IStuffNoticeSupplierService {

}
