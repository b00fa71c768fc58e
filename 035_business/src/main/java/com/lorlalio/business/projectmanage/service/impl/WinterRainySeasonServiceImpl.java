/*
 * Supplies the WinterRainySeasonEntity data service. Everything comes from BaseServiceImpl,
 * parameterised with WinterRainySeasonMapper and the entity type, and the class adds no members.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.WinterRainySeasonEntity;
import com.lorlalio.business.projectmanage.mapper.WinterRainySeasonMapper;
import com.lorlalio.business.projectmanage.service.IWinterRainySeasonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as winterRainySeasonService, distinct from the winterRainySeason approval-hook bean.
 */
@Service("winterRainySeasonService")
public class WinterRainySeasonServiceImpl extends BaseServiceImpl<WinterRainySeasonMapper, WinterRainySeasonEntity> implements IWinterRainySeasonService {
}
