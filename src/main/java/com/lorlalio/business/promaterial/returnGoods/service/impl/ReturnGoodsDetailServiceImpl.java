/*
 * Spring bean named returnGoodsDetailService that gets all of its behaviour from BaseServiceImpl,
 * typed with ReturnGoodsDetailMapper and ReturnGoodsDetailEntity. The class body adds no methods
 * of its own.
 */
package com.lorlalio.business.promaterial.returnGoods.service.impl;

import com.lorlalio.business.promaterial.returnGoods.bean.ReturnGoodsDetailEntity;
import com.lorlalio.business.promaterial.returnGoods.mapper.ReturnGoodsDetailMapper;
import com.lorlalio.business.promaterial.returnGoods.service.IReturnGoodsDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("returnGoodsDetailService")
public class ReturnGoodsDetailServiceImpl extends BaseServiceImpl<ReturnGoodsDetailMapper, ReturnGoodsDetailEntity> implements IReturnGoodsDetailService {

}
