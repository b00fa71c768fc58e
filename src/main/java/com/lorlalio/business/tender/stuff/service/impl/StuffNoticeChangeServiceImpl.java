/*
 * Service for notice change rows, built on BaseServiceImpl with its mapper; it adds no methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeChangeEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffNoticeChangeMapper;
import com.lorlalio.business.tender.stuff.service.IStuffNoticeChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffNoticeChangeService, the name callers inject it by.
 */
@Service("stuffNoticeChangeService")
public class StuffNoticeChangeServiceImpl extends BaseServiceImpl<StuffNoticeChangeMapper, StuffNoticeChangeEntity> implements IStuffNoticeChangeService {

}
