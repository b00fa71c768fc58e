/*
 * Serves HTTP endpoints under "projectInfoRegister" for registration records that carry three
 * child lists: examine, dispute and communication entries. Saving fills in a bill code for new
 * records, derives a check status and an in-progress count from the child lists, and then persists
 * through the service. List and report queries are limited by tenant and, when the request has no
 * org filter, by the child orgs of the current org, which come from the org API. Paged endpoints
 * copy current, size and total from a MyBatis-Plus page into a VO page, and getRespData turns a
 * failed remote response into a BusinessException.
 */
package com.lorlalio.business.outputvalcount.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterEntity;
import com.lorlalio.business.outputvalcount.mapper.ProjectInfoRegisterMapper;
import com.lorlalio.business.outputvalcount.service.IProjectInfoRegisterService;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterCommunicationVO;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterDisputeVO;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterExamineVO;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.util.ArrayList;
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
@RequestMapping("projectInfoRegister")
public class ProjectInfoRegisterController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill code rule key passed to BillCodeParam.build, and used only when a record without an id
     * is saved.
     */
    private static final String BILL_CODE="XGFMRXXTB";

    @Autowired
    private IProjectInfoRegisterService service;

    @Autowired
    private ProjectInfoRegisterMapper mapper;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IProjectSetApi projectSetApi;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProjectInfoRegisterVO> saveOrUpdate(@RequestBody ProjectInfoRegisterVO saveOrUpdateVO) {
        // The whole VO, child lists included, is mapped onto the entity, so the status logic below
        // reads the children exactly as the client sent them.
        ProjectInfoRegisterEntity entity = BeanMapper.map(saveOrUpdateVO, ProjectInfoRegisterEntity.class);
        // An id of null or 0 marks a new record; only then is a code generated, so updates keep
        // whatever bill code the client sends back.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts the save with an exception before anything is
            // persisted.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setBillCode(billCode.getData());
            }
        }
        // Status starts at "2" (children present, none in progress), becomes "1" if any child
        // entry is "进行中", and "3" if all three lists are empty. Example: 2 examine and 1 dispute
        // entries in progress with no communications in progress gives "1" and progressNum 3.
        String checkStatus= "2";
        Long progressNum=0L;
        if(ListUtil.isNotEmpty(entity.getProjectInfoRegisterExamineList())){
            // Counts only entries whose progress field equals the literal "进行中"; other values and
            // nulls add nothing.
            long count = entity.getProjectInfoRegisterExamineList().stream().filter(s -> s.getTreatmentProgress()!=null && "进行中".equals(s.getTreatmentProgress())).count();
            if(count>0){
                checkStatus="1";
                progressNum+=count;
            }
        }
        if(ListUtil.isNotEmpty(entity.getProjectInfoRegisterDisputeList())){
            long count  = entity.getProjectInfoRegisterDisputeList().stream().filter(s -> s.getDisputeProgress()!=null && "进行中".equals(s.getDisputeProgress())).count();
            if(count>0){
                checkStatus="1";
                progressNum+=count;
            }
        }
        if(ListUtil.isNotEmpty(entity.getProjectInfoRegisterCommunicationList())){
            long count  = entity.getProjectInfoRegisterCommunicationList().stream().filter(s -> s.getComplaintProgress()!=null && "进行中".equals(s.getComplaintProgress())).count();
            if(count>0){
                checkStatus="1";
                progressNum+=count;
            }
        }
        // Checked after the counting so that it overrides the default; empty lists add nothing to
        // the count, so this case always ends with progressNum 0.
        if(ListUtil.isEmpty(entity.getProjectInfoRegisterExamineList()) && ListUtil.isEmpty(entity.getProjectInfoRegisterDisputeList()) && ListUtil.isEmpty(entity.getProjectInfoRegisterCommunicationList())) {
            checkStatus="3";
        }
        entity.setCheckStatus(checkStatus);
        entity.setProgressNum(progressNum);
        service.saveOrUpdate(entity, false);
        // Mapped back from the saved entity so the response carries the generated bill code and
        // the derived status and count.
        ProjectInfoRegisterVO vo = BeanMapper.map(entity, ProjectInfoRegisterVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProjectInfoRegisterVO> queryDetail(Long id){
        ProjectInfoRegisterEntity entity = service.selectById(id);
        ProjectInfoRegisterVO vo = BeanMapper.map(entity, ProjectInfoRegisterVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProjectInfoRegisterVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for(ProjectInfoRegisterVO vo : vos){
            }
        }
        // Only each VO's id is used; all the ids are passed to the service in one call.
        this.service.removeByIds(vos.stream().map(ProjectInfoRegisterVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProjectInfoRegisterVO>> queryList(@RequestBody QueryParam param){
        // The fixed fuzzy fields are appended to whatever list the client sent, not substituted
        // for it.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("operatorName");
        // Written over any client-supplied tenantId so results stay in the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = this.sessionManager.getUserContext();
        userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // A client-supplied orgId is used as given; otherwise the query is limited to the current
        // org's children, and if there are none, no org condition is added at all.
        if (!param.getParams().containsKey("orgId")) {
            // A failed org lookup throws here with the given message, so the list query never runs
            // without its org scope.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,"查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            orgVOList.stream().forEach(org->{
                commonOrgIds.add(org.getId());
            });
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("orgId", new Parameter("in", commonOrgIds));
            }
        }
        IPage<ProjectInfoRegisterEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // Built before the query runs, so its total starts as the empty page's; each branch below
        // sets the real total.
        IPage<ProjectInfoRegisterVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // The desktop path runs only when type, projectId and checkStatus are all present; if one
        // is missing, the normal paged query runs instead.
        if (param.getParams().containsKey("type") && param.getParams().containsKey("projectId") && param.getParams().containsKey("checkStatus")) {
            // 根据key获取value值
            String type = param.getParams().get("type").getValue().toString();
            String checkStatus = param.getParams().get("checkStatus").getValue().toString();
            // projectId must parse as a long, otherwise the request fails with a
            // NumberFormatException.
            Long projectId = Long.parseLong(param.getParams().get("projectId").getValue().toString());
            logger.info("接收到门户特殊参数为-----------type{}", type);
            logger.info("接收到门户特殊参数为-----------projectId{}", projectId);
            logger.info("接收到门户特殊参数为-----------checkStatus{}", checkStatus);
            //查询门户需要展示的主表id
            List<Long> desktopZhuIds = service.getDesktopZhuIds(projectId, type, checkStatus);
            // type and checkStatus are removed so they do not become column conditions, while
            // projectId stays a filter. Sorting is cleared before the wrapper is built from what
            // remains.
            if (ListUtil.isNotEmpty(desktopZhuIds)) {
                //去掉自定义参数，不作为查询字段
                param.getParams().remove("type");
                //去掉自定义参数，不作为查询字段
                param.getParams().remove("checkStatus");
                //清空排序条件
                param.getOrderMap().clear();
                QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
                Page<ProjectInfoRegisterVO> pageVO = new Page<>(param.getPageIndex(), param.getPageSize());
                logger.info("查询主表ids为-------{}", JSON.toJSONString(desktopZhuIds));
                // pageVO goes to the service with the ids, and its total is read back after the
                // call returns.
                pageData.setRecords(service.queryListPage(pageVO, wrapper, desktopZhuIds));
                pageData.setTotal(pageVO.getTotal());
            }else {
                // No matching ids gives a success response with null data rather than an empty
                // page.
                return CommonResponse.success("查询列表数据成功！", null);
            }
        } else {
            // Normal path: the service pages the entities and the records are mapped to VOs.
            page = service.queryPage(param, false);
            pageData.setTotal(page.getTotal());
            pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProjectInfoRegisterVO.class));
        }
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * Throws only when isMustSuc is true and the call failed, using errMsg unless it is blank.
     * With isMustSuc false, the data of a failed response is returned unchanged.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("operatorName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 is the MyBatis-Plus convention for no page limit, so the export
        // covers every matching row.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<ProjectInfoRegisterEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // "records" is the key under which the export template receives the row list.
        beans.put("records", list);
        ExcelExport.getInstance().export("ProjectInfoRegister-export.xlsx", beans, response);
    }

    /**
     * 项目信息登记参照查询列表数据
     */
    @RequestMapping(value = "/refProjectInfoRegisterData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ProjectInfoRegisterVO>> refProjectInfoRegisterData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the request parameters; only tenant, search text and
        // search object limit the results.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // A malformed condition string makes fastjson throw, which fails the request.
            JSONObject.parseObject(condition);
        }
        IPage<ProjectInfoRegisterEntity> page = service.queryPage(param, false);
        IPage<ProjectInfoRegisterVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProjectInfoRegisterVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value="/queryListDay", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProjectInfoRegisterVO>> queryListDay(@RequestBody QueryParam param) {
        // Only the page index and size are taken from the request; the other parameters have no
        // effect on getProduction.
        Page<ProjectInfoRegisterVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<ProjectInfoRegisterVO> pageList = mapper.getProduction(page);
        // Copies current, size and total from the page that was passed to the mapper, which
        // carries the total after the paged query.
        IPage<ProjectInfoRegisterVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(pageList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value="/queryListNum", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProjectInfoRegisterVO>> queryListNum(@RequestBody QueryParam param) {
        Page<ProjectInfoRegisterVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // Same paging pattern as queryListDay, but reading from getProjectNum.
        List<ProjectInfoRegisterVO> pageList = mapper.getProjectNum(page);
        IPage<ProjectInfoRegisterVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(pageList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value="/queryDayDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProjectInfoRegisterVO> queryDayDetail(Long id){
        // The three child lists are loaded by the record id, and each count below is simply that
        // list's size.
        List<ProjectInfoRegisterExamineVO> examine = mapper.getExamine(id);
        List<ProjectInfoRegisterDisputeVO> dispute = mapper.getDispute(id);
        List<ProjectInfoRegisterCommunicationVO> communication = mapper.getCommunication(id);
        // A new VO holds only the counts and lists; no fields of the record itself are loaded.
        ProjectInfoRegisterVO projectInfoRegisterVO = new ProjectInfoRegisterVO();
        projectInfoRegisterVO.setExamineCount(examine.size());
        projectInfoRegisterVO.setDisputeCount(dispute.size());
        projectInfoRegisterVO.setCommunicationCount(communication.size());
        projectInfoRegisterVO.setProjectInfoRegisterExamineList(examine);
        projectInfoRegisterVO.setProjectInfoRegisterDisputeList(dispute);
        projectInfoRegisterVO.setProjectInfoRegisterCommunicationList(communication);
        return CommonResponse.success("查询详情数据成功！", projectInfoRegisterVO);
    }

    /**
     * 查询有来源单据的登记报表
     */
    @RequestMapping(value = "/queryReport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Page<ProjectInfoRegisterVO>> queryReport(@RequestBody QueryParam param) {
        UserContext userContextCache = this.sessionManager.getUserContext();
        userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // Same org limiting as queryList: a client orgId is used as given, otherwise the current
        // org's children are used if there are any.
        if (!param.getParams().containsKey("orgId")) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,"查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            orgVOList.stream().forEach(org->{
                commonOrgIds.add(org.getId());
            });
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("orgId", new Parameter("in", commonOrgIds));
            }
        }
        // A raw SQL condition limits the report to records that have a source; it is stored under
        // "sourceId", so it replaces any client value under that key.
        param.getParams().put("sourceId",new Parameter("sql","source_id is not null"));
        Page<ProjectInfoRegisterVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // Built only after all conditions are set, so the wrapper includes both the org limit and
        // the source condition.
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        // The page is passed to the mapper with the wrapper and receives the total, and the
        // records are then attached to it.
        List<ProjectInfoRegisterVO> reportList = mapper.queryReport(page,wrapper);
        page.setRecords(reportList);
        return CommonResponse.success("查询详情数据成功！", page);
    }
}
