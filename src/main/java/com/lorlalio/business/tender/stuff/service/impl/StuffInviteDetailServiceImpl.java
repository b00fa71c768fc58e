/*
 * Service for invitation detail rows, built on BaseServiceImpl with its mapper; it adds no
 * methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffInviteDetailService, the name callers inject it by.
 */
@Service("stuffInviteDetailService")
public class StuffInviteDetailServiceImpl extends BaseServiceImpl<StuffInviteDetailMapper, StuffInviteDetailEntity> implements IStuffInviteDetailService {

}
