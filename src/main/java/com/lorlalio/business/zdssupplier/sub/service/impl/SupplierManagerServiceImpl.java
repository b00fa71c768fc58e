/*
 * Keeps subcontractor project managers: lookups over undeleted rows by source id and by
 * certificate number, and the opening of a manager's coordination account. Account opening sends
 * the manager's contact data to CoordinationUtil. It then writes the returned user id and tenant
 * back onto the same entity and stores it by id.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.common.utils.CoordinationUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierManagerMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 分包供应商项目经理。The lookup by source id answers ISubManagerApi, the certificate lookup the access
 * and change hooks, the coordination account (CoordinationUtil) SupplierManagerController's
 * accCoordination and ProjectManagerCooListener; the other members have no caller in this program,
 * so they are not written.
 */
@Service("supplierManagerService")
public class SupplierManagerServiceImpl extends BaseServiceImpl<SupplierManagerMapper, SupplierManagerEntity> implements ISupplierManagerService {

    /**
     * Lazily injected: the proxy resolves the CoordinationUtil bean on its first call, not when
     * this service is built.
     */
    @Autowired
    @Lazy
    private CoordinationUtil coordinationUtil;

    /**
     * Opens the project manager's coordination account in the supplier's tenant and keeps its user id.
     */
    @Override
    public SupplierManagerVO createSupAccount(SupplierManagerEntity entity, Long supTenantId) {
        // The request presents the manager as a "sub" linker with the project manager role, keyed
        // by supplier id and bill id, in tenant supTenantId.
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("supplierId", String.valueOf(entity.getSupplierId()));
        reqParam.put("billId", String.valueOf(entity.getId()));
        reqParam.put("linkName", entity.getProjectManagerName());
        reqParam.put("linkSupType", "sub");
        reqParam.put("supplierAccRole", PlanConstant.分包项目经理);
        reqParam.put("tenantId", String.valueOf(supTenantId));
        reqParam.put("mobile", entity.getMobileLinkPhone());
        reqParam.put("email", entity.getElectronicMail());
        JSONObject resp = coordinationUtil.createSupAccount(reqParam);
        entity.setSupUserId(resp.getLong("userId"));
        // The tenant the service answers wins, and the caller's tenant is kept only when the
        // answer has none: with no tenantId in the response and supTenantId 42, the manager's
        // tenant becomes 42.
        entity.setTenant(resp.getLong("tenantId") == null ? supTenantId : resp.getLong("tenantId"));
        // "1" marks the account as opened, the same flag value the supplier service sets and
        // checks for its tenant.
        entity.setCoordination("1");
        super.updateById(entity);
        return BeanMapper.map(entity, SupplierManagerVO.class);
    }

    @Override
    public List<SupplierManagerEntity> getAllBySupplierIds(List<Long> supplierIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<SupplierManagerEntity> getAllByCertificateNumbers(List<String> certificateNumbers) {
        // With no numbers the query is skipped and an empty, modifiable list comes back, so
        // callers never get null.
        if (certificateNumbers == null || certificateNumbers.isEmpty()) {
            return new ArrayList<>();
        }
        // Only undeleted managers match; one certificate number can match several rows, and all of
        // them are returned.
        return super.list(new QueryWrapper<SupplierManagerEntity>().eq("dr", BaseVO.DR_UNDELETE)
                .in("user_certificate_number", certificateNumbers));
    }

    @Override
    public List<String> getAllDelSidsBySupplierIds(List<Long> supplierIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public SupplierManagerVO getBySourceId(String sourceId) {
        QueryWrapper<SupplierManagerEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("source_id", sourceId);
        wrapper.eq("dr", BaseVO.DR_UNDELETE);
        List<SupplierManagerEntity> list = super.list(wrapper);
        // The query has no ordering, so when several undeleted rows share a source id, the
        // database decides which one comes first; no match gives null.
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), SupplierManagerVO.class);
    }
}
