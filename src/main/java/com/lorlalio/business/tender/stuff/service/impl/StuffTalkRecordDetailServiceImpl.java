package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffTalkRecordDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffTalkRecordDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffTalkRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName StuffTalkRecordDetailServiceImpl
 * @Desc 物资谈判记录明细 服务实现类
 */
@Service("stuffTalkRecordDetailService")
public class StuffTalkRecordDetailServiceImpl extends BaseServiceImpl<StuffTalkRecordDetailMapper, StuffTalkRecordDetailEntity> implements IStuffTalkRecordDetailService {

}
