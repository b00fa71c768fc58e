package com.lorlalio.business.zdssupplier.sub.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ISupplierService extends IBaseService<SupplierEntity> {
    String sendMq(String access_center_sync_supplier_info, String message);

    public SupplierVO saveOrUpdate(SupplierVO supplier);

    CommonResponse<IPage<SupplierVO>> queryListBill(HttpServletRequest httpRequest);

    CommonResponse<SupplierEntity> queryDetailBill(HttpServletRequest httpRequest);

    TenantVO createSupTenant(SupplierEntity supplierEntity);

    SupplierVO getByTenantId(Long tenantId);

    /**
     * Takes a raw ArrayList, so its element type is unchecked and any list compiles here.
     */
    List<SupplierEntity> getAllByThirdSourceIds(ArrayList thirdSourceIds);

    /**
     * The argument order is name, contactsMobile, id, creditCode, which differs from
     * ISupplierAccessService's (name, creditCode, id). The String arguments can be swapped without
     * a compile error.
     */
    Boolean validateUnique(String name, String contactsMobile, Long id,String creditCode);

    String syncSupplierChangeToErp(SupplierSyncErpParamVO paramVO);

    JSONArray getSupplierApprList(Long supplierId);

    void syncSupplierErpSid(Long supplierId);

    JSONObject getSupErpInfo(Long id);

    /**
     * Differs from saveOrUpdate above by the extra boolean flag.
     */
    SupplierVO saveOrUpdateSupInfo(SupplierVO supplier, boolean flag);

    void initCooInfo(Long id);

    List<SupplierEntity> getAllByIds(List<Long> supplierIds);
}
