/*
 * Provides data access for progress-track entities by binding EarlierProgressTrackMapper to the
 * shared BaseServiceImpl and adding nothing else. OutcomeDocumentBpmServiceImpl saves track
 * records through the interface it implements.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierProgressTrackEntity;
import com.lorlalio.business.earlier.mapper.EarlierProgressTrackMapper;
import com.lorlalio.business.earlier.service.IEarlierProgressTrackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The class body is empty, so every service operation comes from BaseServiceImpl.
 */
@Service("earlierProgressTrackService")
public class EarlierProgressTrackServiceImpl extends BaseServiceImpl<EarlierProgressTrackMapper, EarlierProgressTrackEntity> implements IEarlierProgressTrackService {

}
