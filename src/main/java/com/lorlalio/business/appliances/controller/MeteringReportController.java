/*
 * Spring MVC endpoints under "meteringReport" save, read, delete, list, export and look up
 * metering reports, using a persistence service for reports and a second one for metering records.
 * Saving assigns a generated bill code and creator name to new reports and an updater name to
 * existing ones. The list and lookup queries are limited to the current tenant and to the orgs
 * returned by the org API, either the children of the user's authorized orgs or of the current
 * invocation org. getRespData turns a failed remote response into a BusinessException. The list
 * endpoint also gives each report on the page child entries built from its metering records.
 */
package com.lorlalio.business.appliances.controller;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.appliances.bean.MeteringRecordsEntity;
import com.lorlalio.business.appliances.bean.MeteringReportEntity;
import com.lorlalio.business.appliances.service.IMeteringRecordsService;
import com.lorlalio.business.appliances.service.IMeteringReportService;
import com.lorlalio.business.appliances.vo.MeteringRecordsVO;
import com.lorlalio.business.appliances.vo.MeteringReportVO;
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
import java.util.Collection;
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
@RequestMapping("meteringReport")
public class MeteringReportController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key passed to the bill code service when a new report is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private IMeteringReportService service;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IMeteringRecordsService recordsService;
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MeteringReportVO> saveOrUpdate(@RequestBody MeteringReportVO saveOrUpdateVO) {
        // A mapped id of null or 0 marks a new report; any other id is treated as an update of an
        // existing one.
        MeteringReportEntity entity = BeanMapper.map(saveOrUpdateVO, MeteringReportEntity.class);
        UserContext userContextCache = sessionManager.getUserContext();
        if(entity.getId() == null || entity.getId()==0){
            entity.setCreateUserName(userContextCache.getUserName());
            // The code is requested from the remote bill code API before saving, so a failed call
            // throws and nothing is written.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
        }else {
            // On the update path only the updater name is set, and no new bill code is generated.
            entity.setUpdateUserName(userContextCache.getUserName());
        }
        service.saveOrUpdate(entity, false);
        // Mapped back from the entity so the response carries the bill code assigned above.
        MeteringReportVO vo = BeanMapper.map(entity, MeteringReportVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查看详情
     * @param id 单据主键
     * @return  查询结果
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MeteringReportVO> queryDetail(Long id){
        MeteringReportEntity entity = service.selectById(id);
        MeteringReportVO vo = BeanMapper.map(entity, MeteringReportVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MeteringReportVO> vos) {
        if (ListUtil.isNotEmpty(vos)){
            for(MeteringReportVO vo : vos ){

            }
        }
        // Only the id of each VO is used, and all ids are removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
    

    /**
     * 查询列表
     * @param param 分页参数
     * @return 列表数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MeteringReportVO>> queryList(@RequestBody QueryParam param) {

        // Appends to the client's fuzzy field list, so projectName and meteringName are matched
        // fuzzily along with any fields the client named; the list must be non-null and mutable.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("meteringName");
        // put replaces any tenantId the client sent, so results always stay in the caller's
        // tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string, for example "3,7" becomes [3, 7] and the
        // children of both orgs are fetched; a non-numeric entry makes Long.parseLong throw.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(","))
                    .map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // With no authorized orgs, the scope falls back to the children of the current
            // invocation org.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Every returned org id goes into one "in" filter that replaces any orgId the client
        // supplied.
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<MeteringReportEntity> page = service.queryPage(param, false);
        // A new page copies the paging numbers (current, size, total); its records are set only
        // when the query returned rows.
        IPage<MeteringReportVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        final List<MeteringReportVO> reportVOS = BeanMapper.mapList(page.getRecords(), MeteringReportVO.class);
        // One query fetches the records of all reports on the page, leaving out those whose
        // changeType equals the excluded value, so there is no query per report.
        final List<Long> ids = reportVOS.stream().map(BaseVO::getId).collect(Collectors.toList());
        if(ListUtil.isNotEmpty(ids)){
            final Collection<MeteringRecordsEntity> recordsEntities = recordsService.list(Wrappers.<MeteringRecordsEntity>lambdaQuery().in(MeteringRecordsEntity::getMeteringId, ids).
                    ne(MeteringRecordsEntity::getChangeType, "登记"));
            final List<MeteringRecordsVO> allRecordsVOS = BeanMapper.mapList(recordsEntities, MeteringRecordsVO.class);
            // Each report is matched against every fetched record by comparing its id with the
            // record's meteringId.
            for(MeteringReportVO reportVO : reportVOS){
                List<MeteringReportVO> newRecordsVOS = new ArrayList<>();
                for(MeteringRecordsVO recordsVO : allRecordsVOS){
                    if (reportVO.getId().equals(recordsVO.getMeteringId())){
                        // The child entry reuses MeteringReportVO fields: meteringName carries the
                        // record's changeType and meteringCode its creation time formatted as
                        // yyyy-MM-dd, while id, billCode and source fields come from the record.
                        MeteringReportVO meteringReportVO = new MeteringReportVO();
                        meteringReportVO.setId(recordsVO.getId());
                        meteringReportVO.setBillCode(recordsVO.getBillCode());
                        meteringReportVO.setMeteringName(recordsVO.getChangeType());
                        final Date createTime = recordsVO.getCreateTime();
                        final String format = DateUtil.format(createTime, "yyyy-MM-dd");
                        meteringReportVO.setMeteringCode(format);
                        meteringReportVO.setSourceId(recordsVO.getSourceId());
                        meteringReportVO.setSourceType(recordsVO.getSourceType());
                        newRecordsVOS.add(meteringReportVO);
                    }
                }
                // A report with no matching records keeps children unset rather than getting an
                // empty list.
                if (ListUtil.isNotEmpty(newRecordsVOS)){
                    reportVO.setChildren(newRecordsVOS);
                }
            }
            pageData.setRecords(reportVOS);
        }
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * When isMustSuc is true and the response is unsuccessful, throws with errMsg, or with a
     * default message if errMsg is blank; otherwise returns the raw data, which callers cast to
     * the type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields= param.getFuzzyFields();
        // Paging from the client is overwritten with index 1 and size -1 before the full list
        // query runs.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Here the org filter comes only from the current invocation org's children, and the
        // response data is read directly rather than through getRespData.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<MeteringReportEntity> list = service.queryList(param);
        Map<String,Object> beans=new HashMap<>();
        // The list goes under the key "records" in the map handed to the Metering-export.xlsx
        // template, which writes the workbook to the servlet response.
        beans.put("records",list);

        ExcelExport.getInstance().export("Metering-export.xlsx",beans,response);

    }

    /**
     * 查询参照数据
     * @param condition 条件
     * @return 列表数据
     */
    @RequestMapping(value = "/refMeteringData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MeteringReportVO>> refMeteringData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The lookup builds its own QueryParam from the request parameters instead of taking a
        // request body.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Org scoping works the same way as in queryList: the children of the authorized orgs when
        // there are any, otherwise the children of the current org.
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(","))
                    .map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<MeteringReportEntity> page = service.queryPage(param, false);
        IPage<MeteringReportVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // Unlike queryList, the records are mapped straight across with no child entries attached.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MeteringReportVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
