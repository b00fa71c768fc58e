package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffTalkDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffTalkDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffTalkDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName StuffTalkDetailServiceImpl
 * @Desc 物资谈判变更记录明细 服务实现类
 */
@Service("stuffTalkDetailService")
public class StuffTalkDetailServiceImpl extends BaseServiceImpl<StuffTalkDetailMapper, StuffTalkDetailEntity> implements IStuffTalkDetailService {

}
