/*
 * Service for notice supplier detail rows, built on BaseServiceImpl with its mapper; it adds no
 * methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffNoticeSupplierDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffNoticeSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffNoticeSupplierDetailService, the name callers inject it by.
 */
@Service("stuffNoticeSupplierDetailService")
public class StuffNoticeSupplierDetailServiceImpl extends BaseServiceImpl<StuffNoticeSupplierDetailMapper, StuffNoticeSupplierDetailEntity> implements IStuffNoticeSupplierDetailService {

}
