/*
 * Saves an adjustment to an existing project and keeps a readable log of what changed. saveChange
 * first rejects duplicate Chinese or English names and an empty set of executive agents. It then
 * compares the submitted VO field by field with the stored project, copying new values onto the
 * loaded entity and building one change text. When the name, the split flag or the first executive
 * agent changes, dealOrg picks a new parent organisation and the project department organisation
 * is renamed and re-parented. After that the project and a change record are saved, and the
 * project is returned with its change history; getAllByProjectId reads the non-deleted change
 * records of one project.
 */
package com.lorlalio.business.projectapply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.projectapply.bean.ExecutiveAgentEntity;
import com.lorlalio.business.projectapply.bean.ProjectApplyEntity;
import com.lorlalio.business.projectapply.bean.ProjectChangeEntity;
import com.lorlalio.business.projectapply.mapper.ProjectChangeMapper;
import com.lorlalio.business.projectapply.service.IProjectApplyService;
import com.lorlalio.business.projectapply.service.IProjectChangeService;
import com.lorlalio.business.projectapply.vo.ExecutiveAgentVO;
import com.lorlalio.business.projectapply.vo.ProjectApplyVO;
import com.lorlalio.business.projectapply.vo.ProjectChangeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("projectChangeService")
public class ProjectChangeServiceImpl extends BaseServiceImpl<ProjectChangeMapper, ProjectChangeEntity> implements IProjectChangeService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ProjectChangeMapper projectChangeMapper;
    @Autowired
    private IOrgApi orgApi;

    /**
     * Organisation name that dealOrg searches for, together with splitPrjBelongOrgType and the
     * current tenant, to find the parent of a split project.
     */
    @Value("${oms.splitPrjBelongOrgName}")
    private String splitPrjBelongOrgName;
    @Value("${oms.splitPrjBelongOrgType}")
    private Integer splitPrjBelongOrgType;
    @Autowired
    private IProjectApplyService projectApplyService;
    @Autowired
    private SessionManager sessionManager;
    /**
     * The service's own interface, used near the end of saveChange to list this project's change
     * records for the response.
     */
    @Autowired
    private IProjectChangeService projectChangeService;


    /**
     * @param projectId 项目id
     * @return java.util.List<com.lorlalio.business.projectapply.bean.ProjectChangeEntity>
     */
    @Override
    public List<ProjectChangeEntity> getAllByProjectId(Long projectId) {
        // Only rows whose dr equals BaseVO.DR_UNDELETE and whose project_id matches are returned,
        // with no ordering applied.
        QueryWrapper<ProjectChangeEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("project_id", projectId);
        return projectChangeMapper.selectList(query);
    }


    /**
     * @param vo 调整项目信息的请求
     * @Description: 项目调整保存
     * @Return: CommonResponse<ProjectApplyVO>
     */
    @Override
    public CommonResponse<ProjectApplyVO> saveChange(ProjectApplyVO vo) {
        //校验所输入的项目名称是否已被使用过,中文名称
        ProjectApplyVO checkVo = new ProjectApplyVO();
        // The project id is sent along with the name to getDuplicateList, and any row it returns
        // stops the save before anything is loaded or written.
        checkVo.setId(vo.getId());
        checkVo.setCnName(vo.getCnName());
        List<ProjectApplyEntity> checklist = projectApplyService.getDuplicateList(checkVo);
        if (CollectionUtils.isNotEmpty(checklist)) {
            return CommonResponse.error("保存失败，项目中文名称已被使用.");
        }
        //英文名称
        if (StringUtils.isNotBlank(vo.getEnName())) {
            // The Chinese name is cleared so the second lookup is made with the English name
            // instead; it runs only when an English name was submitted.
            checkVo.setCnName(null);
            checkVo.setEnName(vo.getEnName());
            checklist = projectApplyService.getDuplicateList(checkVo);
            if (CollectionUtils.isNotEmpty(checklist)) {
                return CommonResponse.error("保存失败, 项目英文名称已被使用.");
            }
        }
        Set<String> tempSet = new HashSet<>();
        if (CollectionUtils.isNotEmpty(vo.getExecutiveAgentList())) {
            StringBuilder executiveAgentNames = new StringBuilder();
            String repeatCheckStr = null;
            // Rows whose rowState is "del" are left out of the joined names and do not get
            // projectSplit copied. For rows A (add), B (del) and C (edit), the names become "A,C".
            for (ExecutiveAgentVO e : vo.getExecutiveAgentList()) {
                //拼接执行主体名称
                if (!"del".equals(e.getRowState())) {
                    executiveAgentNames.append(e.getExecutiveAgentName()).append(",");
                    e.setProjectSplit(vo.getProjectSplit());
                }
            }
            // The trailing comma is trimmed; if every row is marked "del", the names become "" and
            // the blank check below rejects the save.
            vo.setExecutiveAgentNames(executiveAgentNames.length() > 0 ? executiveAgentNames.substring(0, executiveAgentNames.length() - 1) : "");
        }
        if (StringUtils.isBlank(vo.getExecutiveAgentNames())) {
            return CommonResponse.error("保存失败，执行主体不能为空！");
        }
        //封装项目信息
        ProjectApplyEntity oldEntity = (ProjectApplyEntity) projectApplyService.selectById(vo.getId());
        //改动内容
        String changeContent = "";
        boolean cnNameChange = false, enNameChange = false;
        // The old names are kept before the entity is overwritten so they can be appended to
        // usedNames afterwards.
        String oldCnName = oldEntity.getCnName();
        String oldEnName = oldEntity.getEnName();
        //记录是否需要同步项目部
        boolean changeOrg = false;
        // vo.getCnName() must be non-null because equals is called on it; a change here also
        // forces the organisation update, because the department organisation takes this name.
        if (!vo.getCnName().equals(oldEntity.getCnName())) {
            changeContent += "[项目名称(中文)]：由" + "\"" + (StringUtils.isNotBlank(oldEntity.getCnName()) ? oldEntity.getCnName() : "") + "\"" + "改为" + "\"" + (StringUtils.isNotBlank(vo.getCnName()) ? vo.getCnName() : "") + "\"";
            cnNameChange = true;
            changeOrg = true;
            oldEntity.setCnName(vo.getCnName());
        }
        // Blank and null count as equal, so a change is logged only when one side is blank and the
        // other is not, or when both are non-blank and differ. An old null with a new "" logs
        // nothing.
        if ((StringUtils.isBlank(vo.getEnName()) && StringUtils.isNotBlank(oldEntity.getEnName()))
                || (StringUtils.isBlank(oldEntity.getEnName()) && StringUtils.isNotBlank(vo.getEnName()))
                || (StringUtils.isNotBlank(oldEntity.getEnName()) && StringUtils.isNotBlank(vo.getEnName())
                && !(vo.getEnName().equals(oldEntity.getEnName())))) {
            //判断是否有过改变，由""改成""
            if (changeContent.length() > 0) {
                changeContent += "," + "[项目名称(英文)]：由" + "\"" + (StringUtils.isNotBlank(oldEntity.getEnName()) ? oldEntity.getEnName() : "") + "\"" + "改为" + "\"" + (StringUtils.isNotBlank(vo.getEnName()) ? vo.getEnName() : "") + "\"";
            } else {
                changeContent += "[项目名称(英文)]：由" + "\"" + (StringUtils.isNotBlank(oldEntity.getEnName()) ? oldEntity.getEnName() : "") + "\"" + "改为" + "\"" + (StringUtils.isNotBlank(vo.getEnName()) ? vo.getEnName() : "") + "\"";
            }
            enNameChange = true;
            oldEntity.setEnName(vo.getEnName());
        }
        // The replaced Chinese name is appended to the comma-separated usedNames. Starting from
        // usedNames "A" and an old name "B", the result is "A,B".
        if (cnNameChange) {
            if (StringUtils.isNotBlank(oldEntity.getUsedNames())) {
                oldEntity.setUsedNames(oldEntity.getUsedNames() + "," + oldCnName);
            } else {
                oldEntity.setUsedNames(oldCnName);
            }
        }
        // An old English name is recorded with the suffix "(英文名)" only if it was non-blank, so
        // setting an English name for the first time adds nothing to usedNames.
        if (enNameChange && StringUtils.isNotBlank(oldEnName)) {
            if (StringUtils.isNotBlank(oldEntity.getUsedNames())) {
                oldEntity.setUsedNames(oldEntity.getUsedNames() + "," + oldEnName + "(英文名)");
            } else {
                oldEntity.setUsedNames(oldEnName + "(英文名)");
            }
        }
        // Project type is compared by its code, while the log shows the old and new type names;
        // vo.getProjectType() must be non-null.
        if (!vo.getProjectType().equals(oldEntity.getProjectType())) {
            //判断是否有过改变，由""改成""
            if (changeContent.length() > 0) {
                changeContent += "," + "[项目类型]：由" + "\"" + oldEntity.getProjectTypeName() + "\"" + "改为" + "\"" + vo.getProjectTypeName() + "\"";
            } else {
                changeContent += "[项目类型]：由" + "\"" + oldEntity.getProjectTypeName() + "\"" + "改为" + "\"" + vo.getProjectTypeName() + "\"";
            }
            oldEntity.setProjectType(vo.getProjectType());
            oldEntity.setProjectTypeName(vo.getProjectTypeName());

        }
        // The classification value itself is written into the log, and the submitted value must be
        // non-null.
        if (!vo.getProjectClassification().equals(oldEntity.getProjectClassification())) {
            //判断是否有过改变，由""改成""
            if (changeContent.length() > 0) {
                changeContent += "," + "[国内/国外项目]：由" + "\"" + oldEntity.getProjectClassification() + "\"" + "改为" + "\"" + vo.getProjectClassification() + "\"";
            } else {
                changeContent += "[国内/国外项目]：由" + "\"" + oldEntity.getProjectClassification() + "\"" + "改为" + "\"" + vo.getProjectClassification() + "\"";
            }
            oldEntity.setProjectClassification(vo.getProjectClassification());
        }

        // Uses the same blank-aware comparison as the English name, so changing null to "" is not
        // logged.
        if ((StringUtils.isBlank(vo.getRemark()) && StringUtils.isNotBlank(oldEntity.getRemark()))
                || (StringUtils.isBlank(oldEntity.getRemark()) && StringUtils.isNotBlank(vo.getRemark()))
                || (StringUtils.isNotBlank(oldEntity.getRemark()) && StringUtils.isNotBlank(vo.getRemark())
                && !(vo.getRemark().equals(oldEntity.getRemark())))) {
            //判断是否有过改变，由""改成""
            if (changeContent.length() > 0) {
                changeContent += "," + "[备注]：由" + "\"" + (StringUtils.isNotBlank(oldEntity.getRemark()) ? oldEntity.getRemark() : "") + "\"" + "改为" + "\"" + (StringUtils.isNotBlank(vo.getRemark()) ? vo.getRemark() : "") + "\"";
            } else {
                changeContent += "[备注]：由" + "\"" + (StringUtils.isNotBlank(oldEntity.getRemark()) ? oldEntity.getRemark() : "") + "\"" + "改为" + "\"" + (StringUtils.isNotBlank(vo.getRemark()) ? vo.getRemark() : "") + "\"";
            }
            oldEntity.setRemark(vo.getRemark());
        }
        // A changed start date logs both full ranges as yyyy-MM-dd and copies both dates. The
        // formatter needs all four dates, old and new, to be non-null.
        if (!vo.getProjectStartDate().equals(oldEntity.getProjectStartDate())) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String oldStart = formatter.format(oldEntity.getProjectStartDate());
            String oldFinish = formatter.format(oldEntity.getProjectFinishDate());
            String old = oldStart + " - " + oldFinish;

            String newStart = formatter.format(vo.getProjectStartDate());
            String newFinish = formatter.format(vo.getProjectFinishDate());
            String newd = newStart + " - " + newFinish;
            if (changeContent.length() > 0) {
                changeContent += "," + "[计划开工/竣工日期]：由" + "\"" + old + "\"" + "改为" + "\"" + newd + "\"";
            } else {
                changeContent += "[计划开工/竣工日期]：由" + "\"" + old + "\"" + "改为" + "\"" + newd + "\"";
            }
            oldEntity.setProjectStartDate(vo.getProjectStartDate());
            oldEntity.setProjectFinishDate(vo.getProjectFinishDate());

        } else if (!vo.getProjectFinishDate().equals(oldEntity.getProjectFinishDate())) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String oldStart = formatter.format(oldEntity.getProjectStartDate());
            String oldFinish = formatter.format(oldEntity.getProjectFinishDate());
            String old = oldStart + " - " + oldFinish;

            String newStart = formatter.format(vo.getProjectStartDate());
            String newFinish = formatter.format(vo.getProjectFinishDate());
            String newd = newStart + " - " + newFinish;
            if (changeContent.length() > 0) {
                changeContent += "," + "[计划开工/竣工日期]：由" + "\"" + old + "\"" + "改为" + "\"" + newd + "\"";
            } else {
                changeContent += "[计划开工/竣工日期]：由" + "\"" + old + "\"" + "改为" + "\"" + newd + "\"";
            }
            oldEntity.setProjectFinishDate(vo.getProjectFinishDate());

        }
        // A flip of the split flag always re-parents through dealOrg; vo.getProjectSplit() must be
        // non-null for both the equals call and the negation below.
        if (!vo.getProjectSplit().equals(oldEntity.getProjectSplit())) {
            changeOrg = true;
            dealOrg(vo, oldEntity);
        } else if (!vo.getProjectSplit() && vo.getExecutiveAgentList() != null) {
            Long newOrgId = null;
            for (ExecutiveAgentVO e : vo.getExecutiveAgentList()) {
                if (!"del".equals(e.getRowState())) {
                    newOrgId = e.getExecutiveAgentId();
                    break;
                }
            }
            // The stored executive agent list must hold at least one entry here, because get(0) is
            // read without a check.
            if (!(oldEntity.getExecutiveAgentList().get(0).getExecutiveAgentId().equals(newOrgId))) {
                changeOrg = true;
                dealOrg(vo, oldEntity);
            }
        }
        // The split flag is copied after dealOrg, which reads it from the VO rather than from the
        // entity.
        oldEntity.setProjectSplit(vo.getProjectSplit());

        // Runs only when agents were submitted. Each agent is shown as "splitType-name", or just
        // the name when splitType is blank, in both the old text and the new text.
        List<ExecutiveAgentVO> executiveAgentList = vo.getExecutiveAgentList();
        if (executiveAgentList != null && executiveAgentList.size() > 0) {
            String content = "", oldContent = "";
            boolean change = false;
            //用于循环判断
            Map<Long, ExecutiveAgentEntity> oldExecutiveMap = new HashMap<>();
            if (oldEntity.getExecutiveAgentList() != null && oldEntity.getExecutiveAgentList().size() > 0) {
                for (ExecutiveAgentEntity executiveAgentEntity : oldEntity.getExecutiveAgentList()) {
                    oldExecutiveMap.put(executiveAgentEntity.getId(), executiveAgentEntity);
                    if (oldContent.length() > 0) {
                        oldContent += "," + (StringUtils.isNotBlank(executiveAgentEntity.getSplitType()) ? executiveAgentEntity.getSplitType() + "-" : "") + executiveAgentEntity.getExecutiveAgentName();
                    } else {
                        oldContent += (StringUtils.isNotBlank(executiveAgentEntity.getSplitType()) ? executiveAgentEntity.getSplitType() + "-" : "") + executiveAgentEntity.getExecutiveAgentName();
                    }
                }
            }
            //循环新数据
            for (ExecutiveAgentVO executiveAgentVO : executiveAgentList) {
                // "add" and "del" rows always count as a change, while "edit" rows count only if
                // splitType, agent id or remark differs. Deleted rows are left out of the new
                // text. For stored agents "X-A,B", with A edited to split type Y and B deleted,
                // the log becomes 由"X-A,B"改为"Y-A".
                if ("add".equals(executiveAgentVO.getRowState())) {
                    change = true;
                    if (content.length() > 0) {
                        content += "," + (StringUtils.isNotBlank(executiveAgentVO.getSplitType()) ? executiveAgentVO.getSplitType() + "-" : "") + executiveAgentVO.getExecutiveAgentName();
                    } else {
                        content += (StringUtils.isNotBlank(executiveAgentVO.getSplitType()) ? executiveAgentVO.getSplitType() + "-" : "") + executiveAgentVO.getExecutiveAgentName();
                    }
                } else if ("del".equals(executiveAgentVO.getRowState())) {
                    change = true;
                } else if ("edit".equals(executiveAgentVO.getRowState())) {
                    ExecutiveAgentEntity entity = oldExecutiveMap.get(executiveAgentVO.getId());
                    if (!StringUtils.equals(entity.getSplitType(), executiveAgentVO.getSplitType())) {
                        change = true;
                    }
                    if (!(entity.getExecutiveAgentId().equals(executiveAgentVO.getExecutiveAgentId()))) {
                        change = true;
                    }
                    if (!StringUtils.equals(entity.getRemark(), executiveAgentVO.getRemark())) {
                        change = true;
                    }
                    if (content.length() > 0) {
                        content += "," + (StringUtils.isNotBlank(executiveAgentVO.getSplitType()) ? executiveAgentVO.getSplitType() + "-" : "") + executiveAgentVO.getExecutiveAgentName();
                    } else {
                        content += (StringUtils.isNotBlank(executiveAgentVO.getSplitType()) ? executiveAgentVO.getSplitType() + "-" : "") + executiveAgentVO.getExecutiveAgentName();
                    }
                } else {
                    if (content.length() > 0) {
                        content += "," + (StringUtils.isNotBlank(executiveAgentVO.getSplitType()) ? executiveAgentVO.getSplitType() + "-" : "") + executiveAgentVO.getExecutiveAgentName();
                    } else {
                        content += (StringUtils.isNotBlank(executiveAgentVO.getSplitType()) ? executiveAgentVO.getSplitType() + "-" : "") + executiveAgentVO.getExecutiveAgentName();
                    }
                }
            }
            // The agent segment is added only when the change flag is set, so a list that is
            // resubmitted without edits leaves no entry.
            if (change) {
                //判断是否有过改变，由""改成""
                if (changeContent.length() > 0) {
                    changeContent += "," + "[执行主体]：由" + "\"" + oldContent + "\"" + "改为" + "\"" + content + "\"";
                } else {
                    changeContent += "[执行主体]：由" + "\"" + oldContent + "\"" + "改为" + "\"" + content + "\"";
                }
            }
            // Every submitted row, including those marked "del", is mapped and set on the entity
            // along with the joined names.
            List<ExecutiveAgentEntity> list = BeanMapper.mapList(executiveAgentList, ExecutiveAgentEntity.class);

            oldEntity.setExecutiveAgentList(list);
            oldEntity.setExecutiveAgentNames(vo.getExecutiveAgentNames());

        }
        // The department organisation is fetched, renamed to the current Chinese name and moved
        // under orgId, which dealOrg may have just set. A failed fetch throws before the project
        // is saved.
        if (changeOrg) {
            CommonResponse<OrgVO> oldOrgData = orgApi.detailById(oldEntity.getProjectDepartmentId());
            if (!oldOrgData.isSuccess() || oldOrgData.getData() == null) {
                logger.info("同步项目部信息失败，未获取到项目部信息---->" + oldOrgData.getMsg());
                throw new BusinessException("同步项目部信息失败，未获取到项目部信息");
            }
            OrgVO orgVO = oldOrgData.getData();
            orgVO.setName(oldEntity.getCnName());
            orgVO.setParentId(oldEntity.getOrgId());

            orgApi.saveOrgInfo(orgVO);
        }

        projectApplyService.saveOrUpdate(oldEntity, false);
        /*
            保存更改内容
         */
        if (StringUtils.isNotBlank(changeContent)) {
            ProjectChangeEntity projectChange = new ProjectChangeEntity();
            projectChange.setChangeUserName(sessionManager.getUserContext().getUserName());
            projectChange.setChangeContent(changeContent);
            projectChange.setProjectId(oldEntity.getId());
            saveOrUpdate(projectChange, false);
        }
        // The response is the saved entity plus all change records with dr 0 for this project,
        // newest first, or an empty list when there are none.
        ProjectApplyVO back = BeanMapper.map(oldEntity, ProjectApplyVO.class);
        QueryWrapper<ProjectChangeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("project_id", oldEntity.getId());
        queryWrapper.orderByDesc("create_time");
        List<ProjectChangeEntity> list = projectChangeService.list(queryWrapper);
        List<ProjectChangeVO> backList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            backList = BeanMapper.mapList(list, ProjectChangeVO.class);
        }
        back.setProjectChangeList(backList);
        return CommonResponse.success("保存成功！", back);
    }

    /**
     * Builds a key from the split types and the agent id. Comma-separated types are sorted
     * case-insensitively so their order does not matter: "b,A" with id 7 gives "A,b7". A blank
     * type gives "7", and a single type "X" gives "X7".
     */
    private String getRepeatCheckStr(String splitType, Long executiveAgentId) {
        if (StringUtils.isBlank(splitType)) {
            return executiveAgentId.toString();
        }
        if (splitType.indexOf(",") < 0) {
            return splitType + executiveAgentId;
        }

        String[] typeArr = splitType.split(",");
        Arrays.sort(typeArr, String.CASE_INSENSITIVE_ORDER);
        return StringUtils.join(typeArr, ",") + executiveAgentId;
    }

    /**
     * @param vo        请求
     * @param oldEntity 项目
     * @description: 处理项目部数据
     */
    private void dealOrg(ProjectApplyVO vo, ProjectApplyEntity oldEntity) {
        //获取上级组织
        OrgVO parent = null;
        // For a non-split project, the first non-deleted row is the parent organisation. If there
        // is none, sub stays an empty VO and detailById is called with a null id.
        if (!vo.getProjectSplit()) {
            //非拆分项目, 父组织 = 执行主体中所选的   [一定是只有一条]
            //1. 根据执行主体的id,查询组织机构信息
            ExecutiveAgentVO sub = new ExecutiveAgentVO();
            for (ExecutiveAgentVO e : vo.getExecutiveAgentList()) {
                if (!"del".equals(e.getRowState())) {
                    sub = e;
                    break;
                }
            }
            CommonResponse<OrgVO> parentOrgInfoResp = orgApi.detailById(sub.getExecutiveAgentId());
            // Only a failed lookup throws here; a successful response with no data falls through
            // to the null check below.
            if (!parentOrgInfoResp.isSuccess()) {
                throw new BusinessException("非拆分项目查询指定上级: 名称-" + sub.getExecutiveAgentName() + "的组织失败！");
            }
            parent = parentOrgInfoResp.getData();
        } else {
            //拆分项目, 父组织 = 指定名称的组织
            OrgVO query = new OrgVO();
            query.setName(splitPrjBelongOrgName);
            query.setTenantId(InvocationInfoProxy.getTenantid());
            query.setOrgType(splitPrjBelongOrgType);
            CommonResponse<OrgVO> parentOrgInfoResp = orgApi.findOneByOrgVO(query);
            if (!parentOrgInfoResp.isSuccess()) {
                throw new BusinessException("拆分项目查询指定上级: 名称-" + splitPrjBelongOrgName + "，类型-" + splitPrjBelongOrgType + "的组织失败！");
            }
            parent = parentOrgInfoResp.getData();
        }

        // Both paths end here, so a lookup that succeeds but finds no organisation is also
        // rejected.
        if (null == parent) {
            throw new BusinessException("项目上级组织在系统中不存在！");
        }
        // Only the entity's orgName and orgId are set; saveChange then uses this orgId as the
        // parent when it updates the project department organisation.
        oldEntity.setOrgName(parent.getName());
        oldEntity.setOrgId(parent.getId());
    }

}
