package com.lorlalio.foundation.support.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.foundation.support.mapper.BillTypeMapper;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's bill type service: answers from the table ejc_support_billtype.
 */
@Service
public class BillTypeApiImpl implements IBillTypeApi {

    @Autowired
    private BillTypeMapper mapper;

    @Override
    public CommonResponse<BillTypeVO> getByCode(String billCode) {
        BillTypeEntity entity = mapper.selectOne(new QueryWrapper<BillTypeEntity>().eq("bill_code", billCode).last("limit 1"));
        if (entity == null) {
            return CommonResponse.error("单据类型不存在：" + billCode);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(entity, BillTypeVO.class));
    }
}
