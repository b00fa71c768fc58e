/*
 * Registers the Spring bean pushSetReceiveService for PushSetReceiveEntity by binding
 * PushSetReceiveMapper into BaseServiceImpl; the class declares nothing of its own, so every
 * operation is inherited from that base class.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.PushSetReceiveEntity;
import com.lorlalio.business.progress.mapper.PushSetReceiveMapper;
import com.lorlalio.business.progress.service.IPushSetReceiveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pushSetReceiveService")
public class PushSetReceiveServiceImpl extends BaseServiceImpl<PushSetReceiveMapper, PushSetReceiveEntity> implements IPushSetReceiveService {
}
