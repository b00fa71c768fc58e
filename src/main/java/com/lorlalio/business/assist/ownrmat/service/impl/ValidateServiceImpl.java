/*
 * Spring bean registered under the name validateService that implements IValidateService. Every
 * one of its five methods throws UnsupportedOperationException, with a message made of the
 * interface name and the method name. A caller that injects this bean gets that exception, never a
 * result, from any method.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.service.IValidateService;
import com.lorlalio.business.assist.ownrmat.vo.AllotOutVO;
import com.lorlalio.business.assist.ownrmat.vo.HandleVO;
import java.util.Date;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The bean name is set explicitly, so injection by name must use validateService exactly.
 */
@Service("validateService")
public class ValidateServiceImpl implements IValidateService {

    @Override
    public String validateProject(Long sourceProjectId, String sourceProjectName, Long destProjectId, String destProjectName) {
        throw new UnsupportedOperationException("IValidateService.validateProject");
    }

    @Override
    public Date getLastDate(Map<String, Object> params) {
        throw new UnsupportedOperationException("IValidateService.getLastDate");
    }

    @Override
    public Map<Date, Date> getMaxTime(Map<String, Object> params) {
        throw new UnsupportedOperationException("IValidateService.getMaxTime");
    }

    @Override
    public String validateAllotOut(AllotOutVO allotOutVO) {
        throw new UnsupportedOperationException("IValidateService.validateAllotOut");
    }

    @Override
    public String validateHandle(HandleVO handleVO) {
        throw new UnsupportedOperationException("IValidateService.validateHandle");
    }
}
