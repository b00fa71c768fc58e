/*
 * A Spring service registered as otherChangeDetailService that implements the change-detail
 * contract only by inheriting the base implementation. The base is parameterised with the
 * change-detail mapper and entity, and the class defines no code of its own.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.steelstructure.other.bean.OtherChangeDetailEntity;
import com.lorlalio.business.steelstructure.other.mapper.OtherChangeDetailMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherChangeDetailService")
public class OtherChangeDetailServiceImpl extends BaseServiceImpl<OtherChangeDetailMapper, OtherChangeDetailEntity> implements IOtherChangeDetailService {
}
