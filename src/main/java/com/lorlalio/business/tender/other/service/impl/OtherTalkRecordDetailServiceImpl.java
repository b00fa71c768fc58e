package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherTalkRecordDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherTalkRecordDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherTalkRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判清单服务实现类
 *
 */
@Service("otherTalkRecordDetailService")
public class OtherTalkRecordDetailServiceImpl extends BaseServiceImpl<OtherTalkRecordDetailMapper, OtherTalkRecordDetailEntity> implements IOtherTalkRecordDetailService {

}
