/*
 * Serves project register rows over HTTP under /api/project, mostly as thin wrappers around
 * IProjectRegisterService that copy entities to ProjectRegisterVO with BeanMapper. It covers
 * lookups by id, source id or bid cost; writes of a whole register, its name or its settlement
 * amount; and two id queries that join in ProjectBiddingMapper rows or IOrgApi org trees. Several
 * queries skip rows whose dr is not 0, but the by-id reads and writes add no such condition. Every
 * path answers with CommonResponse.success, even when no row matched.
 */
package com.lorlalio.business.market.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.market.bean.ProjectBiddingEntity;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.mapper.ProjectBiddingMapper;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.vo.FilterOrgIdVo;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目注册API: the registered projects for IProjectApi's callers.
 */
@RestController
@RequestMapping("/api/project")
public class ProjectApi {

    @Autowired
    private IProjectRegisterService projectRegisterService;

    @Autowired
    private ProjectBiddingMapper projectBiddingMapper;

    @Autowired
    private IOrgApi orgApi;

    /**
     * 根据项目ids查询多个项目集合
     */
    @GetMapping("/queryProjectByIds")
    public CommonResponse<List<ProjectRegisterVO>> queryProjectByIds(@RequestParam("ids") List<Long> ids) {
        // The entities come back as listByIds returns them, with no dr filter, and each is copied
        // into a VO.
        return CommonResponse.success("查询成功", BeanMapper.mapList(projectRegisterService.listByIds(ids), ProjectRegisterVO.class));
    }

    /**
     * 更新项目：the fields of the register that are set, onto the project of its id
     */
    @PostMapping("/updProject")
    public CommonResponse<String> updProject(@RequestBody ProjectRegisterVO projectRegisterVO) {
        // The VO's id picks the row, and updateById writes the mapped fields onto it. The reply
        // says success without checking whether any row changed.
        projectRegisterService.updateById(BeanMapper.map(projectRegisterVO, ProjectRegisterEntity.class));
        return CommonResponse.success("更新成功");
    }

    /**
     * 根据来源系统的项目编码（sourceId）查询项目信息
     */
    @GetMapping("/queryProjectBySourceId")
    public CommonResponse<ProjectRegisterVO> queryProjectBySourceId(@RequestParam("sourceId") String sourceId) {
        LambdaQueryWrapper<ProjectRegisterEntity> query = new LambdaQueryWrapper<>();
        // last appends raw SQL, so limit 1 keeps getOne to at most one row when several projects
        // with dr 0 share a sourceId. Without an ORDER BY, which row is returned is not defined.
        query.eq(ProjectRegisterEntity::getSourceId, sourceId).eq(ProjectRegisterEntity::getDr, 0).last("limit 1");
        ProjectRegisterEntity project = projectRegisterService.getOne(query);
        // A missing project is still a success, with null data, so callers must test the data
        // rather than the status.
        return CommonResponse.success("查询成功", project == null ? null : BeanMapper.map(project, ProjectRegisterVO.class));
    }

    @GetMapping("/queryProjectDetail")
    public CommonResponse<ProjectRegisterVO> queryProjectDetail(@RequestParam("projectId") Long projectId) {
        // getById adds no dr condition, unlike the sourceId lookup.
        ProjectRegisterEntity project = projectRegisterService.getById(projectId);
        return CommonResponse.success("查询成功", project == null ? null : BeanMapper.map(project, ProjectRegisterVO.class));
    }

    /**
     * 投标前成本测算改名时，由其登记的项目随之改名
     */
    @PostMapping("/updateProjectByBidCost")
    public CommonResponse<String> updateProjectByBidCost(@RequestBody ProjectRegisterVO projectRegisterVO) {
        LambdaUpdateWrapper<ProjectRegisterEntity> update = new LambdaUpdateWrapper<>();
        // Renames every row with dr 0 that shares the bidCostId, not just one. A null bidCostId is
        // compared with SQL equality against NULL, which matches no row.
        update.set(ProjectRegisterEntity::getName, projectRegisterVO.getName())
                .eq(ProjectRegisterEntity::getBidCostId, projectRegisterVO.getBidCostId()).eq(ProjectRegisterEntity::getDr, 0);
        projectRegisterService.update(update);
        return CommonResponse.success("更新项目名称成功");
    }

    @PostMapping("/updateFinishSettleMny")
    public CommonResponse<String> updateFinishSettleMny(@RequestParam("projectId") Long projectId, @RequestParam("finishSettleMny") BigDecimal finishSettleMny) {
        LambdaUpdateWrapper<ProjectRegisterEntity> update = new LambdaUpdateWrapper<>();
        // Matches on id alone, with no dr check, and reports success whether or not a row was
        // updated.
        update.set(ProjectRegisterEntity::getFinishSettleMny, finishSettleMny).eq(ProjectRegisterEntity::getId, projectId);
        projectRegisterService.update(update);
        return CommonResponse.success("更新竣工结算金额成功");
    }

    /**
     * 项目范围（type）的项目ids；给出工程类型时，只取其投标项目为该工程类型的
     */
    @GetMapping("/getProjectIdsByEngineeringType")
    public CommonResponse<List<Long>> getProjectIdsByEngineeringType(@RequestParam("type") Integer type,
                                                                     @RequestParam(value = "engineeringType", required = false) Long engineeringType) {
        LambdaQueryWrapper<ProjectRegisterEntity> query = new LambdaQueryWrapper<>();
        // type is turned into text to match the String column; for example, 2 becomes "2".
        query.eq(ProjectRegisterEntity::getType, String.valueOf(type)).eq(ProjectRegisterEntity::getDr, 0);
        if (engineeringType != null) {
            LambdaQueryWrapper<ProjectBiddingEntity> bidding = new LambdaQueryWrapper<>();
            bidding.eq(ProjectBiddingEntity::getEngineeringTypeId, engineeringType).eq(ProjectBiddingEntity::getDr, 0);
            List<Long> biddingIds = projectBiddingMapper.selectList(bidding).stream().map(ProjectBiddingEntity::getId).collect(Collectors.toList());
            // Returning early means no IN clause is ever built from an empty id list. If no
            // bidding row has that engineering type, the result is an empty list.
            if (biddingIds.isEmpty()) {
                return CommonResponse.success("查询成功", new ArrayList<>());
            }
            // For example, if engineeringType 5 matches bidding rows 10 and 11, only projects
            // whose bidProjectId is 10 or 11 are kept.
            query.in(ProjectRegisterEntity::getBidProjectId, biddingIds);
        }
        return CommonResponse.success("查询成功", projectRegisterService.list(query).stream().map(ProjectRegisterEntity::getId).collect(Collectors.toList()));
    }

    /**
     * 组织（含下级）的项目所在组织ids：项目状态给出时取该状态的，日期给出时取计划开工不晚于该日期的
     */
    @PostMapping("/queryFilterOrgIds")
    public CommonResponse<List<Long>> queryFilterOrgIds(@RequestBody FilterOrgIdVo filterOrgIdVo) {
        // Without an org there is no tree to search, so an empty list is returned without calling
        // IOrgApi.
        if (filterOrgIdVo.getOrgId() == null) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        List<Long> orgIds = orgApi.findChildrenByParentId(filterOrgIdVo.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        LambdaQueryWrapper<ProjectRegisterEntity> query = new LambdaQueryWrapper<>();
        // and() wraps the two IN tests in parentheses, so the dr and status conditions apply to
        // both. Without it, the OR would let rows with any dr value through the department branch.
        // The status test is added only when projectStatus is not blank.
        query.eq(ProjectRegisterEntity::getDr, 0)
                .and(q -> q.in(ProjectRegisterEntity::getOrgId, orgIds).or().in(ProjectRegisterEntity::getProjectDepartmentId, orgIds))
                .eq(StringUtils.isNotBlank(filterOrgIdVo.getProjectStatus()), ProjectRegisterEntity::getStatus, filterOrgIdVo.getProjectStatus());
        if (StringUtils.isNotBlank(filterOrgIdVo.getDateIn())) {
            // Compares the date's yyyy-MM-dd text, cut to the length of dateIn. A 7-character
            // year-month value therefore matches every project starting in or before that month.
            // Both values are bound as parameters.
            query.apply("left(date_format(planned_commencement_date, '%Y-%m-%d'), {0}) <= {1}", filterOrgIdVo.getDateIn().length(), filterOrgIdVo.getDateIn());
        }
        // Each project yields its department id when present, or else its org id. Nulls are
        // dropped, and distinct keeps the first-seen order.
        List<Long> result = projectRegisterService.list(query).stream()
                .map(p -> p.getProjectDepartmentId() != null ? p.getProjectDepartmentId() : p.getOrgId())
                .filter(Objects::nonNull).distinct().collect(Collectors.toList());
        return CommonResponse.success("查询成功", result);
    }
}
