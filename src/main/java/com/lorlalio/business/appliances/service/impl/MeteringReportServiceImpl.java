package com.lorlalio.business.appliances.service.impl;

import com.lorlalio.business.appliances.bean.MeteringReportEntity;
import com.lorlalio.business.appliances.mapper.MeteringReportMapper;
import com.lorlalio.business.appliances.service.IMeteringReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 计量器具登记服务实现
 */
@Service("meteringReportService")
public class MeteringReportServiceImpl extends BaseServiceImpl<MeteringReportMapper, MeteringReportEntity> implements IMeteringReportService {
}
