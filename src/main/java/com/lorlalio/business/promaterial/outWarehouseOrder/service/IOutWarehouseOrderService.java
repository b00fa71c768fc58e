/*
 * Service contract for out-warehouse order headers, adding export, receive-bill detail lookup,
 * save-or-update and two checks to the base CRUD operations. The after-approval hook in
 * OutWarehouseOrderBpmServiceImpl uses its inherited selectById and updateById.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.service;

import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderDetailVO;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderExportVO;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOutWarehouseOrderService extends IBaseService<OutWarehouseOrderEntity> {

    /**
     * Takes the generic QueryParam, while the mapper's query of the same name takes an
     * OutWarehouseOrderVO.
     */
    List<OutWarehouseOrderExportVO> queryExcelExport(QueryParam param);

    List<OutWarehouseOrderDetailVO> getReceiveDetail(String receiveBillCode);

    CommonResponse<OutWarehouseOrderVO> saveOrUpdate(OutWarehouseOrderVO vo);

    List<Long> checkIsBill(Long id);

    boolean checkIsAudit(Long orgId, String approveTime);
}
