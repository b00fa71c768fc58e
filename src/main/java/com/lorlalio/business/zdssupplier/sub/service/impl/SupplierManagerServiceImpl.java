package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierManagerMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 分包供应商项目经理。The lookup by source id answers ISubManagerApi; the other members have no
 * caller in this program, and the coordination account (CoordinationUtil) is still in its part
 * folder, not in the build, so they are not written.
 */
@Service("supplierManagerService")
public class SupplierManagerServiceImpl extends BaseServiceImpl<SupplierManagerMapper, SupplierManagerEntity> implements ISupplierManagerService {

    @Override
    public SupplierManagerVO createSupAccount(SupplierManagerEntity entity, Long supTenantId) {
        throw new UnsupportedOperationException("CoordinationUtil is not in the build");
    }

    @Override
    public List<SupplierManagerEntity> getAllBySupplierIds(List<Long> supplierIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<SupplierManagerEntity> getAllByCertificateNumbers(List<String> certificateNumbers) {
        if (certificateNumbers == null || certificateNumbers.isEmpty()) {
            return new ArrayList<>();
        }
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
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), SupplierManagerVO.class);
    }
}
