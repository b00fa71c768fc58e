/*
 * Declares the WBS service contract on top of the generic base service: saving one view object,
 * listing the children of a parent id, and bringing spreadsheet rows in through an upload call and
 * a separate save call.
 */
package com.lorlalio.business.cost.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.cost.bean.ProjectWbsEntity;
import com.lorlalio.business.cost.vo.ProjectWbsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 项目WBS信息 服务类
 */
public interface IProjectWbsService extends IBaseService<ProjectWbsEntity> {

    CommonResponse<ProjectWbsVO> saveOrUpdate(ProjectWbsVO projectWbsVO);

    List<ProjectWbsEntity> getChildrenByPid(Long pid);



    /**
     * 为页面上传Excel数据提供接口
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response, Long projectId);

    /**
     * Takes the rows already as view objects, and its result type is plain Object.
     */
    Object saveImportExcel(HttpServletRequest request, List<ProjectWbsVO> dataList);

}
