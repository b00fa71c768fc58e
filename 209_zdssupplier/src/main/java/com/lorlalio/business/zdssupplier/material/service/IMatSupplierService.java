/*
 * Service contract for supplier records that extends IBaseService over MatSupplierEntity with
 * saving, detail queries read from the servlet request, tenant and linker-account creation,
 * lookups by tenant, source id or project, uniqueness checks, and ERP sync and messaging.
 * getSupErpInfo and getApprUserList return fastjson objects.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 *   服务类
 * </p>
 *
 */
public interface IMatSupplierService extends IBaseService<MatSupplierEntity> {

    MatSupplierVO saveOrUpdate(MatSupplierVO matSupplier);

    public CommonResponse<MatSupplierEntity> queryDetailBill(HttpServletRequest request);

    TenantVO createSupTenant(MatSupplierEntity matSupplierEntity);

    MatSupplierVO getByTenantId(Long tenantId);

    List<MatSupplierEntity> getAllByThirdSourceIds(List<String> sourceIds);

    /**
     * Unlike the other uniqueness checks in these services, it also takes a fieldCode alongside
     * the name, code and id.
     */
    public Boolean validateUnique(String name, String code, Long id, String fieldCode);

    public String syncSupplierChangeToErp(SupplierSyncErpParamVO paramVO);

    public String sendMq(String tenantId, String message);

    public void syncSupplierErpSid(Long supplierId);

    JSONObject getSupErpInfo(Long supplierId);

    /**
     * Differs from saveOrUpdate by a sync flag that the caller sets.
     */
    MatSupplierVO saveOrUpdateSupInfo(MatSupplierVO matSupplier, boolean syncFlag);

    void generateLinkerAcc(Long supplierId);

    List<Long> getSignConSupplierIds(Long projectId);

    JSONArray getApprUserList(Long supId);
}
