/*
 * Spring bean named earlierProblemService that serves EarlierProblemEntity rows. It adds no
 * members, so every operation is inherited from BaseServiceImpl acting through
 * EarlierProblemMapper.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierProblemEntity;
import com.lorlalio.business.earlier.mapper.EarlierProblemMapper;
import com.lorlalio.business.earlier.service.IEarlierProblemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("earlierProblemService")
public class EarlierProblemServiceImpl extends BaseServiceImpl<EarlierProblemMapper, EarlierProblemEntity> implements IEarlierProblemService {


}
