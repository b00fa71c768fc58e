package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ChangeDailyRentEntity;
import com.lorlalio.business.pro.rmat.mapper.ChangeDailyRentMapper;
import com.lorlalio.business.pro.rmat.service.IChangeDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  日租金变更 实现类
 * </p>
 */
@Service("changeDailyRentService")
public class ChangeDailyRentServiceImpl extends BaseServiceImpl<ChangeDailyRentMapper, ChangeDailyRentEntity> implements IChangeDailyRentService {

}
