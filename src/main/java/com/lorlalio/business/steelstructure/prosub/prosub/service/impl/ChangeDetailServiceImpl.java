/*
 * Spring service for change detail entities, registered as changeDetailService; its body is empty,
 * so all persistence behaviour comes from BaseServiceImpl bound to ChangeDetailMapper.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ChangeDetailEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ChangeDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeDetailService")
public class ChangeDetailServiceImpl extends BaseServiceImpl<ChangeDetailMapper, ChangeDetailEntity> implements IChangeDetailService {

}
