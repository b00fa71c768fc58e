/*
 * Service contract for SupDeliveryEntity covering pushing and deleting bills, saving, submitting
 * and bulk deletion, sync from a VO, lookups by order id, and a paged list driven by a parameter
 * map.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryEntity;
import com.lorlalio.business.zdssupbusiness.material.vo.SupDeliveryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISupDeliveryService extends IBaseService<SupDeliveryEntity> {

    String pushDeliveryBill(SupDeliveryEntity entity);

    String deleteDeliveryBill(SupDeliveryEntity entity);

    void saveDelivery(SupDeliveryEntity data);

    void deleteDeliveryByIds(List<Long> ids);

    void submitDelivery(Long id);

    String updateSyncDelivery(SupDeliveryVO vo);

    List<SupDeliveryVO> getAllValidByOrderId(Long id);

    /**
     * Returns a map from Long to Integer for the given list of order ids.
     */
    Map<Long, Integer> accDeliveryCount(List<Long> orderIds);

    Integer queryNoAccept(Long id);

    IPage<SupDeliveryVO> queryDeliveryList(Map<String, Object> param);
}
