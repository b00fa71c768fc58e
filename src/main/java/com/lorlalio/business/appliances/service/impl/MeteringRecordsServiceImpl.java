package com.lorlalio.business.appliances.service.impl;

import com.lorlalio.business.appliances.bean.MeteringRecordsEntity;
import com.lorlalio.business.appliances.mapper.MeteringRecordsMapper;
import com.lorlalio.business.appliances.service.IMeteringRecordsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 计量器具变动记录服务实现
 */
@Service("meteringRecordsService")
public class MeteringRecordsServiceImpl extends BaseServiceImpl<MeteringRecordsMapper, MeteringRecordsEntity> implements IMeteringRecordsService {
}
