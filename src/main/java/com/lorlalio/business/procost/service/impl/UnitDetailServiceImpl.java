/*
 * Spring service for UnitDetailEntity that declares no members of its own: its behaviour comes
 * from BaseServiceImpl bound to UnitDetailMapper.
 */
package com.lorlalio.business.procost.service.impl;

import com.lorlalio.business.procost.bean.UnitDetailEntity;
import com.lorlalio.business.procost.mapper.UnitDetailMapper;
import com.lorlalio.business.procost.service.IUnitDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("unitDetailService")
public class UnitDetailServiceImpl extends BaseServiceImpl<UnitDetailMapper, UnitDetailEntity> implements IUnitDetailService {


}
