package com.lorlalio.foundation.share.stub;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.bean.ProjectPoolSetEntity;
import com.lorlalio.foundation.share.mapper.ShareCategoryMapper;
import com.lorlalio.foundation.share.mapper.ProjectPoolSetMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the HTTP endpoint of the platform's share centre (ejc-share-web) that the cost
 * desktop (TreeReportController) calls: the projects of the project pool (ejc_share_project_pool_set) that a query selects;
 * and the team of a project department (the project budget change bills): the employees of that org or department
 * (ejc_org_employee), their post being their post in the project; the cost subjects
 * (ejc_share_subject_org) that a query selects, and the ids of a subject and those below it.
 */
@RestController
public class ShareStubController {

    @Autowired
    private ProjectPoolSetMapper mapper;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private ShareCategoryMapper categoryMapper;

    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    @PostMapping("/api/projectPool/getProjectPoolList")
    public CommonResponse<List<ProjectPoolSetEntity>> getProjectPoolList(@RequestBody QueryParam param) {
        return CommonResponse.success("查询成功", mapper.selectList(BaseServiceImpl.changeToQueryWrapper(param)));
    }

    @GetMapping("/projectTeam/queryList")
    public CommonResponse<List<Map<String, Object>>> queryProjectTeam(@RequestParam Long projectDepartmentId) {
        return CommonResponse.success("查询成功", jdbcTemplate.queryForList("SELECT user_id AS userId, name AS userName, post_name AS projectPost "
                + "FROM ejc_org_employee WHERE dr = 0 AND (org_id = ? OR dept_id = ?)", projectDepartmentId, projectDepartmentId));
    }

    @PostMapping("/api/shareSubjectOrgApi/querySubjectOrg")
    public CommonResponse<List<Map<String, Object>>> querySubjectOrg(@RequestBody QueryParam param) {
        QueryWrapper<Object> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        return CommonResponse.success("查询成功", categoryMapper.selectSubjectOrgs(wrapper.eq("dr", 0)));
    }

    @GetMapping("/api/shareSubjectOrgApi/querySubjectOrgIds")
    public CommonResponse<List<Long>> querySubjectOrgIds(@RequestParam("subjectName") String subjectName) {
        return subjectOrgApi.querySubjectOrgIds(subjectName);
    }
}
