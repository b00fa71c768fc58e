/*
 * Declares the service for rental orders: the generic base service plus saving an order from a
 * multipart request with an attached project file, separate paged lists for waiting and delivered
 * orders, recording delivery, deleting, setting the close flag and loading one order as a VO.
 */
package com.lorlalio.business.supbusiness.proequipment.order.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderEntity;
import com.lorlalio.business.supbusiness.proequipment.order.vo.EquipmentOrderVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 设备租赁-订单表
 */
public interface IEquipmentOrderService extends IBaseService<EquipmentOrderEntity> {

	/**
	 * Takes the raw servlet request together with the uploaded file, not a bound VO.
	 */
	boolean saveOrder(HttpServletRequest request, MultipartFile projectFile);

	IPage<EquipmentOrderVO> queryOrderWaitList(QueryParam param);

	IPage<EquipmentOrderVO> queryOrderDeliveredList(QueryParam param);

	EquipmentOrderVO saveOrderDelivered(EquipmentOrderVO vo);

	boolean deleteOrder(EquipmentOrderVO vo);

	boolean updateOrderCloseFlag(EquipmentOrderVO vo);

	EquipmentOrderVO queryOrderDetail(Long id);
}
