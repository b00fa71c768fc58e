package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.OfflinePayDetailEntity;
import com.lorlalio.business.salary.mapper.OfflinePayDetailMapper;
import com.lorlalio.business.salary.service.IOfflinePayDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: OfflinePayDetailServiceImpl
 * @Description: 线下支付工资明细
 **/
@Service("offlinePayDetailService")
public class OfflinePayDetailServiceImpl extends BaseServiceImpl<OfflinePayDetailMapper, OfflinePayDetailEntity> implements IOfflinePayDetailService {
}
