/*
 * A data-access service for RmatTalkRecordDetailEntity through RmatTalkRecordDetailMapper. It
 * declares nothing of its own, so all of its behaviour comes from BaseServiceImpl under the
 * IRmatTalkRecordDetailService contract.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatTalkRecordDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatTalkRecordDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatTalkRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatTalkRecordDetailService")
public class RmatTalkRecordDetailServiceImpl extends BaseServiceImpl<RmatTalkRecordDetailMapper, RmatTalkRecordDetailEntity> implements IRmatTalkRecordDetailService {


}
