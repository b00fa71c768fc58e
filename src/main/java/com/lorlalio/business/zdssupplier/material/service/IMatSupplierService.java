/*
 * Extends the generic base service for supplier entities with saving, detail queries, tenant
 * creation and lookups by tenant or third-party source ids. It also covers several ERP-related
 * calls and a message call that each return a String, plus linker account generation and approver
 * lookup.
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
 * 供应商信息接口
 */
public interface IMatSupplierService extends IBaseService<MatSupplierEntity> {

    MatSupplierVO saveOrUpdate(MatSupplierVO matSupplierVO);

    /**
     * Reads its input from the servlet request and wraps the entity in a CommonResponse.
     */
    CommonResponse<MatSupplierEntity> queryDetailBill(HttpServletRequest request);

    TenantVO createSupTenant(MatSupplierEntity supplierEntity);

    MatSupplierVO getByTenantId(Long supTenantId);

    List<MatSupplierEntity> getAllByThirdSourceIds(List<String> idList);

    /**
     * Uniqueness check over name, credential code, org id and code, returning a Boolean.
     */
    Boolean validateUnique(String name, String credCode, Long orgId, String code);

    String syncSupplierChangeToErp(SupplierSyncErpParamVO paramVO);

    String sendMq(String code, String data);

    void syncSupplierErpSid(Long id);

    JSONObject getSupErpInfo(Long id);

    /**
     * Differs from the single-argument saveOrUpdate by an afterCreate flag.
     */
    MatSupplierVO saveOrUpdateSupInfo(MatSupplierVO matSupplierVO, boolean afterCreate);

    void generateLinkerAcc(Long id);

    List<Long> getSignConSupplierIds(Long tenantId);

    JSONArray getApprUserList(Long supplierId);

    void sendToErpAsync(SupplierSyncErpParamVO paramVO);

    void syncSupOrderInfo(Long id);

    String pushSupBrandRelation(Long supplierId);

}
