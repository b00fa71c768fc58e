package com.lorlalio.ztpcdata.service;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.api.IIdmOrgApi;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Plain stand-in for the IDM account centre (a sign-in service outside this program): logs the
 * person and answers success, naming the user code.
 */
@Service
public class IdmOrgApiImpl implements IIdmOrgApi {

    private static final Logger LOGGER = LoggerFactory.getLogger(IdmOrgApiImpl.class);

    @Override
    public CommonResponse<String> synIdmEmpByHr(IIdmOrgParams params) {
        String userCode = params.getUser() == null ? null : params.getUser().getUserCode();
        LOGGER.info("IDM stand-in: person {} of org {}", userCode, params.getOrgId());
        return CommonResponse.success("账号同步成功：" + userCode, userCode);
    }
}
