/*
 * Combines ShengchanrecordMapper and ShengchanrecordEntity with BaseServiceImpl to implement
 * IShengchanrecordService; it declares nothing, so behaviour is entirely inherited, under bean
 * name shengchanrecordService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.ShengchanrecordEntity;
import com.lorlalio.business.work.mapper.ShengchanrecordMapper;
import com.lorlalio.business.work.service.IShengchanrecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("shengchanrecordService")
public class ShengchanrecordServiceImpl extends BaseServiceImpl<ShengchanrecordMapper, ShengchanrecordEntity> implements IShengchanrecordService {

}
