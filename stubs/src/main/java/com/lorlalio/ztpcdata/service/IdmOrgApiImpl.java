/*
 * The sync only logs and answers success with the user code, which is null when no user is given;
 * a null or empty name applies no filter to the org lookup.
 */
package com.lorlalio.ztpcdata.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.orgcenter.bean.OrgEntity;
import com.lorlalio.foundation.orgcenter.mapper.OrgMapper;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.api.IIdmOrgApi;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Plain stand-in for the IDM account centre (a sign-in service outside this program): logs the
 * person and answers success, naming the user code.
 */
@Service
public class IdmOrgApiImpl implements IIdmOrgApi {

    private static final Logger LOGGER = LoggerFactory.getLogger(IdmOrgApiImpl.class);

    @Autowired
    private OrgMapper orgMapper;

    @Override
    public CommonResponse<String> synIdmEmpByHr(IIdmOrgParams params) {
        String userCode = params.getUser() == null ? null : params.getUser().getUserCode();
        LOGGER.info("IDM stand-in: person {} of org {}", userCode, params.getOrgId());
        return CommonResponse.success("账号同步成功：" + userCode, userCode);
    }

    @Override
    public CommonResponse<List<OrgVO>> queryOrgListByName(Map<String, String> params) {
        String name = params == null ? null : params.get("name");
        return CommonResponse.success("查询成功", BeanMapper.mapList(orgMapper.selectList(
                new QueryWrapper<OrgEntity>()
                        .like(name != null && !name.isEmpty(), "name", name)), OrgVO.class));
    }
}
