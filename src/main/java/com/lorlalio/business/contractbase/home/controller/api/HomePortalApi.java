/*
 * Serves three HTTP endpoints, each of which passes its input to one of two injected services and
 * wraps the result in CommonResponse.success. The first returns output-scale JSON for a single
 * project. The second fetches portal project records for a list of project ids and converts them
 * to API view objects. The third hands a list of group codes to the project-info service and
 * returns the map it produces.
 */
package com.lorlalio.business.contractbase.home.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.service.IHomePortalService;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoService;
import com.lorlalio.business.contractbase.home.vo.ProjectInfoApiVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping()
public class HomePortalApi {

    @Autowired
    private IHomePortalService service;
    @Autowired
    private IPortalProjectInfoService portalProjectInfoService;

    // 经营产值及效益
    @RequestMapping(value = "/api/homePortal/queryOutputScale", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryOutputScale(@RequestParam Long projectId) {
        // The projectId parameter is required by default, so Spring rejects a request without it
        // before this method runs.
        return CommonResponse.success(service.queryOutputScale(projectId));
    }
    /**
     * @param projectIds #项目id集合
     * @return
     * @MethodName queryProjectByProjectIds
     */
    @RequestMapping(value = "/api/projectInfo/queryProjectByProjectIds", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<ProjectInfoApiVO>> queryProjectByProjectIds(@RequestBody List<Long> projectIds) {
        // An empty id list returns an empty success list right away, so no query is sent.
        if (projectIds.isEmpty()) {
            return CommonResponse.success(new ArrayList<>());
        }
        // This builds a project_id IN (...) filter on the service's base mapper. Ids with no
        // matching row simply do not appear in the result.
        List<PortalProjectInfoEntity> portalProjectInfoEntityList = portalProjectInfoService .getBaseMapper().selectList(new QueryWrapper<PortalProjectInfoEntity>()
                .in("project_id", projectIds));
        // Callers receive ProjectInfoApiVO objects built by BeanMapper, not the persistence
        // entities themselves.
        return CommonResponse.success(BeanMapper.mapList(portalProjectInfoEntityList, ProjectInfoApiVO.class));
    }

    /**
     * 通过集团项目编码查合同项目编码的接口
     * @param jtCodeList
     * @return
     */
    @PostMapping("/api/projectInfo/getProjectCodeByJtCode")
    @ResponseBody
    public CommonResponse<Map<String,String>> getProjectCodeByJtCode(@RequestBody List<String> jtCodeList){
        return CommonResponse.success(portalProjectInfoService.getByJtCode(jtCodeList));
    }


}
