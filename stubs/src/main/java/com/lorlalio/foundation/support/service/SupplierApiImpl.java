package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.support.api.IShareSupplierApi;
import com.lorlalio.foundation.support.api.ISupplierApi;
import com.lorlalio.foundation.support.bean.SupplierEntity;
import com.lorlalio.foundation.support.mapper.SupplierMapper;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's supplier archive: answers from the table ejc_support_supplier.
 */
@Service
public class SupplierApiImpl implements ISupplierApi, IShareSupplierApi {

    @Autowired
    private SupplierMapper mapper;

    @Override
    public CommonResponse<SupplierVO> queryById(Long id) {
        return CommonResponse.success("查询成功", BeanMapper.map(id == null ? null : mapper.selectById(id), SupplierVO.class));
    }

    @Override
    public CommonResponse<java.util.List<SupplierVO>> queryByCreditCode(String creditCode) {
        return CommonResponse.success("查询成功", BeanMapper.mapList(creditCode == null || creditCode.isEmpty() ? java.util.Collections.emptyList()
                : mapper.selectList(new QueryWrapper<SupplierEntity>().eq("social_credit_code", creditCode)), SupplierVO.class));
    }

    @Override
    public CommonResponse<SupplierVO> findOneByName(String name, Long tenantId) {
        SupplierEntity entity = mapper.selectOne(new QueryWrapper<SupplierEntity>().eq("name", name).eq("tenant_id", tenantId).last("limit 1"));
        return CommonResponse.success("查询成功", entity == null ? null : BeanMapper.map(entity, SupplierVO.class));
    }
}
