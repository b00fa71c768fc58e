/*
 * Registers the Spring bean pushSetLevelService for PushSetLevelEntity by binding
 * PushSetLevelMapper into BaseServiceImpl; the class adds no methods, so all of its operations
 * come from that base class.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.PushSetLevelEntity;
import com.lorlalio.business.progress.mapper.PushSetLevelMapper;
import com.lorlalio.business.progress.service.IPushSetLevelService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pushSetLevelService")
public class PushSetLevelServiceImpl extends BaseServiceImpl<PushSetLevelMapper, PushSetLevelEntity> implements IPushSetLevelService {
}
