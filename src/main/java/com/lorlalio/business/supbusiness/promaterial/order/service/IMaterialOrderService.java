/*
 * Service contract for material orders: saving from a request with an uploaded file, two paged
 * listings driven by a QueryParam, and VO-based delivery, delete and close-flag updates, plus a
 * lookup of one order with its details by order id.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialOrderEntity;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialOrderVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IMaterialOrderService extends IBaseService<MaterialOrderEntity> {

    /**
     * Takes both the raw request and a MultipartFile, so callers must send a multipart request for
     * the file to arrive.
     */
    boolean saveOrder(HttpServletRequest request, MultipartFile file);

    IPage<MaterialOrderVO> queryOrderWaitList(QueryParam queryParam);

    IPage<MaterialOrderVO> queryOrderDeliveredList(QueryParam queryParam);

    MaterialOrderVO saveOrderDelivered(MaterialOrderVO materialOrderVO);

    boolean deleteOrder(MaterialOrderVO materialOrderVO);

    /**
     * Changes only the close flag described by the VO and reports the outcome as a boolean.
     */
    boolean updateOrderCloseFlag(MaterialOrderVO materialOrderVO);

    MaterialOrderVO queryOrderDetail(Long orderId);
}
