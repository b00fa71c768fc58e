/*
 * Spring bean freightsignService; BaseServiceImpl, typed with FreightsignMapper and
 * FreightsignEntity, supplies all of its data access, and nothing is added here.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.FreightsignEntity;
import com.lorlalio.business.purchasingmanagement.mapper.FreightsignMapper;
import com.lorlalio.business.purchasingmanagement.service.IFreightsignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("freightsignService")
public class FreightsignServiceImpl extends BaseServiceImpl<FreightsignMapper, FreightsignEntity> implements IFreightsignService {

}
