package com.lorlalio.foundation.metadata.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.api.IMdApi;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.foundation.support.mapper.BillTypeMapper;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's metadata service: answers from the table ejc_support_billtype.
 */
@Service
public class MdApiImpl implements IMdApi {

    @Autowired
    private BillTypeMapper mapper;

    @Override
    public CommonResponse<MdReferVO> queryMetadataById(Long metadataId) {
        BillTypeEntity entity = mapper.selectOne(new QueryWrapper<BillTypeEntity>().eq("metadata_id", metadataId).last("limit 1"));
        if (entity == null) {
            return CommonResponse.error("元数据不存在：" + metadataId);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(entity, MdReferVO.class));
    }
}
