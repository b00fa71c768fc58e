package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ChangeMonthRentEntity;
import com.lorlalio.business.pro.rmat.mapper.ChangeMonthRentMapper;
import com.lorlalio.business.pro.rmat.service.IChangeMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  月租金变更 实现类
 * </p>
 */
@Service("changeMonthRentService")
public class ChangeMonthRentServiceImpl extends BaseServiceImpl<ChangeMonthRentMapper, ChangeMonthRentEntity> implements IChangeMonthRentService {

}
