/*
 * Service contract for order detail records, adding a bulk delete by order id and a paged
 * reference query to IBaseService.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialOrderDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialOrderDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialOrderDetailService extends IBaseService<MaterialOrderDetailEntity> {

    boolean deleteOrderDetailByOrderId(Long orderId);

    /**
     * Pages detail VOs by page number and page size, filtered by three strings for material code,
     * name and specification.
     */
    IPage<MaterialOrderDetailVO> refMaterialOrderDetailData(Integer pageNo, Integer pageSize, String materialCode, String materialName, String specification);
}
