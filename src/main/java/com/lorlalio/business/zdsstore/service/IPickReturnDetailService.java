package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.PickReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName zds_pick_return_detail
 * @Description 人材机退货执行表明细服务接口
 * @Tips
 */
public interface IPickReturnDetailService extends IBaseService<PickReturnDetailEntity> {
    /**
     * 根据退货单id获取全部子表数据
     * @param returnId 退货单ID
     * @return 退货单下的子表数据集合
     */
    List<PickReturnDetailEntity> getAllByDeliveryId(Long returnId);

    /**
     * Mirrors PickReturnDetailMapper.deleteByPickReturnId, whose SQL binds the id as returnId.
     */
    void deleteByPickReturnId(Long id);

}
