/*
 * Service contract for disposal bills, covering save, delete, detail query, paged listing, stock
 * changes and a push to an outside system. DisposeBpmServiceImpl drives the stock methods from the
 * approval hooks.
 */
package com.lorlalio.business.zdsmaterial.out.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeEntity;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IDisposeService extends IBaseService<DisposeEntity> {

    DisposeVO saveOrUpdate(DisposeVO disposeVO);

    String del(List<Long> ids);

    /**
     * The isIn flag picks one of two stock adjustments. Submit applies false, and a completed
     * approval applies true. inOutStoreRollback with the same flag undoes the matching adjustment.
     */
    Boolean inOutStore(DisposeEntity disposeEntity, Boolean isIn);

    Boolean inOutStoreRollback(DisposeEntity disposeEntity, Boolean isIn);

    DisposeVO queryDetail(Long id);

    Boolean validateStoreNum(DisposeVO disposeVO);

    int pageCount(Map<String, Object> orderSearch);

    List<JSONObject> pageList(Map<String, Object> orderSearch);

    List<DisposeEntity> getAllByIds(List<Long> billIds);

    /**
     * Pushes the bill to the ERP; "1" pushed, "3" failed.
     */
    String pushErp(DisposeEntity entity);
}
