/*
 * Spring service for settlement detail entities that adds nothing of its own, so all persistence
 * behaviour comes from BaseServiceImpl with AmSettleDetailMapper.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmSettleDetailMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmSettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("amSettleDetailService")
public class AmSettleDetailServiceImpl extends BaseServiceImpl<AmSettleDetailMapper, AmSettleDetailEntity> implements IAmSettleDetailService {

}
