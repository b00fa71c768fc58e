/*
 * Exposes REST endpoints under /projectApply/ for listing, saving, viewing, deleting and exporting
 * project application bills, and hands persistence to IProjectApplyService. Listing and export
 * share queryPage. It sets the organization scope from the caller's org, widens the creation-time
 * range and filters the sort order. It then counts matches and fetches one page only when the
 * count is above zero. Saving checks the executive agent list and name uniqueness, then either
 * draws a new bill code or carries bookkeeping fields over from the stored row before persisting.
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
import java.util.regex.Pattern;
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
@RequestMapping(value = "/projectApply/")
public class ProjectApplyController {

    // 单据编码规则-项目申报
    private final String BILL_CODE_RULE = "PRJ-APPLY-01";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IProjectApplyService projectApplyService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private SessionManager sessionManager;


    private final String reg = "(?:')|(?:--)|(/\\*(?:.|[\\n\\r])*?\\*/)|(\\b(from|concat|updatexml|select|update|union|and|or|delete|insert|trancate|char|into|substr|ascii|declare|exec|count|master|drop|execute)\\b)";
    /**
     * Returns true only when the text contains none of the patterns in reg, matched
     * case-insensitively; "order" passes because \b requires "or" to stand alone as a word.
     */
    private boolean isValidKey(String key){
        Pattern sqlPattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
        return !sqlPattern.matcher(key).find();
    }
    /**
     * 分页列表查询
     * @param queryParam
     * @return
     */
    @PostMapping("pageList")
    public CommonResponse<IPage<ProjectApplyVO>> pageList(@RequestBody QueryParam queryParam){
        return CommonResponse.success("分页查询成功！", queryPage(queryParam));
    }

    private IPage<ProjectApplyVO> queryPage(QueryParam queryParam){
        // The range flag is read and then removed from the parameter map before the other filters
        // are read.
        Parameter range = queryParam.getParams().get("range");
        queryParam.getParams().remove("range");
        List<Long> orgIds = new ArrayList<>();

        // "selfAndBelow" widens the scope to the org ids that findChildrenByParentId returns for
        // the caller's org; any other or missing value uses only the caller's org.
        if(null != range && "selfAndBelow".equals(range.getValue())){  //查询所有子组织
            CommonResponse<List<OrgVO>>  childOrgResp  =  orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            if(!childOrgResp.isSuccess()){
                throw new BusinessException("分页列表查询失败, 查询组织信息失败！");
            }
            // If the returned list is empty, orgIds is empty and the query below is skipped,
            // leaving a page with current 1 and total 0.
            orgIds = childOrgResp.getData().stream().map(BaseVO :: getId).collect(Collectors.toList());
        }else {  //默认登录组织
            orgIds.add(InvocationInfoProxy.getOrgId());
        }

        long count = 0L;
        IPage<ProjectApplyVO> page = new Page<>();
        if(CollectionUtils.isNotEmpty(orgIds)){
            // Each filter becomes a string, or null when its key is absent, and is passed to the
            // service as a separate argument.
            Map<String, Parameter> params = queryParam.getParams();
            //单据状态
            String billState = null != params.get("billState") ? params.get("billState").getValue().toString() : null;
            //创建时间
            String createTime = null != params.get("createTime") ? params.get("createTime").getValue().toString() : null;
            //项目拆分
            String projectSplit = null != params.get("projectSplit") ? params.get("projectSplit").getValue().toString() : null;
            // Expects two comma-separated dates and widens them to whole days, e.g. "d1,d2"
            // becomes "d1 00:00:00,d2 23:59:59"; a value without a comma makes rangeArr[1] out of
            // bounds.
            if(StringUtils.isNotBlank(createTime)) {
                String[] rangeArr = createTime.split(",");
                rangeArr[0] = rangeArr[0] + " 00:00:00";
                rangeArr[1] = rangeArr[1] + " 23:59:59";
                createTime = StringUtils.join(rangeArr, ",");
            }
            // The count runs before the page query. This lets the page number be clamped, and the
            // page query is skipped when nothing matches.
            count = projectApplyService.countPage(queryParam.getSearchText(), billState, createTime, projectSplit, orgIds, null);
            if(count > 0){
                long pageSize = queryParam.getPageSize();
                // Non-positive page sizes fall back to 10 for paging.
                pageSize = pageSize <= 0 ? 10L : pageSize;
                // Ceiling division: count 25 with page size 10 gives 2 + 1 = 3 pages.
                long totalPage = (count / pageSize) + (count % pageSize == 0 ? 0 : 1);
                long pageNum = queryParam.getPageIndex();
                // A requested page past the end is clamped to the last page, e.g. index 5 with 3
                // pages shows page 3.
                if(totalPage < pageNum){
                    pageNum = totalPage;
                }
                Map<String, String> orderMap =queryParam.getOrderMap();
                String orderBy = null;
                if(null != orderMap && !orderMap.isEmpty()) {
                    StringBuilder sp = new StringBuilder(" ");
                    // Entries that fail any of the checks below are skipped without an error, so
                    // the request still succeeds with fewer sort columns.
                    for (String key : orderMap.keySet()) {
                             // 排序字段只允许字母数字下划线，排序方向只允许 asc / desc
                             if(isValidKey(key)&& isValidKey(orderMap.get(key))
                                     && key.matches("\\w+")
                                     && ("asc".equalsIgnoreCase(orderMap.get(key)) || "desc".equalsIgnoreCase(orderMap.get(key)))){
                            // sp starts with one space, so a length above 1 means an entry is
                            // already present and needs a comma; if every entry is rejected,
                            // orderBy stays " ".
                            if(sp.length() > 1){
                                sp.append(",");
                            }
                            // Camel-case keys become snake-case columns, e.g. createTime becomes
                            // create_time.
                            sp.append(key.replaceAll("[A-Z]", "_$0").toLowerCase()).append(" ").append(orderMap.get(key));//asc  desc
                        }
                    }
                    orderBy = sp.toString();
                }
                // Zero-based row offset: page 3 with size 10 starts at row 20, and page indexes
                // below 1 start at row 0.
                long startLine = ((pageNum - 1) < 0 ? 0 : (pageNum - 1)) * pageSize;
                List<ProjectApplyVO> records =projectApplyService.pageList(queryParam.getSearchText() , billState , createTime , projectSplit , orgIds , startLine , pageSize , orderBy , null);
                page.setRecords(records);
                page.setCurrent(pageNum);
            }
        }else {
            page.setCurrent(1L);
        }

        page.setTotal(count);
        // The size reported is the requested page size as given, not the fallback of 10 used for
        // the offset.
        page.setSize(queryParam.getPageSize());
        return page;
    }

    /**
     * 保存或者修改
     * @param vo
     * @return
     */
    @PostMapping("saveOrUpdate")
    public  CommonResponse<ProjectApplyVO> saveOrUpdate(@RequestBody ProjectApplyVO vo){
        ProjectApplyVO resp = null;
        ProjectApplyEntity saveEntity = null;
        Set<String> repeatCheckSet = new HashSet<>();

        //校验执行主体是否为空
        if(CollectionUtils.isNotEmpty(vo.getExecutiveAgentList())){
            StringBuilder executiveAgentNames = new StringBuilder();
            String repeatCheckStr = null;
            for(ExecutiveAgentVO e : vo.getExecutiveAgentList()){
                // Rows marked "del" are left out of the names and keep their own projectSplit; all
                // other rows take the bill's projectSplit.
                if(!"del".equals(e.getRowState())){
                    //拼接执行主体名称，用于存储数据库
                    executiveAgentNames.append(e.getExecutiveAgentName()).append(",");
                    e.setProjectSplit(vo.getProjectSplit());
                }
            }
            // The trailing comma is trimmed, so agents A and B give "A,B"; an empty builder yields
            // "", which fails the blank check below.
            vo.setExecutiveAgentNames(executiveAgentNames.length() > 0 ? executiveAgentNames.substring(0, executiveAgentNames.length() - 1) : "");
            if(StringUtils.isBlank(vo.getExecutiveAgentNames())){
                return CommonResponse.error("保存失败，执行主体不能为空！");
            }

            // The duplicate lookup receives the bill's id along with the name. The English-name
            // check reuses the same object with the Chinese name cleared, and runs only when an
            // English name is given.
            ProjectApplyVO checkVo = new ProjectApplyVO();
            checkVo.setId(vo.getId());
            checkVo.setCnName(vo.getCnName());
            List<ProjectApplyEntity> list = projectApplyService.getDuplicateList(checkVo);

            //校验中文名称唯一性
            if(CollectionUtils.isNotEmpty(list)){
                return CommonResponse.error("保存失败，项目中文名称已被使用.");
            }

            //校验英文名称唯一性
            if(StringUtils.isNotBlank(vo.getEnName())) {
                checkVo.setCnName(null);
                checkVo.setEnName(vo.getEnName());
                list = projectApplyService.getDuplicateList(checkVo);

                if (CollectionUtils.isNotEmpty(list)) {
                    return CommonResponse.error("保存失败, 项目英文名称已被使用.");
                }
            }


            // The whole VO is mapped first; the branches below then set or overwrite the bill
            // code, the state and the user fields.
            saveEntity  = BeanMapper.map(vo, ProjectApplyEntity.class);
            UserContext userContext = sessionManager.getUserContext();
            if(null == vo.getId()){
                // New bills get a code from the bill-code service for this rule and tenant, start
                // in the uncommitted state and record the session user as creator.
                CommonResponse<String> billCodeResp = billCodeApi.getCodeBatchByRuleCode(BILL_CODE_RULE, InvocationInfoProxy.getTenantid());
                if(!billCodeResp.isSuccess()){
                    return CommonResponse.error("保存失败，生成单据编码失败！");
                }
                saveEntity.setBillCode(billCodeResp.getData());
                saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
                //从userContext中获取当前登录用户
                saveEntity.setCreateUserName(userContext.getUserName());
            }else {
                // For updates, the creator fields, bill code and state are copied from the stored
                // row, so client values for them are not saved; only the modifier name comes from
                // the session.
                ProjectApplyEntity dbEntity = projectApplyService.selectById(vo.getId());
                if(null == dbEntity){
                    return CommonResponse.error("保存失败，单据不存在！");
                }
                saveEntity.setCreateUserName(dbEntity.getCreateUserName());
                saveEntity.setCreateTime(dbEntity.getCreateTime());
                saveEntity.setCreateUserCode(dbEntity.getCreateUserCode());

                saveEntity.setModifyUserName(userContext.getUserName());
                saveEntity.setBillCode(dbEntity.getBillCode());
                saveEntity.setBillState(dbEntity.getBillState());
            }

            projectApplyService.saveOrUpdate(saveEntity, false);
            // The response is mapped from the saved entity, so it carries the fields set above.
            resp = BeanMapper.map(saveEntity, ProjectApplyVO.class);
            return CommonResponse.success("保存成功！", resp);
        }
        // A missing or empty executive agent list ends here with the same message as a list whose
        // rows are all marked "del".
        return CommonResponse.error("保存失败，执行主体不能为空！");
    }

    /**
     * Builds a key from the split types and agent id that ignores the order of the types. Blank
     * types give the id alone and one type gives type plus id. "b,A" with id 7 sorts
     * case-insensitively to "A,b7".
     */
    private String getRepeatCheckStr(String splitType, Long executiveAgentId){
        if(StringUtils.isBlank(splitType)){
            return executiveAgentId.toString();
        }

        if(splitType.indexOf(",") < 0){
            return splitType + executiveAgentId;
        }

        String[] typeArr = splitType.split(",");
        Arrays.sort(typeArr, String.CASE_INSENSITIVE_ORDER);

        return StringUtils.join(typeArr, ",") + executiveAgentId;
    }

    /**
     * 查询项目申报详情
     * @param id
     * @return
     */
    @GetMapping("queryDetail")
    public CommonResponse<ProjectApplyVO> queryDetail(@RequestParam("id") Long id){
        ProjectApplyVO resp = null;
        // An unknown id still returns success, with null data.
        ProjectApplyEntity dbEntity = projectApplyService.selectById(id);
        if(null != dbEntity){
            resp = BeanMapper.map(dbEntity, ProjectApplyVO.class);
        }
        return CommonResponse.success("查询详情成功！", resp);
    }

    /**
     * 批量删除项目申报信息
     * @param vos
     * @return
     */
    @PostMapping("delete")
    public CommonResponse<String> delete(@RequestBody List<ProjectApplyVO> vos){
        // Every bill is checked before any is removed, so one bill in an approving state stops the
        // whole batch with nothing deleted.
        for(ProjectApplyVO vo  : vos){
            ProjectApplyEntity dbEntity = null != vo.getId() ? projectApplyService.selectById(vo.getId()) : null;
            // The stored state wins; the state sent by the client is used only when the id is null
            // or no stored row exists.
            Integer billState = null != dbEntity ? dbEntity.getBillState() : vo.getBillState();
            if(BillStateEnum.APPROVING_HAS_STATE.getBillStateCode().equals(billState)
                    || BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode().equals(billState)) {
                return CommonResponse.error("删除失败，不能删除审批中的单据！");
            }
        }

        vos.forEach(vo -> projectApplyService.removeById(vo.getId(), false));

        return CommonResponse.success("删除成功！");
    }


    /**
     * 导出excel
     * @param queryParam
     * @param response
     */
    @PostMapping("excelExport")
    public void excelExport(@RequestBody QueryParam queryParam, HttpServletResponse response){
        List<ProjectApplyVO> voList = null;
        // Fixed to page 1 with size 10000, so the export holds at most 10000 rows from the same
        // filters and org scope as pageList.
        queryParam.setPageIndex(1);
        queryParam.setPageSize(10000);
        IPage<ProjectApplyVO> page = queryPage(queryParam);
        voList = page.getRecords();
        // Each row gets display text: the create time as yyyy-MM-dd HH:mm:ss, projectSplit as 拆分
        // or 非拆分, and the state code's description from BillStateEnum.
        voList.forEach(vo -> {
            vo.setCreateTimeStr(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", vo.getCreateTime()));
            vo.setSplitTypeDisplay(vo.getProjectSplit() ? "拆分" : "非拆分");
            vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
        });
        Map<String,Object> beans = new HashMap<>();
        // The list goes to ExcelExport under the key records, together with the workbook name, and
        // is written to the servlet response.
        beans.put("records",voList);
        ExcelExport.getInstance().export("sddjsProject-export.xlsx",beans, response);
    }
}
