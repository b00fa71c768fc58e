/*
 * Return-goods detail rows get all their operations from BaseServiceImpl bound to
 * ReturnGoodsDetailMapper and ReturnGoodsDetailEntity, adding nothing.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.zdsstore.bean.ReturnGoodsDetailEntity;
import com.lorlalio.business.zdsstore.mapper.ReturnGoodsDetailMapper;
import com.lorlalio.business.zdsstore.service.IReturnGoodsDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("returnGoodsDetailService")
public class ReturnGoodsDetailServiceImpl extends BaseServiceImpl<ReturnGoodsDetailMapper, ReturnGoodsDetailEntity> implements IReturnGoodsDetailService {

}
