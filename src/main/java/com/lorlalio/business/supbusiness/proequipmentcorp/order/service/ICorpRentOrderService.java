/*
 * Service contract for rental orders, covering saving from a multipart request, lists of waiting
 * and delivered orders, saving a delivery, deletion, the close flag, and detail lookup.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.vo.CorpRentOrderVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName: 备注：设备租赁-订单消息
 */
public interface ICorpRentOrderService extends IBaseService<CorpRentOrderEntity> {

    /**
     * Takes the raw servlet request together with an uploaded file, so the order data is read from
     * the request rather than from a bound VO.
     */
    boolean saveOrder(HttpServletRequest request, MultipartFile file);

    IPage<CorpRentOrderVO> queryOrderWaitList(QueryParam param);

    IPage<CorpRentOrderVO> queryOrderDeliveredList(QueryParam param);

    /**
     * 保存发货
     * @param vo
     * @return
     */
    CorpRentOrderVO saveOrderDelivered(CorpRentOrderVO vo);

    /**
     * 删除
     * @param vo
     * @return
     */
    boolean deleteOrder(CorpRentOrderVO vo);

    boolean updateOrderCloseFlag(CorpRentOrderVO vo);

    CorpRentOrderVO queryOrderDetail(Long id);
}
