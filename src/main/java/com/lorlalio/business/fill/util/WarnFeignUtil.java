package com.lorlalio.business.fill.util;

import com.lorlalio.business.fill.consumer.TransferVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.market.vo.ProjectVO;
import com.lorlalio.business.plan.utils.OrgUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * What the fill warnings read from other services: projects from the project register, orgs
 * from the org centre, defdocs from the support centre.
 */
@Component
public class WarnFeignUtil {

    @Autowired
    private IProjectApi projectApi;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private OrgUtil orgUtil;

    @Autowired
    private IDefdocApi defdocApi;

    /**
     * The fill queue's message for the projects: each project (projectMap), its department
     * (orgMap) and its company (corpMap), keyed by project id. Projects the register does not
     * answer are left out.
     */
    public TransferVO getTransferVO(List<Long> projectIds) {
        Map<Long, ProjectVO> projectMap = new HashMap<>();
        Map<Long, OrgVO> orgMap = new HashMap<>();
        Map<Long, OrgVO> corpMap = new HashMap<>();
        CommonResponse<List<ProjectRegisterVO>> projects = projectApi.queryProjectByIds(projectIds);
        List<ProjectRegisterVO> list = projects.isSuccess() && projects.getData() != null ? projects.getData() : new ArrayList<>();
        for (ProjectRegisterVO project : list) {
            ProjectVO vo = new ProjectVO();
            vo.setId(project.getId());
            vo.setName(project.getName());
            projectMap.put(project.getId(), vo);
            Long orgId = project.getProjectDepartmentId() != null ? project.getProjectDepartmentId() : project.getOrgId();
            if (orgId == null) {
                continue;
            }
            CommonResponse<OrgVO> org = orgApi.getOneById(orgId);
            if (org.isSuccess() && org.getData() != null) {
                orgMap.put(project.getId(), org.getData());
            }
            OrgVO corp = orgUtil.findListByIds(Arrays.asList(orgId)).get(orgId);
            if (corp != null) {
                corpMap.put(project.getId(), corp);
            }
        }
        TransferVO body = new TransferVO();
        body.setProjectMap(projectMap);
        body.setOrgMap(orgMap);
        body.setCorpMap(corpMap);
        return body;
    }

    /** The items of the defdoc; none when the support centre does not answer. */
    public List<DefdocDetailVO> getDefDocListById(Long defdocId) {
        CommonResponse<List<DefdocDetailVO>> resp = defdocApi.getDefDocByDefId(defdocId);
        return resp.isSuccess() && resp.getData() != null ? resp.getData() : new ArrayList<>();
    }

    /** The item of the id among the items; an empty item when it is not there. */
    public DefdocDetailVO getDefDocDetail(List<DefdocDetailVO> defDocList, Long id) {
        return defDocList.stream().filter(x -> x.getId() != null && x.getId().equals(id)).findFirst()
                .orElseGet(DefdocDetailVO::new);
    }
}
