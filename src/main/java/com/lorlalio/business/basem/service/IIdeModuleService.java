/*
 * Declares the button-permission lookup for an application, code and user id.
 */
package com.lorlalio.business.basem.service;

import com.lorlalio.business.basem.vo.ButtonInfoVO;

import java.util.List;

/**
 * @ClassName IIdeModuleService
 */
public interface IIdeModuleService {
    List<ButtonInfoVO> getButtonAuthList(String appId,String code,String Userid);
}
