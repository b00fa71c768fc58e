/*
 * REST endpoints for work plan tasks. Each request takes its tenant and org from
 * InvocationInfoProxy and its user from the session. Saving gives a new task a generated bill code
 * and derives its tree level. Listing limits rows to the tenant and to the org subtree the user
 * may see. When a service date is given, each task on the page gets the day-by-day remarks from
 * the work plan logs of that date's week. Export and reference lookup reuse the same service query
 * with their own filters.
 */
package com.lorlalio.business.worklog.controller;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.Week;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.worklog.bean.WorkPlanLogEntity;
import com.lorlalio.business.worklog.bean.WorkPlanTaskEntity;
import com.lorlalio.business.worklog.service.IWorkPlanLogService;
import com.lorlalio.business.worklog.service.IWorkPlanTaskService;
import com.lorlalio.business.worklog.vo.WorkPlanTaskVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("workPlanTask")
public class WorkPlanTaskController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;


    /**
     * Rule key passed to BillCodeParam.build when a new task needs a bill code in saveOrUpdate.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IWorkPlanTaskService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IWorkPlanLogService workPlanLogService;


    /**
     * 新增或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<WorkPlanTaskVO> saveOrUpdate(@RequestBody WorkPlanTaskVO saveOrUpdateVO) {
        // The id on the mapped entity decides the branch below: null or 0 means insert, any other
        // value means update.
        WorkPlanTaskEntity entity = BeanMapper.map(saveOrUpdateVO, WorkPlanTaskEntity.class);
        UserContext userContextCache = sessionManager.getUserContext();
        //判断是新增，还是修改。
        if (entity.getId() == null || entity.getId() == 0L) {
            entity.setCreateUserName(userContextCache.getUserName());
            //新增
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
        } else {
            //修改
            entity.setUpdateUserName(userContextCache.getUserName());
        }

        //根据innerCode的层级数计算树层级
        if (entity.getInnerCode() != null) {
            // The tree level is the number of dash-separated segments, so "1-3-7" gives 3 and a
            // code without a dash gives 1.
            String[] split = entity.getInnerCode().split("-");
            entity.setTreeNum(split.length);
        } else {
            // Temporary tasks without an innerCode get level 999. Other tasks without an innerCode
            // keep whatever treeNum was mapped from the request.
            if ("临时任务".equals(entity.getSourceType())) {
                //如果是临时任务，treeNum设置为999
                entity.setTreeNum(999);
            }
        }

        service.saveOrUpdate(entity, false);

        // The response is mapped from the entity, so it carries the bill code, user name and tree
        // level set above.
        WorkPlanTaskVO vo = BeanMapper.map(entity, WorkPlanTaskVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<WorkPlanTaskVO> queryDetail(Long id) {
        // The entity found by id is mapped to a VO and returned in the success response.
        WorkPlanTaskEntity entity = service.selectById(id);
        WorkPlanTaskVO vo = BeanMapper.map(entity, WorkPlanTaskVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除数据，传入单据列表
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<WorkPlanTaskVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (WorkPlanTaskVO vo : vos) {

            }
        }
        // The ids of every submitted VO are gathered and passed to removeByIds together with the
        // flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据，传入Queryparam
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<WorkPlanTaskVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter is always added, whatever the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));


        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string, so "12,34" becomes [12, 34]. A non-numeric
        // part makes parseLong throw NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            //查询所有行权限的组织信息，通过前台设置的行权限
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            //通过分配的组织信息（跟当前login账号查看的header头相关联），获取到所有的本下
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();

        // Only the ids of the returned orgs are kept. They become the IN list for the orgId
        // filter.
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });

        //默认就根据组织ID过滤数据
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else {
            //如果部门信息不为null，则还需要根据部门ID，过滤所有的数据。
            if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }

        // nowTime defaults to the current time. flag records whether the client supplied a service
        // date, which later enables filling in the weekly remarks.
        DateTime nowTime = new DateTime();
        boolean flag = false;
        if (param.getParams().get("serviceDate") != null) {
            // 取业务日期区间的最后一天，并从查询条件中移除
            flag = true;
            // The value is treated as a comma-separated range and its last element is parsed, so
            // "A,B" uses B. The key is then removed so it does not filter the task rows.
            String dateStr = param.getParams().get("serviceDate").getValue().toString();
            String[] split = dateStr.split(",");
            nowTime = DateUtil.parseDate(split[split.length - 1]);
            param.getParams().remove("serviceDate");
        }

        IPage<WorkPlanTaskEntity> page = service.queryPage(param, false);

        // A new page is built with the source page's current, size and total, and the mapped VO
        // records are put in below.
        IPage<WorkPlanTaskVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<WorkPlanTaskVO> vos = BeanMapper.mapList(page.getRecords(), WorkPlanTaskVO.class);
        if (ListUtil.isNotEmpty(vos) && flag) {
            //按该日期所在周的日志填充每天的备注
            DateTime beginOfWeek = DateUtil.beginOfWeek(nowTime);
            DateTime endOfWeek = DateUtil.endOfWeek(nowTime);
            List<Long> taskIds = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
            // One query fetches the logs for all task ids on this page within that week, instead
            // of one query per task.
            List<WorkPlanLogEntity> planLogEntities = workPlanLogService.list(Wrappers.<WorkPlanLogEntity>lambdaQuery()
                    .in(WorkPlanLogEntity::getTaskId, taskIds)
                    .between(WorkPlanLogEntity::getServiceDate, beginOfWeek, endOfWeek));
            // Each VO is checked against every log. If a task has several logs on the same
            // weekday, the last one in list order sets that day's remark.
            for (WorkPlanTaskVO vo : vos) {
                for (WorkPlanLogEntity planLogEntity : planLogEntities) {
                    if (vo.getId().equals(planLogEntity.getTaskId())) {
                        Date serviceDate = planLogEntity.getServiceDate();
                        if (serviceDate != null) {
                            // Hutool's Week values follow Calendar: 1 is Sunday and 7 is Saturday.
                            // That is why case 1 maps to setSunday.
                            Week week = DateUtil.dayOfWeekEnum(serviceDate);
                            switch (week.getValue()) {
                                case 1:
                                    vo.setSunday(planLogEntity.getRemark());
                                    break;
                                case 2:
                                    vo.setMonday(planLogEntity.getRemark());
                                    break;
                                case 3:
                                    vo.setTuesday(planLogEntity.getRemark());
                                    break;
                                case 4:
                                    vo.setWednesday(planLogEntity.getRemark());
                                    break;
                                case 5:
                                    vo.setThursday(planLogEntity.getRemark());
                                    break;
                                case 6:
                                    vo.setFriday(planLogEntity.getRemark());
                                    break;
                                case 7:
                                    vo.setSaturday(planLogEntity.getRemark());
                                    break;
                            }
                        }
                    }
                }
            }
        }

        pageData.setRecords(vos);

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * The response data is returned only when isMustSuc is false or the call succeeded. A blank
     * errMsg falls back to a generic RPC failure message.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Excel导出
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Paging is reset to index 1 and size -1 before queryList, replacing any paging values the
        // client sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The export's org scope comes only from the children of the header org. It does not use
        // the user's authOrgIds, unlike queryList.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
        List<WorkPlanTaskEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The entity list is exposed to the export template under the key "records".
        beans.put("records", list);
        // The workbook named WorkPlanTask-export.xlsx is written directly to the servlet response,
        // so the method returns nothing.
        ExcelExport.getInstance().export("WorkPlanTask-export.xlsx", beans, response);
    }

    /**
     * 查询参照数据
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refWorkPlanTaskData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<WorkPlanTaskVO>> refWorkPlanTaskData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The query is built from request parameters instead of a JSON body. pageNumber and
        // pageSize are required.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // A non-empty condition must be valid JSON, otherwise fastjson's parseObject throws.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        // Unlike queryList, this lookup is limited only by tenant and search text, with no org
        // scope and no weekly remarks.
        IPage<WorkPlanTaskEntity> page = service.queryPage(param, false);
        IPage<WorkPlanTaskVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), WorkPlanTaskVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
