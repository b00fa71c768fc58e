/*
 * Spring bean named earlierProblemTrackService that serves EarlierProblemTrackEntity rows. It
 * declares nothing itself, so every operation comes from BaseServiceImpl working through
 * EarlierProblemTrackMapper.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierProblemTrackEntity;
import com.lorlalio.business.earlier.mapper.EarlierProblemTrackMapper;
import com.lorlalio.business.earlier.service.IEarlierProblemTrackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("earlierProblemTrackService")
public class EarlierProblemTrackServiceImpl extends BaseServiceImpl<EarlierProblemTrackMapper, EarlierProblemTrackEntity> implements IEarlierProblemTrackService {


}
