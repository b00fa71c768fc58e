package com.lorlalio.foundation.support.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.bean.DefdocEntity;
import com.lorlalio.foundation.support.mapper.DefdocDetailMapper;
import com.lorlalio.foundation.support.mapper.DefdocMapper;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's custom archive (defdoc) service: the archives of ejc_support_defdoc and
 * the entries of an archive of the caller's tenant from ejc_support_defdoc_detail, in use or not.
 */
@Service
public class DefdocApiImpl implements IDefdocApi {

    @Autowired
    private DefdocDetailMapper mapper;

    @Autowired
    private DefdocMapper defdocMapper;

    @Override
    public CommonResponse<List<DefdocDetailVO>> getDefDocByDefCode(String defCode) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        List<DefdocDetailEntity> details = mapper.selectList(new QueryWrapper<DefdocDetailEntity>().eq("def_code", defCode)
                .eq(tenantId != null, "tenant_id", tenantId).orderByAsc("inner_code", "code"));
        return CommonResponse.success("查询成功", BeanMapper.mapList(details, DefdocDetailVO.class));
    }

    @Override
    public CommonResponse<List<DefdocDetailVO>> getDefDocByDefId(Long defId) {
        DefdocEntity defdoc = defId == null ? null : defdocMapper.selectById(defId);
        return defdoc == null ? CommonResponse.success("查询成功", new ArrayList<>()) : getDefDocByDefCode(defdoc.getDefCode());
    }

    @Override
    public CommonResponse<DefdocVO> getDefdocByDefCode(String defCode) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        DefdocEntity defdoc = defdocMapper.selectOne(new QueryWrapper<DefdocEntity>().eq("def_code", defCode)
                .eq(tenantId != null, "tenant_id", tenantId).last("limit 1"));
        return CommonResponse.success("查询成功", BeanMapper.map(defdoc, DefdocVO.class));
    }

    @Override
    public CommonResponse<DefdocDetailVO> getDefDocByName(Long defdocId, String name) {
        DefdocEntity defdoc = defdocId == null ? null : defdocMapper.selectById(defdocId);
        DefdocDetailEntity detail = defdoc == null ? null : mapper.selectOne(new QueryWrapper<DefdocDetailEntity>()
                .eq("def_code", defdoc.getDefCode()).eq("name", name).eq(defdoc.getTenantId() != null, "tenant_id", defdoc.getTenantId())
                .last("limit 1"));
        return CommonResponse.success("查询成功", detail == null ? null : BeanMapper.map(detail, DefdocDetailVO.class));
    }

    @Override
    public CommonResponse<List<DefdocDetailVO>> detailListByDetailNamesAndDocCode(String[] names, String docCode) {
        if (names == null || names.length == 0) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        Long tenantId = InvocationInfoProxy.getTenantid();
        List<DefdocDetailEntity> details = mapper.selectList(new QueryWrapper<DefdocDetailEntity>().eq("def_code", docCode)
                .in("name", Arrays.asList(names)).eq(tenantId != null, "tenant_id", tenantId).orderByAsc("inner_code", "code"));
        return CommonResponse.success("查询成功", BeanMapper.mapList(details, DefdocDetailVO.class));
    }

    @Override
    public CommonResponse<List<DefdocDetailVO>> queryDetailListByDefdocCodeList(List<String> docCodes) {
        if (docCodes == null || docCodes.isEmpty()) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        Long tenantId = InvocationInfoProxy.getTenantid();
        List<DefdocDetailEntity> details = mapper.selectList(new QueryWrapper<DefdocDetailEntity>().in("def_code", docCodes)
                .eq(tenantId != null, "tenant_id", tenantId).orderByAsc("def_code", "inner_code", "code"));
        return CommonResponse.success("查询成功", BeanMapper.mapList(details, DefdocDetailVO.class));
    }

    @Override
    public CommonResponse<DefdocDetailVO> getDefDocById(Long id) {
        DefdocDetailEntity detail = id == null ? null : mapper.selectById(id);
        return detail == null ? CommonResponse.error("档案不存在：" + id) : CommonResponse.success("查询成功", BeanMapper.map(detail, DefdocDetailVO.class));
    }
}
