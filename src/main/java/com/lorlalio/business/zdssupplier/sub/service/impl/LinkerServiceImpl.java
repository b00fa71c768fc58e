package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.LinkerMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * 分包供应商联系人。The lookups and the save answer SubLinkerApi; the coordination account
 * (CoordinationUtil, which is still in its part folder, not in the build), the linker's bill, its
 * changes and its sync have no working caller in this program, so they are not written.
 */
@Service("linkerService")
public class LinkerServiceImpl extends BaseServiceImpl<LinkerMapper, LinkerEntity> implements ILinkerService {

    private QueryWrapper<LinkerEntity> undeleted() {
        return new QueryWrapper<LinkerEntity>().eq("dr", BaseVO.DR_UNDELETE);
    }

    private LinkerVO first(QueryWrapper<LinkerEntity> wrapper) {
        List<LinkerEntity> list = super.list(wrapper);
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), LinkerVO.class);
    }

    @Override
    public LinkerVO saveOrUpdate(LinkerVO linkerVO, SupplierEntity supplierEntity) {
        LinkerEntity entity = BeanMapper.map(linkerVO, LinkerEntity.class);
        entity.setSupplierId(supplierEntity.getId());
        if (!super.saveOrUpdate(entity, false)) {
            return null;
        }
        return BeanMapper.map(entity, LinkerVO.class);
    }

    @Override
    public List<LinkerVO> getBySourceIds(List<String> sourceIds) {
        if (sourceIds == null || sourceIds.isEmpty()) {
            return new ArrayList<>();
        }
        return BeanMapper.mapList(super.list(undeleted().in("source_id", sourceIds)), LinkerVO.class);
    }

    @Override
    public LinkerVO getByMobileLinkPhone(String mobilePhone) {
        return first(undeleted().eq("mobile_link_phone", mobilePhone));
    }

    @Override
    public CommonResponse<LinkerVO> queryDetailBill(HttpServletRequest request) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public LinkerVO createSupAccount(LinkerEntity source, Long supTenantId) {
        throw new UnsupportedOperationException("CoordinationUtil is not in the build");
    }

    @Override
    public LinkerVO getBySupUserId(Long userId, Long tenantId) {
        return first(undeleted().eq("sup_user_id", userId).eq("supplier_id", tenantId));
    }

    @Override
    public LinkerVO getSupUserIdAndTenant(Long supUserId, Long tenantId) {
        return first(undeleted().eq("sup_user_id", supUserId).eq("tenant", tenantId));
    }

    @Override
    public boolean linkerChangeStatus(Long linkerId, Long status) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void upLinkerChangeStatus(Long linkerId, Integer status, LinkerChangeEntity changeEntity) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void deleteChange(List<Long> changeIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean validateUnique(LinkerEntity linkerEntity, Long supId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean validateUnique(List<LinkerEntity> linkerEntities) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<LinkerEntity> getAllBySupplierIds(List<Long> supplierIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<Map<String, Object>> getLinkerCreatorInf(List<Long> linkerIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void validateUnique(String psnTel, String email, String corpIdCard, Long id, Long supplierId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public LinkerVO saveOrUpdate(LinkerVO mdLinkerVO, String psnCode, boolean sync, SupplierEntity supplierEntity) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void generateAccount(Long userId, Long tenantId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void sendMsgSync(List<JSONObject> items) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void updateSupSyncStatus(Long id, String syncStatus) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void disableLinker(Long supUserId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public LinkerVO saveOrUpdate(LinkerVO linkerVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void validateUnique(String mobile, String email) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public LinkerVO saveOrUpdate(LinkerVO linker, String type, boolean flag) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void generateAccount(Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }
}
