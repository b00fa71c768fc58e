/*
 * REST endpoints for project applications: paged listing, save or update, detail lookup, batch
 * delete and Excel export. Listing and export share queryPage. It resolves the org scope and
 * normalises filters from the request parameters, then asks the service for a count and, if the
 * count is nonzero, a slice of rows. Saving validates the executive agent rows and checks that the
 * Chinese and English names are unique. It then either issues a new bill code with initial states
 * or carries the stored creation data and bill state over onto the incoming values.
 */
package com.lorlalio.business.projectapply.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.projectapply.bean.ProjectApplyEntity;
import com.lorlalio.business.projectapply.service.IProjectApplyService;
import com.lorlalio.business.projectapply.vo.ExecutiveAgentVO;
import com.lorlalio.business.projectapply.vo.ProjectApplyVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/projectApply/")
public class ProjectApplyController{

    /**
     * Rule code sent with the current tenant id to the bill code service when a new application
     * needs its bill code.
     */
    private final String BILL_CODE_RULE = "PRJ-APPLY-01";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IProjectApplyService projectApplyService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private SessionManager sessionManager;

    @PostMapping("pageList")
    public CommonResponse<IPage<ProjectApplyVO>> pageList(@RequestBody QueryParam queryParam) {
        // Wraps queryPage, so an empty result is still a success carrying an empty page.
        return CommonResponse.success("分页查询成功！", this.queryPage(queryParam));
    }

    private IPage<ProjectApplyVO> queryPage(QueryParam queryParam){
        // The range parameter is read here and then removed from the map. It chooses the org scope
        // and is not passed on as a filter.
        Parameter range = queryParam.getParams().get("range");
        queryParam.getParams().remove("range");
        List<Long> orgIds = new ArrayList<>();
        if (null != range && "selfAndBelow".equals(range.getValue())) {
            // 本组织及下级组织
            CommonResponse<List<OrgVO>> childOrgResp = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            if (!childOrgResp.isSuccess()) {
                throw new BusinessException("分页列表查询失败, 查询组织信息失败！");
            }
            // A failed org lookup stops the whole query with an exception instead of falling back
            // to the current org alone.
            orgIds = childOrgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }
        else {
            orgIds.add(InvocationInfoProxy.getOrgId());
        }

        Map<String, Parameter> params = queryParam.getParams();
        // Each optional filter is null when its key is absent, and the service receives that null.
        String billState = null != params.get("billState") ? params.get("billState").getValue().toString() : null;
        String createTime = null != params.get("createTime") ? params.get("createTime").getValue().toString() : null ;
        String projectSplit = null != params.get("projectSplit") ? params.get("projectSplit").getValue().toString() : null;
        // A createTime range arrives as "start,end" dates and is widened to whole days: "d1,d2"
        // becomes "d1 00:00:00,d2 23:59:59".
        if (StringUtils.isNotBlank(createTime)) {
            String[] rangeArr = createTime.split(",");
            rangeArr[0] = rangeArr[0] + " 00:00:00";
            rangeArr[1] = rangeArr[1] + " 23:59:59";
            createTime = StringUtils.join(rangeArr, ",");
        }
        // 查询数量
        long count = projectApplyService.countPage(queryParam.getSearchText(), billState, createTime, projectSplit, orgIds, null);
        Page page = new Page();
        if (count > 0L) {
            // 计算开始行
            long pageSize = queryParam.getPageSize();
            // A non-positive page size falls back to 10.
            pageSize = pageSize <= 0 ? 10 : pageSize;
            // Ceiling division, for example count 25 and size 10 give 3 pages.
            long totalPage = count / pageSize + (count % pageSize == 0 ? 0 : 1);
            long pageNum = queryParam.getPageIndex();
            // A requested page past the end is clamped to the last page. With 3 pages, page 5
            // becomes page 3 and startLine 20.
            if (totalPage < pageNum) {
                pageNum = totalPage;
            }
            // A page index of 0 or less still starts at row 0, but the page reports the index as
            // it stands.
            long startLine = (pageNum - 1 < 0 ? 0 : pageNum - 1) * pageSize;
            // 调用数据库查询方法
            List<ProjectApplyVO> records = projectApplyService.pageList(queryParam.getSearchText(), billState, createTime, projectSplit, orgIds,
                    startLine, pageSize, queryParam.getOrderMap().get("createTime"), null);
            page.setCurrent(pageNum);
            page.setSize(pageSize);
            page.setTotal(count);
            page.setRecords(records);
        }
        return page;
    }

    @PostMapping("saveOrUpdate")
    public CommonResponse<ProjectApplyVO> saveOrUpdate(@RequestBody ProjectApplyVO vo){
        ProjectApplyVO resp = null;
        ProjectApplyEntity saveEntity = null;
        Set<String> repeatCheck = new HashSet<>();
        // A missing or empty agent list is rejected in the else branch below.
        if (CollectionUtils.isNotEmpty(vo.getExecutiveAgentList())) {
            StringBuilder executiveAgentNames = new StringBuilder();
            String repeatCheckStr = null;
            for (ExecutiveAgentVO e : vo.getExecutiveAgentList()){
                // Rows marked "del" are left out of the name list and the duplicate check.
                if (!"del".equals(e.getRowState())) {
                    executiveAgentNames.append(e.getExecutiveAgentName()).append(",");
                    // Each kept row takes the application's projectSplit flag, so the duplicate
                    // rule follows the header setting.
                    e.setProjectSplit(vo.getProjectSplit());
                    repeatCheckStr = getRepeatCheckStr(e.getSplitType(), e.getExecutiveAgentId());
                    // 检查重复（如果是拆分的话，单据中不允许重复）
                    if (e.getProjectSplit() && repeatCheck.contains(repeatCheckStr)) {
                        return CommonResponse.error("保存失败，执行主体：" + e.getExecutiveAgentName() + "，拆分类型： " + e.getSplitType() + " 重复！");
                    }
                    repeatCheck.add(repeatCheckStr);
                }
            }
            // Names are joined with commas and the trailing comma is cut off. If every row is
            // marked "del" the result is "" and the next check rejects it.
            vo.setExecutiveAgentNames(executiveAgentNames.length() > 0 ? executiveAgentNames.substring(0, executiveAgentNames.length() - 1) : "");
            if (StringUtils.isBlank(vo.getExecutiveAgentNames())){
                return CommonResponse.error("保存失败，执行主体不能为空！");
            }
        }
        else {
            return CommonResponse.error("保存失败，执行主体不能为空！");
        }

        // checkVo carries the id along with the name being checked. The English check reuses it
        // with cnName cleared, so only id and enName are sent.
        ProjectApplyVO checkVo = new ProjectApplyVO();
        checkVo.setId(vo.getId());
        checkVo.setCnName(vo.getCnName());
        List<ProjectApplyEntity> list = projectApplyService.getDuplicateList(checkVo);
        if (CollectionUtils.isNotEmpty(list)) {
            return CommonResponse.error("保存失败，项目中文名称已被使用.");
        }

        // English name uniqueness is checked only when an English name is given.
        if (StringUtils.isNotBlank(vo.getEnName())) {
            checkVo.setCnName(null);
            checkVo.setEnName(vo.getEnName());
            list = projectApplyService.getDuplicateList(checkVo);
            if (CollectionUtils.isNotEmpty(list)) {
                return CommonResponse.error("保存失败, 项目英文名称已被使用.");
            }
        }

        // 保存
        saveEntity = BeanMapper.map(vo, ProjectApplyEntity.class);

        // 当前登录用户
        UserContext userContext = sessionManager.getUserContext();

        // A null id means a new record.
        if (null == vo.getId()) {
            // 生成单据编码
            CommonResponse<String> billCodeResp = billCodeApi.getCodeBatchByRuleCode(BILL_CODE_RULE, InvocationInfoProxy.getTenantid());
            if (!billCodeResp.isSuccess()) {
                return CommonResponse.error("保存失败，生成单据编码失败！");
            }
            saveEntity.setBillCode(billCodeResp.getData());
            saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode()); // 未提交状态
            saveEntity.setStatus(ProjectApplyVO.PROJECT_STATUS_OPEN);
            saveEntity.setCreateUserName(userContext.getUserName());
        }
        else {
            // 修改时，沿用原数据的创建信息、单据编码和单据状态
            ProjectApplyEntity dbEntity = projectApplyService.selectById(vo.getId());
            saveEntity.setCreateUserName(dbEntity.getCreateUserName());
            saveEntity.setCreateTime(dbEntity.getCreateTime());
            saveEntity.setCreateUserCode(dbEntity.getCreateUserCode());
            saveEntity.setModifyUserName(userContext.getUserName());
            saveEntity.setBillCode(dbEntity.getBillCode());
            saveEntity.setBillState(dbEntity.getBillState());
        }

        // The same call covers insert and update. The response is mapped from the entity as it
        // stands after the call.
        projectApplyService.saveOrUpdate(saveEntity, false);

        resp = BeanMapper.map(saveEntity, ProjectApplyVO.class);
        return CommonResponse.success("保存成功！", resp);
    }

    /**
     * Builds the key used to detect repeated executive agents. For example, blank type with id 7
     * gives "7", type "X" gives "X7", and "b,A" is sorted case-insensitively to "A,b7". The order
     * of listed types therefore does not matter.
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

    @GetMapping("queryDetail")
    public CommonResponse<ProjectApplyVO> queryDetail(@RequestParam("id") Long id) {
        ProjectApplyVO resp = null;
        ProjectApplyEntity dbEntity = projectApplyService.selectById(id);
        // An unknown id still returns success, with a null body.
        if (null != dbEntity) {
            resp = BeanMapper.map(dbEntity, ProjectApplyVO.class);
        }
        return CommonResponse.success("查询详情成功！", resp);
    }

    @PostMapping("delete")
    public CommonResponse<String> delete(@RequestBody List<ProjectApplyVO> vos) {
        // Every id is checked before any deletion. One approving record aborts the request and
        // nothing is removed.
        for (ProjectApplyVO vo : vos){
            ProjectApplyEntity dbEntity = projectApplyService.selectById(vo.getId());
            // Ids with no stored record skip the check but are still passed to removeById below.
            if (null == dbEntity) {
                continue;
            }
            // 审批中的单据不能删除
            if (BillStateEnum.APPROVING_HAS_STATE.getBillStateCode().equals(dbEntity.getBillState())
                || BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode().equals(dbEntity.getBillState())){
                return CommonResponse.error("删除失败，不能删除审批中的单据！");
            }
        }
        vos.forEach(vo -> projectApplyService.removeById(vo.getId(), false));
        return CommonResponse.success("删除成功！");
    }

    @PostMapping("excelExport")
    public void excelExport(@RequestBody QueryParam queryParam, HttpServletResponse response) {
        List<ProjectApplyVO> voList = null;
        // Export reuses the list query with the same filters and scope, limited to the first 10000
        // rows.
        queryParam.setPageIndex(1);
        queryParam.setPageSize(10000);
        IPage<ProjectApplyVO> page = this.queryPage(queryParam);
        voList = page.getRecords();
        voList.forEach(vo -> {
            // Adds display fields for the sheet: formatted create time, a split or non-split
            // label, and the bill state description.
            vo.setCreateTimeStr(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", vo.getCreateTime()));
            vo.setSplitTypeDisplay(vo.getProjectSplit() ? "拆分" : "非拆分");
            vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
        });
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", voList);
        // The rows are exposed to the named template under the key "records".
        ExcelExport.getInstance().export("sdsjProject-export.xlsx", beans, response);
    }
}
