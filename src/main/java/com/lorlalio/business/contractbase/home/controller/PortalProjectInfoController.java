/*
 * Serves the HTTP endpoints for project information records: create or update with a generated
 * bill code, detail, delete, paged and reference lists, Excel export, and workflow submission.
 * Most endpoints pass the request to the record service or a remote API, convert between entities
 * and VOs with BeanMapper, and wrap the result in CommonResponse. Query endpoints add the caller's
 * tenant id, taken from InvocationInfoProxy, as an equality filter. Change submission copies a
 * record into a new change row, saves it, marks the source as changing and then starts an approval
 * process for the copy. pushProjectSet builds a project-set VO from one record, resolves several
 * dictionary ids by display name, saves the VO and pushes the saved result to a pool.
 */
package com.lorlalio.business.contractbase.home.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeEntity;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoChangeService;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoService;
import com.lorlalio.business.contractbase.home.vo.BatchSubmitVO;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoChangeVO;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoVO;
import com.lorlalio.business.market.api.IPromarketProjectSetApi;
import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.ztpcdata.api.IIdmOrgApi;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("portalProjectInfo")
public class PortalProjectInfoController implements Serializable{
   
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Generates bill codes in saveOrUpdate and batchSubmitForChange; in both places a failed
     * response stops the request with a BusinessException.
     */
    @Autowired
    private IBillCodeApi billCodeApi;//单据编码接口
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-code rule for new main records; change records use their own rule literal inside
     * batchSubmitForChange.
     */
    private static final String BILL_CODE="PROTAL_PROJECT_INFO";

    /**
     * Persistence for main records: lookups by id, saves, updates, paged and full queries,
     * removal, plus the upload and import operations these endpoints delegate to.
     */
    @Autowired
    private IPortalProjectInfoService service;

    /**
     * Used only to insert the change copies made in batchSubmitForChange.
     */
    @Autowired
    private IPortalProjectInfoChangeService changeService;

    @Autowired
    private IPromarketProjectSetApi projectSetApi;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IIdmOrgApi iIdmOrgApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IBpmApi iBpmApi;

    /**
     * Prefix for the approval form URLs built in both batch submit methods, read from the
     * configuration key common.env.base-host.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    /**
     * 批量提交接口
     * @param vo
     * @return
     */
    @RequestMapping(value = "/batchSubmit", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Void> batchSubmit(@RequestBody BatchSubmitVO vo) {
        // Rejects a null body, an empty detail list or a blank bill type before any workflow call;
        // the path is not checked, and string concatenation turns a null path into the text
        // "null".
        if (vo == null || CollectionUtils.isEmpty(vo.getDetailList()) || StringUtils.isEmpty(vo.getBillTypeCode())) {
            return CommonResponse.error("批量提交失败！参数错误");
        }
        try {
            List<BatchSubmitVO.BatchSubmitDetailVO> detailList = vo.getDetailList();
            // Details are submitted one at a time; the first rejected submission returns that
            // error at once, and details already submitted earlier in the loop stay submitted
            // because nothing here withdraws them.
            for (BatchSubmitVO.BatchSubmitDetailVO detail : detailList) {
                // 处理提交逻辑
                Map<String, Object> submitParam = Maps.newHashMap();
                //提交用户
                submitParam.put("userId", InvocationInfoProxy.getUserid());
                //业务类型
                submitParam.put("billtypeId", vo.getBillTypeCode());
                //businessKey
                submitParam.put("businessKey", detail.getId());
                //审批表单地址
                submitParam.put("formurl", baseHost+"/contractbase/#/" + vo.getPath() + "/card?id=" + detail.getId());
                //标题
                submitParam.put("procInstName", "项目信息管理" + detail.getId() + DateFormatUtils.format(new Date(), "yyyy-MM-dd"));
                //提交参数：billOrgId表示单据主体ID
                submitParam.put("billOrgId", detail.getOrgId() );
                //提交参数：发送工作通知
                submitParam.put("messageType", new String[]{"sys"});
                // The map carries the user, bill type, business key (the record id), form URL,
                // title, bill org and the "sys" message channel. For example, path "projectInfo"
                // and id 42 give baseHost + "/contractbase/#/projectInfo/card?id=42", and the
                // title is the fixed prefix, then 42, then the current day as yyyy-MM-dd with no
                // separator.
                CommonResponse<String> result = iBpmApi.doSubmit(submitParam);
                if(!result.isSuccess()){
                    return CommonResponse.error(result.getMsg());
                }
            }
            // Reached only after every detail has been accepted by the workflow service.
            return CommonResponse.success("批量提交成功！");
        } catch (Exception e) {
            // Any exception from building the map or calling doSubmit is logged here and turned
            // into the generic error below, so the caller never sees the cause text.
            if(logger.isErrorEnabled()){
                logger.error("批量提交失败！错误信息：",e);
            }
        }
        return CommonResponse.error("批量提交失败！");
    }

    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PortalProjectInfoVO> saveOrUpdate(@RequestBody PortalProjectInfoVO saveOrUpdateVO){
        // An id of null or 0 marks a new record; only that case gets a generated bill code, so an
        // update carries whatever bill code the incoming VO holds.
        PortalProjectInfoEntity entity = BeanMapper.map(saveOrUpdateVO, PortalProjectInfoEntity.class);

        //code
        if(entity.getId() == null || entity.getId() == 0) {
            //auto-code
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,
                    InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // The code comes from the rule, the tenant and the VO itself; a failed response aborts
            // before anything is saved.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }


        System.out.println("entity:"+JSONObject.toJSONString(entity));
        service.saveOrUpdate(entity, false);

        // Mapped after the save, so the returned VO shows the id and bill code held by the entity
        // once the service has finished.
        PortalProjectInfoVO vo = BeanMapper.map(entity, PortalProjectInfoVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    
    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PortalProjectInfoVO> queryDetail(Long id){
        // Loads one record by primary key and converts it to the VO shape the card view reads.
        PortalProjectInfoEntity entity = service.selectById(id);
        PortalProjectInfoVO vo = BeanMapper.map(entity, PortalProjectInfoVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PortalProjectInfoVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for(PortalProjectInfoVO vo : vos){
               
            }
        }
        // The ids of all passed VOs are collected and removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PortalProjectInfoVO>> queryList(@RequestBody QueryParam param){
        // Adds name, jtCode, zhShortName and zhName to the client's fuzzy field list, so these
        // columns are matched loosely in addition to any the client named.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("jtCode");
        fuzzyFields.add("zhShortName");
        fuzzyFields.add("zhName");
        // The tenant condition is put into the parameter map, so it replaces any tenantId
        // condition the client sent.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        IPage<PortalProjectInfoEntity> page = service.queryPage(param, false);
        // A new page copies current, size and total from the entity page, so the paging metadata
        // survives the VO conversion.
        IPage<PortalProjectInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<PortalProjectInfoVO> mapList = BeanMapper.mapList(page.getRecords(), PortalProjectInfoVO.class);

        // 名称排序
        mapList.sort(Comparator.comparing(vo -> vo.getName() == null ? "" : vo.getName()));
        // 编码排序
        mapList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
        // 序列排序
        mapList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));

        pageData.setRecords(mapList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. When isMustSuc is true and the call failed, it throws with
     * errMsg, or with a default text if errMsg is blank. When isMustSuc is false, it returns the
     * data even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc,String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg: "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter here is keyed "tenant_id", and the client's fuzzy fields are read but
        // left unchanged.
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Page 1 with size -1 follows the MyBatis-Plus convention for a page without a row limit,
        // so the export covers the whole filtered result.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<PortalProjectInfoEntity> list = service.queryList(param);
        List<PortalProjectInfoVO> portalProjectInfoVOS = BeanMapper.mapList(list, PortalProjectInfoVO.class);
        //翻译字段
        String referValue;
        // Each row makes 35 reference lookups, one per id field, so a 100-row export makes 3,500
        // calls. A null id is sent as "" instead of being skipped. A name field is overwritten
        // only when the lookup returns text, so the value mapped from the entity stays when a
        // lookup fails or finds nothing.
        for(PortalProjectInfoVO info : portalProjectInfoVOS) {
            //	单位	UnitId	idm-org
            referValue = getReferValue(info.getUnitId()==null?"":info.getUnitId().toString(), "idm-org");

            if(StringUtils.isNotEmpty(referValue))info.setUnitName(referValue);
            //		GPM项目经理		GpmProjectManagerId	idm-employee
            referValue = getReferValue(info.getGpmProjectManagerId()==null?"":info.getGpmProjectManagerId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmProjectManager(referValue);
            //		GPM 总工	GpmChiefEngineerId	idm-employee
            referValue = getReferValue(info.getGpmChiefEngineerId()==null?"":info.getGpmChiefEngineerId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmChiefEngineer(referValue);
            //		GPM执行经理	GpmExecutiveManagerId	idm-employee
            referValue = getReferValue(info.getGpmExecutiveManagerId()==null?"":info.getGpmExecutiveManagerId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmExecutiveManager(referValue);
            //		GPM 联络人	GpmConnectionPeopleId	idm-employee
            referValue = getReferValue(info.getGpmConnectionPeopleId()==null?"":info.getGpmConnectionPeopleId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmConnectionPeople(referValue);
            //		归集项目	CollectProject	idm-org
            referValue = getReferValue(info.getCollectProject()==null?"":info.getCollectProject().toString(), "idm-org");
            if(StringUtils.isNotEmpty(referValue))info.setCollectProjectName(referValue);
            //		归属项目	ImputationProject	idm-org
            referValue = getReferValue(info.getImputationProject()==null?"":info.getImputationProject().toString(), "idm-org");
            if(StringUtils.isNotEmpty(referValue))info.setImputationProjectName(referValue);
            //  归属项目名称 projectId  idm-org
            referValue = getReferValue(info.getProjectId()==null?"":info.getProjectId().toString(), "idm-org");
            if(StringUtils.isNotEmpty(referValue))info.setProjectName(referValue);
            //		所在区域	Desc4	idm-org
            referValue = getReferValue(info.getDesc4Id()==null?"":info.getDesc4Id().toString(), "idm-org");
            if(StringUtils.isNotEmpty(referValue))info.setDesc4(referValue);
            //		所属分公司	Desc6	idm-org
            referValue = getReferValue(info.getDesc6Id()==null?"":info.getDesc6Id().toString(), "idm-org");
            if(StringUtils.isNotEmpty(referValue))info.setDesc6(referValue);

            //		归属区域所在板块	Desc42	idm-org
            referValue = getReferValue(info.getDesc42Id()==null?"":info.getDesc42Id().toString(), "idm-org");
            if(StringUtils.isNotEmpty(referValue))info.setDesc42(referValue);
            //		行业	Desc9	main-data
            referValue = getReferValue(info.getDesc9Id()==null?"":info.getDesc9Id().toString(), "main-data");
            if(StringUtils.isNotEmpty(referValue))info.setDesc9(referValue);
            //		工程类型	Desc10	main-data
            referValue = getReferValue(info.getDesc10Id()==null?"":info.getDesc10Id().toString(), "main-data");
            if(StringUtils.isNotEmpty(referValue))info.setDesc10(referValue);

            //		建设单位(业主)性质	Desc19	main-data
            referValue = getReferValue(info.getDesc19Id()==null?"":info.getDesc19Id().toString(), "main-data");
            if(StringUtils.isNotEmpty(referValue))info.setDesc19(referValue);
            //		所属区域	Desc12	main-data
            referValue = getReferValue(info.getDesc12Id()==null?"":info.getDesc12Id().toString(), "main-data");
            if(StringUtils.isNotEmpty(referValue))info.setDesc12(referValue);
            //		所属省份	Desc13	main-data
            referValue = getReferValue(info.getDesc13Id()==null?"":info.getDesc13Id().toString(), "main-data");
            if(StringUtils.isNotEmpty(referValue))info.setDesc13(referValue);
            //		所属城市	Desc14	main-data
            referValue = getReferValue(info.getDesc14Id()==null?"":info.getDesc14Id().toString(), "main-data");
            if(StringUtils.isNotEmpty(referValue))info.setDesc14(referValue);

            //		项目负责人	Desc17	idm-user
            referValue = getReferValue(info.getDesc17Id()==null?"":info.getDesc17Id().toString(), "idm-user");
            if(StringUtils.isNotEmpty(referValue))info.setDesc17(referValue);

            //		项目联系人	Desc21	idm-employee
            referValue = getReferValue(info.getDesc21Id()==null?"":info.getDesc21Id().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setDesc21(referValue);

            //		项目类型	Desc32	main-data
            referValue = getReferValue(info.getDesc32Id()==null?"":info.getDesc32Id().toString(), "main-data");
            if(StringUtils.isNotEmpty(referValue))info.setDesc32(referValue);

            //		GPM合同变更单人	GpmContractWriteId	idm-employee
            referValue = getReferValue(info.getGpmContractWriteId()==null?"":info.getGpmContractWriteId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmContractWrite(referValue);
            //		GPM合同变更审核人	GpmContractCheckId	idm-employee
            referValue = getReferValue(info.getGpmContractCheckId()==null?"":info.getGpmContractCheckId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmContractCheck(referValue);
            //		GPM	财务变更单人	GpmFinanceWriteId	idm-employee
            referValue = getReferValue(info.getGpmFinanceWriteId()==null?"":info.getGpmFinanceWriteId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmFinanceWrite(referValue);
            //		GPM	财务变更审核人	GpmFinanceCheckId	idm-employee
            referValue = getReferValue(info.getGpmFinanceCheckId()==null?"":info.getGpmFinanceCheckId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmFinanceCheck(referValue);
            //		GPM	进度变更单人	GpmScheduleWriteId	idm-employee
            referValue = getReferValue(info.getGpmScheduleWriteId()==null?"":info.getGpmScheduleWriteId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmScheduleWrite(referValue);
            //		GPM	进度变更审核人	GpmScheduleCheckId	idm-employee
            referValue = getReferValue(info.getGpmScheduleCheckId()==null?"":info.getGpmScheduleCheckId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmScheduleCheck(referValue);
            //		GPM	设备变更单人	GpmDeviceWriteId	idm-employee
            referValue = getReferValue(info.getGpmDeviceWriteId()==null?"":info.getGpmDeviceWriteId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmDeviceWrite(referValue);
            //		GPM	设备变更审核人	GpmDeviceCheckId	idm-employee
            referValue = getReferValue(info.getGpmDeviceCheckId()==null?"":info.getGpmDeviceCheckId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmDeviceCheck(referValue);
            //		GPM	GPM人员变更单人	GpmHrWriteId	idm-employee
            referValue = getReferValue(info.getGpmHrWriteId()==null?"":info.getGpmHrWriteId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmHrWrite(referValue);
            //		GPM	GPM人员变更审核人	GpmHrCheckId	idm-employee
            referValue = getReferValue(info.getGpmHrCheckId()==null?"":info.getGpmHrCheckId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmHrCheck(referValue);
            //		GPM	管理员	GpmAdminId	idm-employee
            referValue = getReferValue(info.getGpmAdminId()==null?"":info.getGpmAdminId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmAdmin(referValue);

            //		GPM	分级子审核人	GpmDivideSonCheckId	idm-employee
            referValue = getReferValue(info.getGpmDivideSonCheckId()==null?"":info.getGpmDivideSonCheckId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmDivideSonCheck(referValue);
            //		GPM	市场部审核人	GpmProjectDepartmentCheckId	idm-employee
            referValue = getReferValue(info.getGpmProjectDepartmentCheckId()==null?"":info.getGpmProjectDepartmentCheckId().toString(), "idm-employee");
            if(StringUtils.isNotEmpty(referValue))info.setGpmProjectDepartmentCheck(referValue);

            //		GPM	施工单位	GpmImplementUnitId	idm-org
            referValue = getReferValue(info.getGpmImplementUnitId()==null?"":info.getGpmImplementUnitId().toString(), "idm-org");
            if(StringUtils.isNotEmpty(referValue))info.setGpmImplementUnit(referValue);
            //		GPM	施工单位(对外用)	GpmConstructionUnitId	support-customer,support-supplier
            referValue = getReferValue(info.getGpmConstructionUnitId()==null?"":info.getGpmConstructionUnitId().toString(), "support-customer,support-supplier");
            if(StringUtils.isNotEmpty(referValue))info.setGpmConstructionUnit(referValue);
        }


        // The template reads the rows under the key "records". The workbook is written straight
        // into the servlet response, which is why the method returns nothing.
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", portalProjectInfoVOS);
        ExcelExport ee = ExcelExport.getInstance();
        ee.export("PortalProjectInfo-export.xlsx", beans, response);
    }

    /**
     * Looks up the entities for one id string and joins the non-empty "name" of each returned
     * object with commas; entries named "A", "" and "B" give "A,B". Any exception, including a
     * null result array failing on size(), is logged at info level and yields "".
     */
    private String getReferValue(String referValue, String referCode){
        try {

            JSONArray refer = ReferObjectUtil.getReferEntityValue(referValue,referCode);

            String referName = "";
            List<String> valueList = new ArrayList<>();
            for (int i = 0; i < refer.size(); i++) {
                JSONObject value = refer.getJSONObject(i);
                String string = value.getString("name");
                if(StringUtils.isNotEmpty(string))valueList.add(string);
            }

            referName = StringUtils.join(valueList,",");

            return referName;
        }catch (Exception e){
            logger.info("获取referCode:"+referCode+";"+"referValue"+referValue+"参照错误", e.fillInStackTrace());
            return "";
        }
    }
    
    @RequestMapping(value = "/refPortalProjectInfoData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PortalProjectInfoVO>> refPortalProjectInfoData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // pageNumber and pageSize are required request parameters; searchText and searchObject
        // pass straight into the query, and the tenant filter is added as in queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject conditionJson = JSONObject.parseObject(condition);
        }
        IPage<PortalProjectInfoEntity> page = service.queryPage(param, false);
        // Unlike queryList, no fuzzy fields are added and no sorting is done, so records keep the
        // order the service returned.
        IPage<PortalProjectInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<PortalProjectInfoVO> mapList = BeanMapper.mapList(page.getRecords(), PortalProjectInfoVO.class);
        pageData.setRecords(mapList);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 发布数据
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/uploadProject", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> uploadProject(@RequestBody PortalProjectInfoVO vo) {
        // Delegates entirely to the service and returns its response unchanged.
        return service.uploadProject(vo);
    }

    /**
     * 批量提交变更接口
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/batchSubmitForChange", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> batchSubmitForChange(@RequestBody BatchSubmitVO vo) {
        // Same input check as batchSubmit; the error text differs only in wording.
        if (vo == null || CollectionUtils.isEmpty(vo.getDetailList()) || StringUtils.isEmpty(vo.getBillTypeCode())) {
            return CommonResponse.error("批量送审失败！参数错误");
        }
        try {
            List<BatchSubmitVO.BatchSubmitDetailVO> detailList = vo.getDetailList();
            for (BatchSubmitVO.BatchSubmitDetailVO detail : detailList) {
                // For each detail the source record is loaded and copied into a change entity. The
                // id is cleared so the save inserts a new row, infoSourceId links the copy back to
                // the source, and the creator code and time are stamped.
                Long id = detail.getId();
                // 保存变更单
                PortalProjectInfoEntity infoEntity = service.selectById(id);
                PortalProjectInfoChangeEntity changeEntity  = BeanMapper.map(infoEntity, PortalProjectInfoChangeEntity.class);
                changeEntity.setId(null);
                changeEntity.setInfoSourceId(id);
                changeEntity.setCreateUserCode(InvocationInfoProxy.getUsercode());
                changeEntity.setCreateTime(new Date());
                PortalProjectInfoChangeVO changeVO = BeanMapper.map(changeEntity, PortalProjectInfoChangeVO.class);
                // Change rows use their own code rule, generated from the change VO. A failure
                // throws a BusinessException, which the outer catch logs and reports as the
                // generic error.
                BillCodeParam billCodeParam = BillCodeParam.build("PROTAL_PROJECT_INFO_CHANGE",
                        InvocationInfoProxy.getTenantid(), changeVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if(!billCode.isSuccess()){
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                changeEntity.setBillCode(billCode.getData());
                // The save must fill in the generated id, because that id is written to the source
                // as changeId and serves as the business key and the URL id below.
                changeService.save(changeEntity);

                // 更新项目信息管理（1变更中）
                infoEntity.setChangeId(changeEntity.getId());
                infoEntity.setChangeStatus(1);
                service.updateById(infoEntity);

                // 处理提交逻辑
                Map<String, Object> submitParam = Maps.newHashMap();
                //提交用户
                submitParam.put("userId", InvocationInfoProxy.getUserid());
                //业务类型
                submitParam.put("billtypeId", vo.getBillTypeCode());
                //businessKey
                submitParam.put("businessKey", changeEntity.getId());
                //审批表单地址
                submitParam.put("formurl", baseHost+"/ejc-contractbase-frontend/#/" + vo.getPath() + "?id=" + changeEntity.getId());
                //标题
                submitParam.put("procInstName", "项目信息管理变更" + detail.getId() + DateFormatUtils.format(new Date(), "yyyy-MM-dd"));
                //提交参数：billOrgId表示单据主体ID
                submitParam.put("billOrgId", detail.getOrgId() );
                //提交参数：发送工作通知
                submitParam.put("messageType", new String[]{"sys"});
                CommonResponse<String> result = iBpmApi.doSubmit(submitParam);
                if(!result.isSuccess()){
                    // Stops at the first rejection; details handled earlier in the loop keep their
                    // change rows, status and submitted processes.
                    return CommonResponse.error(result.getMsg());
                }
            }
            return CommonResponse.success("批量送审成功！");
        } catch (Exception e) {
            if(logger.isErrorEnabled()){
                logger.error("批量送审失败！错误信息：",e);
            }
        }
        return CommonResponse.error("批量送审失败！");
    }

    @RequestMapping(value = "/uploadJTProject", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> uploadJTProject(@RequestBody PortalProjectInfoVO vo) {
        // Delegates entirely to the service and returns its response unchanged.
        return service.uploadJTProject(vo);
    }

    @RequestMapping(value = "/excelDcDrawInfoImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelDcDrawInfoImport(HttpServletRequest request) {
        // Passes the raw servlet request, so reading the uploaded file is left to the service.
        return service.excelDcDrawInfoImport(request);
    }

    @RequestMapping(value = "/pushProjectSet",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse pushProjectSet(Long id) {
        // Starts as an empty VO; it is replaced when a project set already exists for this record.
        ProjectSetVO projectSetVO = new ProjectSetVO();
        // A null id skips the database and gets the same "not found" error as a missing record.
        PortalProjectInfoEntity infoEntity = id == null ? null : service.selectById(id);
        if (infoEntity == null) {
            return CommonResponse.error("项目信息不存在");
        }
        if (infoEntity.getProjectId() == null) {
            return CommonResponse.error("项目名称不能为空");
        }
        // 验证该项目信息管理是否存在项目建立单据
        CommonResponse<ProjectSetVO> projectSetVOCommonResponse = projectSetApi.queryDetailBySourceId(id);

        // A failed lookup is returned to the client as it is, before any field is copied.
        if (!projectSetVOCommonResponse.isSuccess()) {
            return projectSetVOCommonResponse;
        }
        if (projectSetVOCommonResponse.isSuccess() && projectSetVOCommonResponse.getData() != null) {
            projectSetVO = projectSetVOCommonResponse.getData();
        } else {
            // Only a newly built project set gets bill state 1; an existing one keeps the state it
            // was loaded with.
            projectSetVO.setBillState(1);
        }

        projectSetVO.setSourceBillId(id);

        projectSetVO.setName(infoEntity.getName());


        projectSetVO.setShortName(infoEntity.getShortName());

        projectSetVO.setProjectDate(infoEntity.getEstablishmentTime());

        // Build unit and org are both set to the record's projectId, each with the record name as
        // its display text.
        projectSetVO.setBuildUnitId(infoEntity.getProjectId());
        projectSetVO.setBuildUnitName(infoEntity.getName());

        projectSetVO.setOrgId(infoEntity.getProjectId());
        projectSetVO.setOrgName(infoEntity.getName());



        // 施工单位
        projectSetVO.setConstructId(infoEntity.getGpmConstructionUnitId());
        projectSetVO.setConstructName(infoEntity.getGpmConstructionUnit());

        // 项目属性
        projectSetVO.setAttribute("2");

        // 设计单位
        projectSetVO.setDesigner(infoEntity.getGpmDesignUnit());
        // 监理单位
        projectSetVO.setSupervisor(infoEntity.getGpmSupervisionUnit());
        // 税务类型
        projectSetVO.setTaxType("1");
        projectSetVO.setDocCategoryId(infoEntity.getDocCategoryId());
        // 工程类型
        String engineeringTypeName = "";
        // Maps the stored engineering type code to the display name used by the dictionary. Null
        // gives the same name as code 11. Codes outside 1 to 13 give "", which below matches only
        // a dictionary entry whose name is empty. For example, code 5 takes the name from case "5"
        // and then looks for the entry with that exact name.
        if (infoEntity.getEngineeringType() == null) {
            engineeringTypeName = "其他";
        } else {
            switch (infoEntity.getEngineeringType().toString()) {
                case "1":
                    engineeringTypeName = "港口与航道";
                    break;
                case "2":
                    engineeringTypeName = "火电";
                    break;
                case "3":
                    engineeringTypeName = "核电";
                    break;
                case "4":
                    engineeringTypeName = "风电";
                    break;
                case "5":
                    engineeringTypeName = "输变电";
                    break;
                case "6":
                    engineeringTypeName = "太阳能";
                    break;
                case "7":
                    engineeringTypeName = "生物质发电";
                    break;
                case "8":
                    engineeringTypeName = "城市管道";
                    break;
                case "9":
                    engineeringTypeName = "房屋建筑";
                    break;
                case "10":
                    engineeringTypeName = "其它新能源";
                    break;
                case "11":
                    engineeringTypeName = "其他";
                    break;
                case "12":
                    engineeringTypeName = "光伏";
                    break;
                case "13":
                    engineeringTypeName = "光热+光伏";
                    break;
                default:
                    engineeringTypeName = "";
                    break;
            }
        }
        // Every dictionary lookup in this method follows one pattern: fetch all entries for a def
        // code and take the id of the first entry whose name equals the wanted text. If the call
        // fails, returns no data or finds no match, the field stays unset.
        CommonResponse<List<DefdocDetailVO>> engineeringType = defdocApi.getDefDocByDefCode("pro-market-project-engineeringType");
        if (engineeringType.isSuccess() && engineeringType.getData() != null) {
            for (DefdocDetailVO datum : engineeringType.getData()) {
                if (engineeringTypeName.equals(datum.getName())) {
                    projectSetVO.setEngineeringTypeId(datum.getId());
                    break;
                }
            }
        }
        // 项目类型
        projectSetVO.setProjectType(infoEntity.getProjectType());
        // 资金来源
        CommonResponse<List<DefdocDetailVO>> defDocByDefCode = defdocApi.getDefDocByDefCode("pro-market-project-fine-source");
        if (defDocByDefCode.isSuccess() && defDocByDefCode.getData() != null) {
            for (DefdocDetailVO datum : defDocByDefCode.getData()) {
                if ("自筹".equals(datum.getName())) {
                    projectSetVO.setFundsSource(datum.getId());
                    break;
                }
            }
        }
        // 行业类型
        CommonResponse<List<DefdocDetailVO>> defDocByDefCode1 = defdocApi.getDefDocByDefCode("pro_matket_industry_type");
        if (defDocByDefCode1.isSuccess() && defDocByDefCode1.getData() != null) {
            for (DefdocDetailVO datum : defDocByDefCode1.getData()) {
                if ("其他".equals(datum.getName())) {
                    projectSetVO.setIndustryType(datum.getId());
                    break;
                }
            }
        }
        // 所在国家
        CommonResponse<List<DefdocDetailVO>> projectArea = defdocApi.getDefDocByDefCode("sddjsprj_project_area");
        if (projectArea.isSuccess() && projectArea.getData() != null) {
            for (DefdocDetailVO datum : projectArea.getData()) {
                // The country is matched against the desc12 text, not against desc12Id.
                if (infoEntity.getDesc12() != null && infoEntity.getDesc12().equals(datum.getName())) {
                    projectSetVO.setNationalId(datum.getId());
                    break;
                }
            }
        }
        // 建设地址
        projectSetVO.setAddress(infoEntity.getDesc15());
        // 计划开始结束时间
        projectSetVO.setPlanStartDate(infoEntity.getDesc33());

        projectSetVO.setPlanEndDate(infoEntity.getDesc34());
        // 工期天数
        if (infoEntity.getDesc33() != null && infoEntity.getDesc34() != null) {
            // The absolute difference in milliseconds is divided by 86,400,000 and truncated, so
            // the order of the two dates does not matter; dates 36 hours apart give 1 day, and
            // 10.5 days apart give 10.
            long abs = Math.abs(infoEntity.getDesc34().getTime() - infoEntity.getDesc33().getTime());
            long days = abs / (1000 * 60 * 60 * 24);
            projectSetVO.setPlanDateNum((int) days);
        }

        // 项目级别
        CommonResponse<List<DefdocDetailVO>> projectRank = defdocApi.getDefDocByDefCode("promarket_project_rank");
        if (projectRank.isSuccess() && projectRank.getData() != null) {
            for (DefdocDetailVO datum : projectRank.getData()) {
                if (infoEntity.getProjectLevelName() != null && infoEntity.getProjectLevelName().equals(datum.getName())) {
                    projectSetVO.setProjectRank(datum.getId());
                    break;
                }
            }
        }
        // The pool push runs only when the save succeeds and returns data. The push result is only
        // logged, so the client receives the save response even if the push failed.
        CommonResponse<ProjectSetVO> response = projectSetApi.saveOrUpdateProjectSetVO(projectSetVO);
        if (response.isSuccess() && response.getData() != null) {
            // The second argument is a fixed code literal, passed through as it is.
            CommonResponse<String> pushedProjectPoolSet = projectSetApi.pushProjectPoolSet(response.getData(), "BT220215000000008");
            logger.info("pushedProjectPoolSet:{}", JSONObject.toJSONString(pushedProjectPoolSet));
        }
        return response;
    }

    @RequestMapping(value = "/queryListByCondition", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<PortalProjectInfoVO>> queryListByCondition(String projectType, String engineeringType, String country, String projectModel, String orgName) {
        // Null means no organisation filter; the list is filled only when an orgName is given.
        List<Long> orgIds = null;
        if (StringUtils.isNotEmpty(orgName)) {
            // The double-brace initializer creates an anonymous HashMap subclass that holds the
            // single "name" entry.
            CommonResponse<List<OrgVO>> listCommonResponse = iIdmOrgApi.queryOrgListByName(new HashMap<String, String>(1) {
                {
                    put("name", orgName);
                }
            });
            // A failed or empty-data organisation lookup returns a success response with a message
            // and no list. An empty but non-null list goes on to the service as an empty orgIds
            // list.
            if (!listCommonResponse.isSuccess() || listCommonResponse.getData() == null) {
                return CommonResponse.success("未查询到组织");
            }
            orgIds = listCommonResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }

        // The service applies all the remaining filters and returns VOs directly, so no mapping is
        // done here.
        List<PortalProjectInfoVO> portalProjectInfoVOS = service.queryListByCondition(projectType, engineeringType, country, projectModel,
                orgIds);
        return CommonResponse.success(portalProjectInfoVOS);
    }
}
