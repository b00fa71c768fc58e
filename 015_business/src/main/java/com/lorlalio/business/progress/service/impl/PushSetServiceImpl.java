/*
 * Registers the Spring bean pushSetService for PushSetEntity through PushSetMapper; all of its
 * behaviour is inherited from BaseServiceImpl, since the class body is empty.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.PushSetEntity;
import com.lorlalio.business.progress.mapper.PushSetMapper;
import com.lorlalio.business.progress.service.IPushSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pushSetService")
public class PushSetServiceImpl extends BaseServiceImpl<PushSetMapper, PushSetEntity> implements IPushSetService {
}
