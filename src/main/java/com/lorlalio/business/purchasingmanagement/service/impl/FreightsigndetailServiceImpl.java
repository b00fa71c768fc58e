/*
 * Spring bean freightsigndetailService that inherits its data access for FreightsigndetailEntity
 * through FreightsigndetailMapper from BaseServiceImpl and declares no members of its own.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.FreightsigndetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.FreightsigndetailMapper;
import com.lorlalio.business.purchasingmanagement.service.IFreightsigndetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("freightsigndetailService")
public class FreightsigndetailServiceImpl extends BaseServiceImpl<FreightsigndetailMapper, FreightsigndetailEntity> implements IFreightsigndetailService {

}
