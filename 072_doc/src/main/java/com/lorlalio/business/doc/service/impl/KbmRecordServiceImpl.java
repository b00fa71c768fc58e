/*
 * Registers a Spring service bean for KbmRecordEntity that takes all its behavior from
 * BaseServiceImpl, bound to KbmRecordMapper, and adds no members of its own.
 */
package com.lorlalio.business.doc.service.impl;

import com.lorlalio.business.doc.bean.KbmRecordEntity;
import com.lorlalio.business.doc.mapper.KbmRecordMapper;
import com.lorlalio.business.doc.service.IKbmRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("kbmRecordService")
public class KbmRecordServiceImpl extends BaseServiceImpl<KbmRecordMapper, KbmRecordEntity> implements IKbmRecordService {
}
