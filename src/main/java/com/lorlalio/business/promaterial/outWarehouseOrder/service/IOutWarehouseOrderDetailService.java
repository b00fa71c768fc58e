/*
 * Service contract for out-warehouse order detail rows: the base CRUD operations plus queryDetail,
 * which returns every detail row of one order as VOs.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.service;

import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOutWarehouseOrderDetailService extends IBaseService<OutWarehouseOrderDetailEntity> {

    List<OutWarehouseOrderDetailVO> queryDetail(Long outWarehouseId);
}
