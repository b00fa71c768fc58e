/*
 * Exposes the generic service operations of BaseServiceImpl for daily rent record entities through
 * RecordDailyRentMapper under the bean name recordDailyRentService, with no methods of its own.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordDailyRentEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordDailyRentMapper;
import com.lorlalio.business.pro.rmat.service.IRecordDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordDailyRentService")
public class RecordDailyRentServiceImpl extends BaseServiceImpl<RecordDailyRentMapper, RecordDailyRentEntity> implements IRecordDailyRentService {


}
