package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zds.archive.bean.SubTypeManagerEntity;
import com.lorlalio.business.zds.archive.service.ISubTypeManagerService;
import com.lorlalio.business.zdssupplier.common.utils.CoordinationUtil;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSectorVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 分包供应商。The controllers of this program read suppliers through the base service only; the change bills
 * take its approvers (the managers of its leading profession), check a name and credit code against the other
 * subcontractors, reads the affiliated ones and hands the
 * changed one to the ERP (no sync handler is in, so that fails and is logged); the coordination tenant
 * (CoordinationUtil) is made when a linker's account is opened. The supplier's own bill has no working caller
 * here, so it is not written.
 */
@Service("supplierService")
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISubTypeManagerService subTypeManagerService;

    @Autowired
    @Lazy
    private CoordinationUtil coordinationUtil;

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

    /**
     * The subcontractor whose coordination tenant is transData's tenant, with its rows; none when it has no archive here.
     */
    @Override
    public CommonResponse<SupplierEntity> queryDetailBill(HttpServletRequest request) {
        Long tenant = JSONObject.parseObject(request.getParameter("transData")).getLong("tenant");
        List<SupplierEntity> list = super.list(new QueryWrapper<SupplierEntity>().eq("tenant", tenant).eq("dr", BaseVO.DR_UNDELETE));
        return list.isEmpty() ? CommonResponse.error("未找到分包供应商档案") : CommonResponse.success("查询详情数据成功！", super.selectById(list.get(0).getId()));
    }

    @Override
    public TenantVO createSupTenant(SupplierEntity entity) {
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("supplierId", String.valueOf(entity.getId()));
        reqParam.put("supplierName", entity.getName());
        reqParam.put("supplierType", "sub");
        reqParam.put("socialCreditCode", entity.getSocialUnifiedCreditCode());
        TenantVO tenantVO = coordinationUtil.createSupTenant(reqParam);
        entity.setCoordination("1");
        entity.setTenant(tenantVO.getId());
        entity.setSystemId(tenantVO.getEnterpriseId() == null ? reqParam.get("systemId") : String.valueOf(tenantVO.getEnterpriseId()));
        super.updateById(entity);
        return tenantVO;
    }

    /**
     * The subcontractor whose coordination tenant is supTenantId; null when none.
     */
    @Override
    public SupplierVO getByTenantId(Long supTenantId) {
        List<SupplierEntity> list = super.list(new QueryWrapper<SupplierEntity>().eq("tenant", supTenantId).eq("dr", BaseVO.DR_UNDELETE));
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), SupplierVO.class);
    }

    @Override
    public List<SupplierEntity> getAllByThirdSourceIds(ArrayList thirdSourceIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean validateUnique(String name, String socialUnifiedCreditCode, Long id, String thirdId) {
        QueryWrapper<SupplierEntity> wrapper = new QueryWrapper<>();
        wrapper.and(w -> {
            w.eq("name", name);
            if (StringUtils.isNotBlank(socialUnifiedCreditCode)) {
                w.or().eq("social_unified_credit_code", socialUnifiedCreditCode);
            }
        });
        if (id != null) {
            wrapper.ne("id", id);
        }
        List<SupplierEntity> same = super.list(wrapper);
        if (!same.isEmpty()) {
            throw new BusinessException(thirdId + "失败，分包商【" + same.get(0).getName() + "】已使用该名称或统一社会信用代码！");
        }
        return true;
    }

    @Override
    public String syncSupplierChangeToErp(SupplierSyncErpParamVO syncErpParamVO) {
        throw new UnsupportedOperationException("no ERP sync handler (ISupplierSyncErpService) in the program");
    }

    @Override
    public JSONArray getSupplierApprList(Long id) {
        SupplierEntity supplier = super.getById(id);
        JSONArray resp = new JSONArray();
        if (StringUtils.isNotBlank(supplier.getDepProfessionId())) {
            for (SubTypeManagerEntity manager : subTypeManagerService.getAllBySubTypeIds(
                    Arrays.asList(Long.parseLong(supplier.getDepProfessionId().split(",")[0].trim())))) {
                JSONObject obj = new JSONObject();
                obj.put("userId", manager.getManagerId());
                obj.put("userName", manager.getManagerName());
                resp.add(obj);
            }
        }
        return resp;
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
        return ids.isEmpty() ? new ArrayList<>() : super.listByIds(ids);
    }

    @Override
    public void sendToErpAsync(SupplierSyncErpParamVO curSupErpVO) {
        CompletableFuture.runAsync(() -> syncSupplierChangeToErp(curSupErpVO)).whenComplete((msg, e) -> {
            if (e != null) {
                logger.error("分包商id-{}推送ERP失败", curSupErpVO.getSupplierId(), e);
            }
        });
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
