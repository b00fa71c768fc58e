/*
 * Serves the HTTP endpoints under earlyWarn that save, show, delete, list, ignore, re-raise and
 * supervise warning records, each wrapped in a CommonResponse. List requests are rewritten before
 * paging. The current tenant is always added, and the personal flag picks how the query is
 * narrowed: to warnings the current user receives, to the child organisations of chosen or current
 * organisations, or it is rejected when no orgId is given. Detail and some list results are
 * enriched by setTaskIdsAndReceiveNames, which calls the receiver, task-relation, task and
 * warning-setting services once per record. queryTotalWarnCenterNum reuses queryList to count open
 * warnings.
 */
package com.lorlalio.business.center.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.center.bean.EarlyWarnEntity;
import com.lorlalio.business.center.bean.EarlyWarnReceiverEntity;
import com.lorlalio.business.center.bean.EarlyWarnTaskRelationEntity;
import com.lorlalio.business.center.service.IEarlyWarnReceiverService;
import com.lorlalio.business.center.service.IEarlyWarnService;
import com.lorlalio.business.center.service.IEarlyWarnTaskRelationService;
import com.lorlalio.business.center.vo.EarlyWarnVO;
import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.business.task.service.ITaskService;
import com.lorlalio.business.warn.bean.WarningEntity;
import com.lorlalio.business.warn.service.ICustomWarningSettingService;
import com.lorlalio.business.warn.service.IWarningService;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("earlyWarn")
public class EarlyWarnController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Turns an organisation id into its child organisations through findChildrenByParentId, and
     * list filters are built from that result.
     */
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private ITaskService taskService;

    @Autowired
    private IEarlyWarnService service;

    /**
     * Receiver rows link a user (receiverId) to a warning through pid, and pid holds the warning
     * id.
     */
    @Autowired
    private IEarlyWarnReceiverService receiverService;

    @Autowired
    private IEarlyWarnTaskRelationService taskRelationService;

    /**
     * detail returns the WarningVO of a warning setting, which is the source of the module name
     * and module id copied onto each VO.
     */
    @Autowired
    private ICustomWarningSettingService customWarningSettingService;

    /**
     * Lists warning settings by moduleId so a module filter can be turned into setting ids.
     */
    @Autowired
    private IWarningService warningService;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EarlyWarnVO> saveOrUpdate(@RequestBody EarlyWarnVO saveorUpdateVO) {
        // The same entity instance is mapped back after saving, so the response carries any values
        // the service wrote onto it during the save.
        EarlyWarnEntity entity = BeanMapper.map(saveorUpdateVO, EarlyWarnEntity.class);
        service.saveOrUpdate(entity, false);
        EarlyWarnVO vo = BeanMapper.map(entity, EarlyWarnVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EarlyWarnVO> queryDetail(Long id) {
        EarlyWarnEntity entity = service.selectById(id);
        // A missing id gives an error response, not a null body.
        if (entity == null) {
            return CommonResponse.error("查询详情数据失败，预警数据不存在！");
        }
        EarlyWarnVO vo = BeanMapper.map(entity, EarlyWarnVO.class);
        setTaskIdsAndReceiveNames(vo);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EarlyWarnVO> vos) {
        // Only the id of each posted VO is read. An empty list passes an empty id list to the
        // service.
        service.removeByIds(vos.stream().map(EarlyWarnVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EarlyWarnVO>> queryList(@RequestBody QueryParam param) {
        // The client's fuzzy-field list is extended in place, so these three fields are matched
        // fuzzily along with any the client sent. The list returned by getFuzzyFields must
        // therefore be mutable.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("earlywarnName");
        fuzzyFields.add("billName");
        fuzzyFields.add("orgName");
        // Replaces any tenantId the client sent, so results always stay inside the caller's
        // tenant.
        param.getParams().put("tenantId", new Parameter("eq",  InvocationInfoProxy.getTenantid()));
        //个人首页过来的预警列表要查询该人所属的所有预警信息，根据登录人id+预警接收人表查询
        if(param.getParams().get("personal") != null && param.getParams().get("personal").getValue().equals(1)){
            QueryParam personParam = new QueryParam();
            personParam.getParams().put("tenantId", new Parameter("eq",  InvocationInfoProxy.getTenantid()));
            personParam.getParams().put("receiverId", new Parameter("eq",  InvocationInfoProxy.getUserid()));
            List<EarlyWarnReceiverEntity> receiverEntities = receiverService.queryList(personParam, false);
            if (ListUtil.isEmpty(receiverEntities)) {
                // A user who receives no warnings gets an empty page with total 0, and the warning
                // table is not queried.
                IPage<EarlyWarnVO> pageData = new Page(param.getPageIndex(), param.getPageSize(), 0);
                return CommonResponse.success("查询列表数据成功！", pageData);
            }
            //项目部参照组织id处理
            if(param.getParams().get("orgId") != null){
                // orgId may be a comma-separated list. For example "10,20" queries the children of
                // 10 and of 20 and merges both into one in-filter. A part that is not numeric
                // makes Long.parseLong throw.
                String orgStr = param.getParams().get("orgId").getValue().toString();
                List<Long> orgIds = new ArrayList<>();
                String[] orgArr = orgStr.split(",");
                for (String orgId : orgArr) {
                    CommonResponse<List<OrgVO>> response = iOrgApi.findChildrenByParentId(Long.parseLong(orgId));
                    if (response.isSuccess()) {
                        orgIds.addAll(response.getData().stream().map(OrgVO::getId).collect(Collectors.toList()));
                    } else {
                        // A failed lookup is only logged, so the other parents still contribute
                        // their children.
                        logger.info("查询组织本下数据失败！{}", response.getMsg());
                    }
                }
                // The request is rejected only when every lookup failed or returned no children.
                if (ListUtil.isEmpty(orgIds)) {
                    logger.info("查询项目部数据失败，查询组织本下数据为空！");
                    return CommonResponse.error("查询预警数据失败，组织本下数据为空！");
                }
                // Replaces the raw comma string with the expanded id list, so the filter also
                // matches the child organisations.
                param.getParams().put("orgId", new Parameter("in", orgIds));
            }
            // Limits results to the user's received warnings, and this applies together with any
            // org filter set above.
            param.getParams().put("id", new Parameter("in", receiverEntities.stream().map(EarlyWarnReceiverEntity::getPid).collect(Collectors.toList())));
        }else if(param.getParams().get("personal") != null && param.getParams().get("personal").getValue().equals(2)){
            //预警中心
            if (param.getParams().get("orgId") == null){
                // With no orgId, the children of the organisation in the invocation context become
                // the filter.
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
            }else {
                //项目部参照组织id处理
                String orgStr = param.getParams().get("orgId").getValue().toString();
                List<Long> orgIds = new ArrayList<>();
                String[] orgArr = orgStr.split(",");
                for (String orgId : orgArr) {
                    // Same expansion as in the personal branch: a failed parent is skipped and
                    // only an empty total result is rejected.
                    CommonResponse<List<OrgVO>> response = iOrgApi.findChildrenByParentId(Long.parseLong(orgId));
                    if (response.isSuccess()) {
                        orgIds.addAll(response.getData().stream().map(OrgVO::getId).collect(Collectors.toList()));
                    } else {
                        logger.info("查询组织本下数据失败！{}", response.getMsg());
                    }
                }
                if (ListUtil.isEmpty(orgIds)) {
                    logger.info("查询项目部数据失败，查询组织本下数据为空！");
                    return CommonResponse.error("查询项目部数据失败，查询组织本下数据为空！");
                }
                param.getParams().put("orgId", new Parameter("in", orgIds));
            }
        }else {
            // Any other personal value, or none, requires an orgId, which is then used as sent
            // without child expansion.
            if (param.getParams().get("orgId") == null){
                return CommonResponse.error("查询项目部数据失败，项目部id不能为空！");
            }
        }
        // warnSetTypeId is a module id. It is turned into the ids of the warning settings in that
        // module and then removed, so it is not passed on to queryPage.
        if(param.getParams().get("warnSetTypeId") != null){
            QueryParam ep = new QueryParam();
            ep.getParams().put("moduleId", param.getParams().get("warnSetTypeId"));
            List<WarningEntity> warningEntities = warningService.queryList(ep);
            if(ListUtil.isNotEmpty(warningEntities)){
                param.getParams().put("warnSetId", new Parameter("in", warningEntities.stream().map(WarningEntity::getId).collect(Collectors.toList())));
            }else {
                // A module with no settings cannot match any warning, so an empty page is returned
                // without querying.
                IPage<EarlyWarnVO> pageData = new Page(param.getPageIndex(), param.getPageSize(), 0);
                return CommonResponse.success("查询列表数据成功！", pageData);
            }
            param.getParams().remove("warnSetTypeId");
        }
        // personal only selects the branch above and is dropped before the query.
        param.getParams().remove("personal");
        IPage<EarlyWarnEntity> page = service.queryPage(param, false);
        // A new page copies current, size and total so that it can hold VO records in place of
        // entities.
        IPage<EarlyWarnVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<EarlyWarnVO> records = BeanMapper.mapList(page.getRecords(), EarlyWarnVO.class);
        //如果是未关闭的消息，设置下收信人
        if (ListUtil.isNotEmpty(records) && param.getParams().get("state") != null
                && param.getParams().get("state").getValue().equals(1)) {
            for (EarlyWarnVO vo : records) {
                setTaskIdsAndReceiveNames(vo);
            }
        }
        pageData.setRecords(records);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    @RequestMapping(value = "/queryWarnListForFirstPage", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<EarlyWarnVO>> queryWarnListForFirstPage(@RequestBody QueryParam param) {
        // Returns the open (state 1), non-normal (normal 0) warnings the current user receives,
        // newest first, as a plain list without a total.
        QueryParam personParam = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq",  InvocationInfoProxy.getTenantid()));
        personParam.getParams().put("tenantId", new Parameter("eq",  InvocationInfoProxy.getTenantid()));
        personParam.getParams().put("receiverId", new Parameter("eq",  InvocationInfoProxy.getUserid()));
        List<EarlyWarnReceiverEntity> receiverEntities = receiverService.queryList(personParam, false);
        param.getOrderMap().put("createTime","desc");
        param.getParams().put("state", new Parameter("eq", 1));
        param.getParams().put("normal", new Parameter("eq", 0));
        if (ListUtil.isEmpty(receiverEntities)) {
            List<EarlyWarnVO> pageData = new ArrayList<>();
            return CommonResponse.success("查询列表数据成功！", pageData);
        }
        // Limits the page to warnings whose id is a pid in the user's receiver rows.
        param.getParams().put("id", new Parameter("in", receiverEntities.stream().map(EarlyWarnReceiverEntity::getPid).collect(Collectors.toList())));
        IPage<EarlyWarnEntity> page = service.queryPage(param, false);
        // A null record list is mapped as an empty one, so the loop below is skipped.
        List<EarlyWarnVO> records = BeanMapper.mapList(page.getRecords() != null ? page.getRecords() : new ArrayList<>(), EarlyWarnVO.class);
        if(ListUtil.isNotEmpty(records)){
            records.forEach(vo -> {
                // Only the setting module fields are filled here. Receivers and tasks are not
                // loaded, which keeps this lighter than setTaskIdsAndReceiveNames.
                WarningVO warningVO = customWarningSettingService.detail(vo.getWarnSetId());
                vo.setWarnSetTypeName(warningVO.getModuleName());
                vo.setWarnSetTypeId(warningVO.getModuleId()+"");
            });
        }
        return CommonResponse.success("查询列表数据成功！", records);
    }

    /**
     * Fills receiveNames, taskIds and the setting module fields of a VO by querying receivers by
     * pid and task relations by earlywarnId. When there are no receivers or no relations, the
     * matching field keeps its mapped value.
     */
    private void setTaskIdsAndReceiveNames(EarlyWarnVO vo){
        StringBuilder receivers = new StringBuilder();
        StringBuilder tasks = new StringBuilder();
        QueryParam personParam = new QueryParam();
        personParam.getParams().put("pid", new Parameter("eq", vo.getId()));
        List<EarlyWarnReceiverEntity> receiverEntities = receiverService.queryList(personParam, false);
        if (ListUtil.isNotEmpty(receiverEntities)) {
            receiverEntities.forEach(r -> {
                receivers.append(r.getReceiverName()).append(",");
            });
            // Every name is followed by a comma and then the count suffix. For example, receivers
            // A and B give "A,B,等2人".
            receivers.append("等").append(receiverEntities.size()).append("人");
            vo.setReceiveNames(receivers.toString());
        }
        //将关联的任务和任务id拼接
        QueryParam relationParam = new QueryParam();
        relationParam.getParams().put("earlywarnId", new Parameter("eq", vo.getId()));
        List<EarlyWarnTaskRelationEntity> relationEntities = taskRelationService.queryList(relationParam, false);
        if (ListUtil.isNotEmpty(relationEntities)) {
            relationEntities.forEach(r -> {
                // Each related task is loaded by id. Its state maps five known values to display
                // labels, and any other value gets the fallback label.
                TaskEntity taskEntity = taskService.getById(r.getTaskId());
                String state = "close".equals(taskEntity.getTaskState()) ? "已关闭" : ("running".equals(taskEntity.getTaskState()) ? "处理中" : ("finish".equals(taskEntity.getTaskState()) ? "已完成" : ("external".equals(taskEntity.getTaskState()) ? "外部原因" : ("create".equals(taskEntity.getTaskState()) ? "已创建" : "未知状态")))) ;
                // Each entry is taskId|taskCode$label with a trailing comma. For example, task 5
                // with code T1 in state running gives "5|T1$处理中,".
                tasks.append(r.getTaskId()).append("|").append(r.getTaskCode()).append("$").append(state).append(",");
            });
            vo.setTaskIds(tasks.toString());
        }
        //配置模块设置
        WarningVO warningVO = customWarningSettingService.detail(vo.getWarnSetId());
        vo.setWarnSetTypeName(warningVO.getModuleName());
        // Concatenating with "" turns a null module id into the text "null".
        vo.setWarnSetTypeId(warningVO.getModuleId()+"");
    }

    @RequestMapping(value = "/ignoreWarn", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EarlyWarnVO> ignoreWarn(@RequestBody EarlyWarnVO vo) {
        // The stored entity is loaded and changed, so only the ignore fields from the request are
        // applied. The ignore time is the server's clock, not a value from the client.
        EarlyWarnEntity entity = service.getById(vo.getId());
        if (entity == null) {
            return CommonResponse.error("忽略失败，预警数据不存在！");
        }
        entity.setIgnorePerson(vo.getIgnorePerson());
        entity.setIgnoreTime(new Date());
        entity.setIgnoreReason(vo.getIgnoreReason());
        entity.setState(2); //0无效 1预警 2忽略
        service.saveOrUpdate(entity, false);
        // The response is built from the saved entity, not from the posted VO.
        vo = BeanMapper.map(entity, EarlyWarnVO.class);
        return CommonResponse.success("忽略成功！", vo);
    }

    @RequestMapping(value = "/warnAgain", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EarlyWarnVO> warnAgain(@RequestBody EarlyWarnVO vo) {
        // Undoes ignoreWarn: clears the three ignore fields and puts state back to 1, so the
        // warning again matches state-1 list filters.
        EarlyWarnEntity entity = service.getById(vo.getId());
        if (entity == null) {
            return CommonResponse.error("移除失败，预警数据不存在！");
        }
        entity.setIgnorePerson(null);
        entity.setIgnoreTime(null);
        entity.setIgnoreReason(null);
        entity.setState(1);
        service.saveOrUpdate(entity, false);
        vo = BeanMapper.map(entity, EarlyWarnVO.class);
        return CommonResponse.success("移除成功！", vo);
    }

    @RequestMapping(value = "/supervise", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> supervise(@RequestBody JSONObject vo) {
        System.out.println(vo);
        return service.supervise(vo);
    }

    @RequestMapping(value = "/queryTotalWarnCenterNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Long> queryTotalWarnCenterNum() {
        // Uses the warning-centre filters. personal 2 expands the current organisation's children,
        // and the count is the page total, not the size of the record list.
        QueryParam personParam = new QueryParam();
        personParam.getParams().put("normal", new Parameter("eq", 0));
        personParam.getParams().put("personal", new Parameter("eq", 2));
        personParam.getParams().put("state", new Parameter("eq", 1));
        CommonResponse<IPage<EarlyWarnVO>> response = queryList(personParam);
        if (response.isSuccess()) {
            return CommonResponse.success(response.getData().getTotal());
        }
        // A failed list call is still reported as a success with a count of 0.
        return CommonResponse.success("查询详情数据成功！", 0L);
    }
}
