/*
 * Service contract for concrete order detail rows, adding deletion by parent order and a paged
 * reference query filtered by keyword, organisation and supplier.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteOrderDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IConcreteOrderDetailService
 */
public interface IConcreteOrderDetailService extends IBaseService<ConcreteOrderDetailEntity> {

	boolean deleteOrderDetailByOrderId(Long orderId);

    /**
     * Paging uses explicit pageNo and pageSize; orgId and supplierId are passed as Strings.
     */
    IPage<ConcreteOrderDetailVO> refConcreteOrderDetailData(Integer pageNo, Integer pageSize, String queryKey, String orgId, String supplierId);
}
