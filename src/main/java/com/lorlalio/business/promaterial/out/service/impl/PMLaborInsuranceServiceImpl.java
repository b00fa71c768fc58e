/*
 * Looks up the main labor insurance rows for one user. The numeric user id is resolved through
 * IUserApi to a user code, and rows whose employee_code equals that code are then queried.
 */
package com.lorlalio.business.promaterial.out.service.impl;

import com.lorlalio.business.promaterial.out.bean.PMLaborInsuranceEntity;
import com.lorlalio.business.promaterial.out.mapper.PMLaborInsuranceMapper;
import com.lorlalio.business.promaterial.out.service.IPMLaborInsuranceService;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pMLaborInsuranceService")
public class PMLaborInsuranceServiceImpl extends BaseServiceImpl<PMLaborInsuranceMapper, PMLaborInsuranceEntity> implements IPMLaborInsuranceService {

    /**
     * This service's own bean, injected from the container, so the query runs through the
     * container-managed instance.
     */
    @Autowired
    private IPMLaborInsuranceService service;

    @Autowired
    private IUserApi iUserApi;

    @Override
    public List<PMLaborInsuranceEntity> queryDetailByEmployeeId(String employeeId) {
        // A non-numeric id throws NumberFormatException, and a null user from getData() makes the
        // getUserCode call below throw.
        Long id = Long.valueOf(employeeId);
        UserVO userVO = iUserApi.findUserByUserId(id).getData();
        QueryParam param = new QueryParam();
        param.getParams().put("employee_code", new Parameter("eq", userVO.getUserCode()));
        List<PMLaborInsuranceEntity> queryList = service.queryList(param);
        return queryList;
    }
}
