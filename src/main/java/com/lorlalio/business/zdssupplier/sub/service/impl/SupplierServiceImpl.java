package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSectorVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * 分包供应商。The controllers of this program read suppliers through the base service only; the
 * supplier's own bill, its sync to the ERP and its coordination tenant (CoordinationUtil, which
 * is still in its part folder, not in the build) have no working caller here, so they are not written.
 */
@Service("supplierService")
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

    @Override
    public String sendMq(String topic, String message) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public SupplierVO saveOrUpdate(SupplierVO supplierVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public CommonResponse<IPage<SupplierVO>> queryListBill(HttpServletRequest request) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public CommonResponse<SupplierEntity> queryDetailBill(HttpServletRequest request) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public TenantVO createSupTenant(SupplierEntity entity) {
        throw new UnsupportedOperationException("CoordinationUtil is not in the build");
    }

    @Override
    public SupplierVO getByTenantId(Long supTenantId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<SupplierEntity> getAllByThirdSourceIds(ArrayList thirdSourceIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean validateUnique(String name, String socialUnifiedCreditCode, Long id, String thirdId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public String syncSupplierChangeToErp(SupplierSyncErpParamVO syncErpParamVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public JSONArray getSupplierApprList(Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void syncSupplierErpSid(Long sid) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public JSONObject getSupErpInfo(Long sid) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public SupplierVO saveOrUpdateSupInfo(SupplierVO supplierVO, boolean isSync) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void initCooInfo(Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<SupplierEntity> getAllByIds(List<Long> ids) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void sendToErpAsync(SupplierSyncErpParamVO curSupErpVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<SupplierSectorVO> getSupplierSectorData() {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<SupplierVO> getSyncList() {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void updateSyncResult(Long id, String responseResult) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public CommonResponse<String> syncErpSupplierRisk(SupplierVO vo) {
        throw new UnsupportedOperationException("no caller in the program");
    }
}
