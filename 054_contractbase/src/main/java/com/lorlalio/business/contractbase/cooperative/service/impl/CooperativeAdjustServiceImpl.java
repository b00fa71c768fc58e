/*
 * Spring service for CooperativeAdjustEntity whose behaviour comes entirely from BaseServiceImpl,
 * which is wired to CooperativeAdjustMapper through its generic type arguments.
 */
package com.lorlalio.business.contractbase.cooperative.service.impl;

import com.lorlalio.business.contractbase.cooperative.bean.CooperativeAdjustEntity;
import com.lorlalio.business.contractbase.cooperative.mapper.CooperativeAdjustMapper;
import com.lorlalio.business.contractbase.cooperative.service.ICooperativeAdjustService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name cooperativeAdjustService keeps this bean apart from the workflow bean named
 * cooperativeAdjust, since Spring bean names must be unique.
 */
@Service("cooperativeAdjustService")
public class CooperativeAdjustServiceImpl extends BaseServiceImpl<CooperativeAdjustMapper, CooperativeAdjustEntity> implements ICooperativeAdjustService {

}
