/*
 * Connects SpotInspectmainMapper and SpotInspectmainEntity to BaseServiceImpl to implement
 * ISpotInspectmainService; with no members declared, all behaviour is inherited, and Spring names
 * it spotInspectmainService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.SpotInspectmainEntity;
import com.lorlalio.business.work.mapper.SpotInspectmainMapper;
import com.lorlalio.business.work.service.ISpotInspectmainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("spotInspectmainService")
public class SpotInspectmainServiceImpl extends BaseServiceImpl<SpotInspectmainMapper, SpotInspectmainEntity> implements ISpotInspectmainService {

}
