package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.ReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName zds_return_goods_detail
 * @Description 供方退货执行表明细服务接口
 * @Tips
 */
public interface IReturnGoodsDetailService extends IBaseService<ReturnGoodsDetailEntity> {

}
