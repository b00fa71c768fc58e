/*
 * Provides the ISubTalkRecordDetailService operations for SubTalkRecordDetailEntity, backed by
 * SubTalkRecordDetailMapper. The class adds nothing of its own, so all of its behaviour is
 * inherited from BaseServiceImpl.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubTalkRecordDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubTalkRecordDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubTalkRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subTalkRecordDetailService")
public class SubTalkRecordDetailServiceImpl   extends BaseServiceImpl<SubTalkRecordDetailMapper, SubTalkRecordDetailEntity> implements ISubTalkRecordDetailService {

}
