package com.lorlalio.business.proequipmentcorpout.order.service;

import com.lorlalio.business.proequipmentcorpout.order.bean.OutOrderEntity;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: 出库单主表
 */
public interface IOutOrderService extends IBaseService<OutOrderEntity>{

    //自定义保存实体类方法
    void saveOrder(OutOrderVO outorderVO);
    //自定义删除实体类方法
    void deleteOrder(OutOrderVO outorderVO);
    //更新出库单关闭状态
    String updateOrderCloseFlag(OutOrderVO outorderVO);

    //保存实体类方法
    public OutOrderVO saveOrUpdate(OutOrderVO outorder);


}
