/*
 * Service contract for concrete orders: saving from a request with an uploaded file, paged waiting
 * and delivered lists, delivery marking, deletion, closing and detail lookup.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteOrderVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName: IConcreteOrderService
 */
public interface IConcreteOrderService extends IBaseService<ConcreteOrderEntity> {

    /**
     * Takes the raw request plus one MultipartFile, so order fields and the file come in one call.
     */
    boolean saveOrder(HttpServletRequest request, MultipartFile file);

    /**
     * Takes the same QueryParam type as the delivered list below and returns a MyBatis-Plus page
     * of ConcreteOrderVO.
     */
    IPage<ConcreteOrderVO> queryOrderWaitList(QueryParam queryParam);

    IPage<ConcreteOrderVO> queryOrderDeliveredList(QueryParam queryParam);

    ConcreteOrderVO saveOrderDelivered(ConcreteOrderVO orderVO);

    boolean deleteOrder(ConcreteOrderVO orderVO);

    boolean updateOrderCloseFlag(ConcreteOrderVO orderVO);

    ConcreteOrderVO queryOrderDetail(Long id);
}
