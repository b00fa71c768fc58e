package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.OfflinePayEntity;
import com.lorlalio.business.salary.mapper.OfflinePayMapper;
import com.lorlalio.business.salary.service.IOfflinePayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: OfflinePayServiceImpl
 * @Description: 线下支付工资
 **/
@Service("offlinePayService")
public class OfflinePayServiceImpl extends BaseServiceImpl<OfflinePayMapper, OfflinePayEntity> implements IOfflinePayService {
}
