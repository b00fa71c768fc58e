package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.support.api.ICustomerApi;
import com.lorlalio.foundation.support.api.IShareCustomerApi;
import com.lorlalio.foundation.support.mapper.CustomerMapper;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's customer archive: answers from the table ejc_support_customer.
 */
@Service
public class CustomerApiImpl implements ICustomerApi, IShareCustomerApi {

    @Autowired
    private CustomerMapper mapper;

    @Override
    public CommonResponse<CustomerVO> detailById(Long id) {
        return CommonResponse.success("查询成功", BeanMapper.map(id == null ? null : mapper.selectById(id), CustomerVO.class));
    }

    @Override
    public CommonResponse<CustomerVO> findOneByName(String name, Long tenantId) {
        return CommonResponse.success("查询成功", BeanMapper.map(mapper.selectOne(new com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<com.lorlalio.foundation.support.bean.CustomerEntity>()
                .eq("name", name).eq(tenantId != null, "tenant_id", tenantId).last("limit 1")), CustomerVO.class));
    }
}
