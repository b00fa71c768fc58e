/*
 * Declares the project information service for PortalProjectInfoEntity. It covers single-project
 * uploads from a PortalProjectInfoVO, two Excel imports that read the raw HttpServletRequest, a
 * lookup by a list of codes, and a filtered list query.
 */
package com.lorlalio.business.contractbase.home.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 项目基本信息
 *
 */
public interface IPortalProjectInfoService  extends IBaseService<PortalProjectInfoEntity>{

    CommonResponse<String> uploadProject(PortalProjectInfoVO portalProjectInfo);

    CommonResponse<JSONObject> uploadJTProject(PortalProjectInfoVO portalProjectInfo);

    CommonResponse<JSONObject> excelDcDrawInfoImport(HttpServletRequest request);


    /**
     * Returns a String-to-String map for the given code list; which side of each entry holds the
     * code is set by the implementation.
     */
    Map<String,String> getByJtCode(List<String> jtCodes);

    CommonResponse<JSONObject> portalProjectInfoExcelImport(HttpServletRequest request);

    List<PortalProjectInfoVO> queryListByCondition(String jgId,String jtCodes,String currentYear,String belongGroup,List<Long> orgIds);
}
