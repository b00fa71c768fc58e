package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ChangeNumRentEntity;
import com.lorlalio.business.pro.rmat.mapper.ChangeNumRentMapper;
import com.lorlalio.business.pro.rmat.service.IChangeNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  按数量租金变更 实现类
 * </p>
 */
@Service("changeNumRentService")
public class ChangeNumRentServiceImpl extends BaseServiceImpl<ChangeNumRentMapper, ChangeNumRentEntity> implements IChangeNumRentService {

}
