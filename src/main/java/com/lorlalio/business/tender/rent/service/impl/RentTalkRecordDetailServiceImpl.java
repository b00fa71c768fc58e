package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentTalkRecordDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentTalkRecordDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentTalkRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  明细实现类
 *
 */
@Service("rentTalkRecordDetailService")
public class RentTalkRecordDetailServiceImpl extends BaseServiceImpl<RentTalkRecordDetailMapper, RentTalkRecordDetailEntity> implements IRentTalkRecordDetailService {

}
