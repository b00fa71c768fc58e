/*
 * Service contract for order detail rows: bulk delete by parent order and a paged material
 * reference search.
 */
package com.lorlalio.business.supbusiness.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.bean.OrderDetailEntity;
import com.lorlalio.business.supbusiness.vo.OrderDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {

    boolean deleteOrderDetailByOrderId(Long orderId);

    /**
     * Takes paging values plus three text criteria: searchKey, orgName and materialCode.
     */
    IPage<OrderDetailVO> refMaterialOrderDetailData(Integer pageNo, Integer pageSize, String searchKey,String orgName,String materialCode);

}
