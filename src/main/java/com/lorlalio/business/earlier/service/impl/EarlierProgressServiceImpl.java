/*
 * Spring bean named earlierProgressService that serves EarlierProgressEntity rows. It adds no
 * members, so every operation comes from BaseServiceImpl working through EarlierProgressMapper.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierProgressEntity;
import com.lorlalio.business.earlier.mapper.EarlierProgressMapper;
import com.lorlalio.business.earlier.service.IEarlierProgressService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("earlierProgressService")
public class EarlierProgressServiceImpl extends BaseServiceImpl<EarlierProgressMapper, EarlierProgressEntity> implements IEarlierProgressService {


}
