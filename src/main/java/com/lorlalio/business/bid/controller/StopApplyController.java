/*
 * Serves HTTP endpoints under stopApply for bid stop-application bills, converting between
 * StopApplyVO and StopApplyEntity with BeanMapper around calls to IStopApplyService. Saving a new
 * bill first obtains a bill code from the bill-code service under the BID_STOP_APPLY rule, and the
 * request fails if that call fails. The list and export endpoints share the same filter setup:
 * fixed fuzzy-match fields, a tenant filter from the invocation context, an organization filter
 * widened to the children of the chosen organization, and newest-first ordering. The detail
 * endpoint adds the records that IRecordService returns for the bill's engineering code. The
 * approval endpoint hands the id to a common business service.
 */
package com.lorlalio.business.bid.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bid.bean.StopApplyEntity;
import com.lorlalio.business.bid.service.IRecordService;
import com.lorlalio.business.bid.service.IStopApplyService;
import com.lorlalio.business.bid.vo.StopApplyVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
@RequestMapping("stopApply")
@Api(value = "投标停止申请", tags = "投标停止申请")
public class StopApplyController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill-code service; changing it selects a different numbering rule for
     * new bills.
     */
    private static final String BILL_CODE = "BID_STOP_APPLY";

    @Autowired
    private IStopApplyService service;

    @Autowired
    private IRecordService recordService;

    /**
     * Common business service, used only by stopApproval to run its after-approval step.
     */
    @Autowired
    private ICommonBusinessService stopApply;

    /**
     * 新增或者编辑
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StopApplyVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true)
                                                  @RequestBody StopApplyVO saveorUpdateVO) {
        StopApplyEntity entity = BeanMapper.map(saveorUpdateVO, StopApplyEntity.class);
        // A null or 0 id marks a new bill, and only new bills get a generated code; edits keep
        // whatever billCode arrived in the VO.
        if (entity.getId() == null || entity.getId() == 0) {
            // The tenant comes from the invocation context rather than the request body, and the
            // VO itself is passed along with the rule key.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // On failure the exception ends the request before the save, so no new bill is stored
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setBillCode(billCode.getData());
            }
        }
        service.saveOrUpdate(entity, false);
        // Mapping back from the saved entity rather than from the input lets the response carry
        // the generated bill code and any values the save wrote onto the entity.
        StopApplyVO vo = BeanMapper.map(entity, StopApplyVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询停止申请详情
     *
     * @param id
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StopApplyVO> queryDetail(@RequestParam Long id) {
        StopApplyEntity entity = service.selectById(id);
        StopApplyVO vo = BeanMapper.map(entity, StopApplyVO.class);
        // Records are loaded by the bill's engineering code, not by its id, so bills that share an
        // engineering code show the same records.
        vo.setRecords(recordService.getRecord(vo.getEngineeringCode()));
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除停止申请
     *
     * @param vos 删除对象集合
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StopApplyVO> vos) {
        // Only the id of each VO is used; every other field in the request body is ignored.
        service.removeByIds(vos.stream().map(StopApplyVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询停止申请列表
     *
     * @param param 查询vo
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StopApplyVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // These three names are appended to the client's own fuzzy-field list, so they are
        // fuzzy-matched whether or not the client listed them.
        fuzzyFields.add("billCode");
        fuzzyFields.add("engineeringName");
        fuzzyFields.add("employeeName");
        // Any tenantId the client sent is replaced by an equality filter on the caller's tenant
        // from the invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Parameter orgIdValue = param.getParams().get("orgId");
        // The organization comes from the client's orgId parameter when it has a value, otherwise
        // from the invocation context; a value of "12" or 12 both go through String.valueOf and
        // become the Long 12.
        Long orgId = (orgIdValue == null || orgIdValue.getValue() == null) ? InvocationInfoProxy.getOrgId() : Long.valueOf(String.valueOf(orgIdValue.getValue()));
        // The single organization is replaced by an in-filter over the ids returned by
        // findChildrenByParentId, so choosing one organization also covers the organizations under
        // it.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getOrderMap().put("createTime", "desc");
        IPage<StopApplyEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total from the entity page, because the records must
        // be converted to VOs before they are returned.
        IPage<StopApplyVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StopApplyVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出停止申请单据。
     *
     * @param param
     * @param response
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("engineeringName");
        fuzzyFields.add("employeeName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page 1 with size -1 requests every matching row rather than one page, which is the
        // MyBatis-Plus convention for no limit, so the export is not cut at the client's page
        // size.
        param.setPageSize(-1);
        Parameter orgIdValue = param.getParams().get("orgId");
        Long orgId = (orgIdValue == null || orgIdValue.getValue() == null) ? InvocationInfoProxy.getOrgId() : Long.valueOf(String.valueOf(orgIdValue.getValue()));
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getOrderMap().put("createTime", "desc");
        List<StopApplyEntity> list = service.queryList(param);
        List<StopApplyVO> voList = new ArrayList<>();
        // With no rows, voList stays an empty list, so the template still receives a records key.
        if (CollectionUtils.isNotEmpty(list)) {
            voList = BeanMapper.mapList(list, StopApplyVO.class);
            // Fills billStateName from the BillStateEnum entry that matches each VO's numeric
            // billState.
            voList.forEach(vo -> vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription()));
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", voList);
        // The records key must match the name the StopApply-export.xlsx template reads; renaming
        // it would leave the template without data.
        ExcelExport.getInstance().export("StopApply-export.xlsx", beans, response);
    }

    /**
     * 查询停止申请参照数据。
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refStopApplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StopApplyVO>> refStopApplyData(@RequestParam Integer pageNumber,
                                                               @RequestParam Integer pageSize,
                                                               String condition,
                                                               String searchObject,
                                                               String searchText) {
        // Builds its own QueryParam from the request parameters and applies only the tenant
        // filter, with no organization widening and no fixed ordering, unlike queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<StopApplyEntity> page = service.queryPage(param, false);
        IPage<StopApplyVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StopApplyVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Exposed as a GET that takes the bill id; it passes that id to afterApprovalProcessor with
     * null for the other two arguments.
     */
    @RequestMapping(value = "/stopApproval", method = RequestMethod.GET)
    @ResponseBody
    public void stopApproval(@RequestParam Long id) {
        // 停止审批通过
        stopApply.afterApprovalProcessor(id, null, null);
    }
}
