/*
 * Service for notice detail rows, built on BaseServiceImpl with its mapper; it adds no methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffNoticeDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffNoticeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffNoticeDetailService, the name callers inject it by.
 */
@Service("stuffNoticeDetailService")
public class StuffNoticeDetailServiceImpl extends BaseServiceImpl<StuffNoticeDetailMapper, StuffNoticeDetailEntity> implements IStuffNoticeDetailService {

}
