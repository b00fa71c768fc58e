package com.lorlalio.foundation.support.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.orgcenter.bean.OrgEntity;
import com.lorlalio.foundation.orgcenter.mapper.OrgMapper;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.bean.BillParamEntity;
import com.lorlalio.foundation.support.bean.ParamEntity;
import com.lorlalio.foundation.support.mapper.BillParamMapper;
import com.lorlalio.foundation.support.mapper.ParamMapper;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's parameter service: system parameters from ejc_support_param, bill
 * control parameters from ejc_support_bill_param.
 */
@Service
public class ParamConfigApiImpl implements IParamConfigApi {

    @Autowired
    private ParamMapper paramMapper;

    @Autowired
    private BillParamMapper billParamMapper;

    @Autowired
    private OrgMapper orgMapper;

    /** The parameters set for the code by the org and by each org above it, the org's own first. */
    @Override
    public CommonResponse<List<BillParamVO>> getBillParamByCodeAndOrgId(String code, Long orgId) {
        if (orgId == null) {
            return CommonResponse.error("组织id为空");
        }
        Map<Long, OrgEntity> orgs = new LinkedHashMap<>();
        Long id = orgId;
        while (id != null && !orgs.containsKey(id)) {
            OrgEntity org = orgMapper.selectById(id);
            orgs.put(id, org);
            id = org == null ? null : org.getParentId();
        }
        List<BillParamVO> params = new ArrayList<>();
        for (Map.Entry<Long, OrgEntity> org : orgs.entrySet()) {
            for (BillParamEntity entity : billParamMapper.selectList(new QueryWrapper<BillParamEntity>()
                    .eq("code", code).eq("org_id", org.getKey()).orderByAsc("id"))) {
                BillParamVO vo = BeanMapper.map(entity, BillParamVO.class);
                vo.setOrgName(org.getValue() == null ? null : org.getValue().getName());
                params.add(vo);
            }
        }
        return CommonResponse.success("查询成功", params);
    }

    /** The tenant's value of the parameter; no data when it has none. */
    @Override
    public CommonResponse<ParamRegisterSetVO> getByCode(String code) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        ParamEntity entity = paramMapper.selectOne(new QueryWrapper<ParamEntity>().eq("code", code)
                .eq(tenantId != null, "tenant_id", tenantId).last("limit 1"));
        return CommonResponse.success("查询成功", BeanMapper.map(entity, ParamRegisterSetVO.class));
    }
}
