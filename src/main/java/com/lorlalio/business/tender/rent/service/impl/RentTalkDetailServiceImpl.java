package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentTalkDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentTalkDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentTalkDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  明细实现类
 *
 */
@Service("rentTalkDetailService")
public class RentTalkDetailServiceImpl extends BaseServiceImpl<RentTalkDetailMapper, RentTalkDetailEntity> implements IRentTalkDetailService {

}
