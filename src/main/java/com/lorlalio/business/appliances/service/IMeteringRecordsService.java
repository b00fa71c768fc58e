package com.lorlalio.business.appliances.service;

import com.lorlalio.business.appliances.bean.MeteringRecordsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 计量器具变动记录服务
 */
public interface IMeteringRecordsService extends IBaseService<MeteringRecordsEntity> {
}
