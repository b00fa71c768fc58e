package com.lorlalio.business.appliances.service;

import com.lorlalio.business.appliances.bean.MeteringReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 计量器具登记服务
 */
public interface IMeteringReportService extends IBaseService<MeteringReportEntity> {
}
