/*
 * Exposes HTTP endpoints for pre-bid cost calculation bills: save or update, detail, delete, paged
 * list, Excel export and a paged reference lookup. Each write or read goes through the injected
 * cost service, and records are mapped between entity and VO with BeanMapper. The list, export and
 * reference endpoints share one filter recipe: four fuzzy-match fields, the current tenant, and an
 * organization restriction built from the session's authorized org ids or, if none, the current
 * org. Saving a new bill first obtains a code from the bill code service, while renaming an
 * existing one first pushes the new project name to the linked project record.
 */
package com.lorlalio.business.cost.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.cost.bean.PreBidCostCalcEntity;
import com.lorlalio.business.cost.service.IPreBidCostCalcService;
import com.lorlalio.business.cost.vo.PreBidCostCalcVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
@RequestMapping("preBidCostCalc")
public class PreBidCostCalcController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key sent with every code generation request, together with the tenant id and the
     * submitted VO.
     */
    private final static String BILL_CODE = "PreBidCostCalc";

    @Autowired
    private IPreBidCostCalcService service;

    @Autowired
    private IProjectApi projectApi;

    @Autowired
    private SessionManager sessionManager;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PreBidCostCalcVO> saveOrUpdate(@RequestBody PreBidCostCalcVO saveOrUpdateVO) {

        PreBidCostCalcEntity entity = BeanMapper.map(saveOrUpdateVO, PreBidCostCalcEntity.class);
        // A null or zero id marks a new bill, so only new bills receive a generated code and an
        // existing code is never replaced on update.
        if (entity.getId() == null || entity.getId() == 0) {
            // 生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts the save with an exception, so no bill is stored
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }else {
            // The stored record is reloaded only to compare project names; if it is missing, no
            // project update is attempted and the save proceeds.
            PreBidCostCalcEntity old = service.selectById(entity.getId());
            if(old != null && !StringUtils.equals(old.getProjectName(), entity.getProjectName())){
                ProjectRegisterVO pvo = new ProjectRegisterVO();
                pvo.setName(entity.getProjectName());
                pvo.setBidCostId(entity.getId());
                // Projects are matched by this bill's id, so the renamed project is the one
                // registered from this cost bill.
                CommonResponse<String> re = projectApi.updateProjectByBidCost(pvo);
                if(!re.isSuccess()){
                    logger.info("更新项目名称失败,错误信息：{}", re.getMsg());
                    // Throwing here stops the method before the save, so the bill keeps its old
                    // name whenever the project rename fails.
                    throw new BusinessException("更新项目名称失败");
                }
            }

        }

        service.saveOrUpdate(entity, false);
        // Mapped from the entity after the save, so the response carries the bill code set above
        // for new bills.
        PreBidCostCalcVO vo = BeanMapper.map(entity, PreBidCostCalcVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @title 查询详情页面
     * @desc 通过id查询详情页面
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PreBidCostCalcVO> queryDetail(Long id) {
        PreBidCostCalcEntity entity = service.selectById(id);
        PreBidCostCalcVO vo = BeanMapper.map(entity, PreBidCostCalcVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PreBidCostCalcVO> vos) {
        // Only the id of each submitted VO is used; other fields in the request body are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PreBidCostCalcVO>> queryList(@RequestBody QueryParam param) {
        // Names are appended to the caller's own fuzzy field list, so fields already sent by the
        // client are kept alongside these four.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("pubUnitName");
        fuzzyFields.add("contractUnitName"); //签约单位
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 获取当前组织
        UserContext userContextCache = sessionManager.getUserContext();
        // The authorized org ids are expected as a comma-separated list of numbers, e.g. "12,34"
        // becomes [12, 34]; a non-numeric or empty entry makes parseLong throw.
        String authOrgIds = userContextCache.getAuthOrgIds();
        //查询当前组织的组织信息
        List<OrgVO> orgVOList =null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else{
            // With no authorized orgs in the session, the children of the current invocation's org
            // are used instead.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });
        // When no child orgs come back, no org condition is added and the query is limited only by
        // tenant and the other filters.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("establishmentOrgId",new Parameter("in",commonOrgIds));
        }
        IPage<PreBidCostCalcEntity> page = service.queryPage(param, false);
        // The entity page's current index, size and total are copied into a new page whose records
        // are the mapped VOs.
        IPage<PreBidCostCalcVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PreBidCostCalcVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws only when success is required and the response reports failure; the given message is
     * used unless blank, which falls back to a generic RPC failure text. Otherwise the data is
     * returned as is, even from a failed response when isMustSuc is false.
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
        // Builds the same fuzzy, org and tenant filters as the paged list, but reads every match
        // through the service's list query.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("pubUnitName");
        fuzzyFields.add("contractUnitName"); //签约单位
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index and size are set before the list query so the export is not cut to the
        // client's page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 获取当前组织
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        //查询当前组织的组织信息
        List<OrgVO> orgVOList =null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("establishmentOrgId",new Parameter("in",commonOrgIds));
        }
        List<PreBidCostCalcEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // The records list is handed to the exporter under the key "records" with the named
        // workbook file, and the result is written to the servlet response.
        ExcelExport.getInstance().export("PreBidCostCalc-export.xlsx", beans, response);
    }

    /**
     * Paged lookup used when another document picks a cost bill; it takes plain request parameters
     * instead of a QueryParam body.
     */
    @RequestMapping(value = "/refPreBidCostCalcData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PreBidCostCalcVO>> refPreBidCostCalcData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {

        QueryParam param = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("pubUnitName");
        fuzzyFields.add("contractUnitName"); //签约单位
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only bills whose state is 1 or 3 are offered for selection.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        // 获取当前组织
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        //查询当前组织的组织信息
        List<OrgVO> orgVOList =null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("establishmentOrgId",new Parameter("in",commonOrgIds));
        }

        //排除已经使用到的其他测算数据
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            // Any non-null value switches this on, even false; it removes bills whose id already
            // appears as prebid_id in a contract cost row with dr = 0.
            if(_con.get("excludePrjcontractCosts") != null){
                param.getParams().put("excludePrjcontractCosts",new Parameter("sql"," (id not in (select t.prebid_id from ejc_zypms_prjcontract_costs t where t.dr = 0 and t.prebid_id is not null))"));
            }
            // 只接受数字形式的id，避免拼接进sql
            if(_con.get("includePrebidId") != null && String.valueOf(_con.get("includePrebidId")).matches("-?\\d+")){
                // The check above limits what goes into this raw SQL condition to digits.
                param.getParams().put("includePrebidId",new Parameter("sql"," 1=1  or (dr = 0 and id = "+_con.get("includePrebidId")+")"));
            }
        }

        // Queried with the same paging conversion as the list endpoint, so the reference result
        // has the same page shape.
        IPage<PreBidCostCalcEntity> page = service.queryPage(param, false);
        IPage<PreBidCostCalcVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PreBidCostCalcVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
