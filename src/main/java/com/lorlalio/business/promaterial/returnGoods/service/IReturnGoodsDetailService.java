/*
 * Service contract for return goods detail records, adding nothing beyond what IBaseService
 * declares.
 */
package com.lorlalio.business.promaterial.returnGoods.service;

import com.lorlalio.business.promaterial.returnGoods.bean.ReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReturnGoodsDetailService extends IBaseService<ReturnGoodsDetailEntity> {

}
