package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's parameter service (the platform itself is not part of this
 * program): answered in-process from the tables ejc_support_param and ejc_support_bill_param.
 */
public interface IParamConfigApi {

    CommonResponse<List<BillParamVO>> getBillParamByCodeAndOrgId(String code, Long orgId);

    CommonResponse<ParamRegisterSetVO> getByCode(String code);
}
