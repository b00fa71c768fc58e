/*
 * Spring bean named earlierProgressDetailService that serves EarlierProgressDetailEntity rows. It
 * declares no members, so all of its behaviour is inherited from BaseServiceImpl acting through
 * EarlierProgressDetailMapper.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierProgressDetailEntity;
import com.lorlalio.business.earlier.mapper.EarlierProgressDetailMapper;
import com.lorlalio.business.earlier.service.IEarlierProgressDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("earlierProgressDetailService")
public class EarlierProgressDetailServiceImpl extends BaseServiceImpl<EarlierProgressDetailMapper, EarlierProgressDetailEntity> implements IEarlierProgressDetailService {


}
