/*
 * Registers the Spring bean returnGoodsDetailService; the class adds no members, so all its
 * behaviour comes from BaseServiceImpl typed with ReturnGoodsDetailMapper and
 * ReturnGoodsDetailEntity.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.ReturnGoodsDetailEntity;
import com.lorlalio.business.assist.store.mapper.ReturnGoodsDetailMapper;
import com.lorlalio.business.assist.store.service.IReturnGoodsDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("returnGoodsDetailService")
public class ReturnGoodsDetailServiceImpl extends BaseServiceImpl<ReturnGoodsDetailMapper, ReturnGoodsDetailEntity> implements IReturnGoodsDetailService {
}
