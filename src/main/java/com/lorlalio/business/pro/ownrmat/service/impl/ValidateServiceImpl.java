/*
 * Spring bean named validateService implementing IValidateService, where each of its five methods
 * ignores its arguments and throws UnsupportedOperationException, so any call fails at once rather
 * than returning a check result.
 */
package com.lorlalio.business.pro.ownrmat.service.impl;

import com.lorlalio.business.pro.ownrmat.service.IValidateService;
import com.lorlalio.business.pro.ownrmat.vo.AllotOutVO;
import com.lorlalio.business.pro.ownrmat.vo.HandleVO;

import java.util.Date;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The own materials' bill checks (no caller in the program).
 */
@Service("validateService")
public class ValidateServiceImpl implements IValidateService {

    @Override
    public String validateProject(Long projectId, String type, Long id, String billCode) {
        // The message is the interface and method name, which tells apart in a stack trace which
        // of the checks was reached.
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
