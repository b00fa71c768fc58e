/*
 * Defines the per-project statistics queries: seven methods each return one labelled section
 * object for a project id, yunyingtongjiSelect builds one result per project from a name-to-id
 * map, and fetchWatermarkAttachment combines the chosen sections for a single project.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.vo.ProjectObjectVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public interface IContractManagementService {

    /**
     * 发包方商务管理查询
     */
    ProjectObjectVo fbfqzspdSelect(Long projectId);

    /**
     * 合同管理查询
     */
    ProjectObjectVo analysisSelect(Long projectId);

    /**
     * 物资管理查询
     */
    ProjectObjectVo wzglSelect(Long id);

    /**
     * 分包商务管理查询
     */
    ProjectObjectVo fenbfswglSelect(Long id);

    /**
     * 技术管理查询
     */
    ProjectObjectVo jsgliSelect(Long id);

    /**
     * 质量管理查询
     */
    ProjectObjectVo zlglSelect(Long id);

    /**
     * 安全管理查询
     */
    ProjectObjectVo aqjcSelect(Long id);

    /**
     * 运营统计
     */
    List<ProjectObjectVo> yunyingtongjiSelect(Map<String, Long> orgVo, QueryParam param) throws ExecutionException, InterruptedException;

    /**
     * The int chooses which sections are combined: in the implementation, 0 gives all seven and 1
     * to 7 give one section each.
     */
    Future<ProjectObjectVo> fetchWatermarkAttachment(Long value, String key, int i);
}
