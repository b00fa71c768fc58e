/*
 * Registers the Spring bean "recordMonthRentService" for RecordMonthRentEntity. The class declares
 * no members, so every operation it offers comes from BaseServiceImpl working through
 * RecordMonthRentMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordMonthRentEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordMonthRentMapper;
import com.lorlalio.business.pro.rmat.service.IRecordMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordMonthRentService")
public class RecordMonthRentServiceImpl extends BaseServiceImpl<RecordMonthRentMapper, RecordMonthRentEntity> implements IRecordMonthRentService {
}
