/*
 * Declares two paramsCheck overloads, each taking a project and an amount. One also takes a
 * version id and returns a single check. The other takes an org id and a dynamic version id and
 * returns a list.
 */
package com.lorlalio.business.contractbase.check.service;

import com.lorlalio.business.targetcost.vo.ParamsCheckVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * @ClassName IParamCheckService.java
 * 类描述 参数校验通用服务
 * <p>
 */
public interface IParamCheckService {
    ParamsCheckVO paramsCheck(Long projectId, Long versionId, BigDecimal amount);
    List<ParamsCheckVO> paramsCheck(Long projectId, Long orgId, BigDecimal amount, Long dynamicVersionId);
}
