/*
 * Service contract for purchase orders: save with an upload, waiting, delivered and all-order
 * paged lists, delivered save, delete, manual close and detail lookup.
 */
package com.lorlalio.business.supbusiness.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.bean.OrderEntity;
import com.lorlalio.business.supbusiness.vo.OrderVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IOrderService extends IBaseService<OrderEntity> {

    /**
     * Fields come from the raw request, with the MultipartFile as the attached upload.
     */
    boolean saveOrder(HttpServletRequest request,MultipartFile multipartFile);

    IPage<OrderVO> queryOrderWaitList(QueryParam queryParam);

    IPage<OrderVO> queryOrderDeliveredList(QueryParam queryParam);

    OrderVO saveOrderDelivered(OrderVO orderVO);

    boolean deleteOrder(OrderVO orderVO);

    //手动关闭订单
    boolean updateOrderCloseFlag(OrderVO orderVO);

    OrderVO queryOrderDetail(Long orderId);

    /**
     * Takes the same QueryParam type as the waiting and delivered lists.
     */
    IPage<OrderVO> queryAllList(QueryParam queryParam);

}
