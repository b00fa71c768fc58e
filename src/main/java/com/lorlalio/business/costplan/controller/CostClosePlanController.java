/*
 * HTTP endpoints under "costClosePlan" for cost close plan bills and the completion state of their
 * detail rows. Each endpoint maps request VOs to entities with BeanMapper, hands persistence to
 * ICostClosePlanService or ICostClosePlanDetailService, and maps the entities back into VOs inside
 * a CommonResponse. List, reference and export queries are scoped by adding the current tenant id
 * from InvocationInfoProxy as an "eq" filter. New bills get a bill code from the remote bill code
 * API before they are saved.
 */
package com.lorlalio.business.costplan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.costinspection.utils.DateUtil;
import com.lorlalio.business.costplan.bean.CostClosePlanDetailEntity;
import com.lorlalio.business.costplan.bean.CostClosePlanEntity;
import com.lorlalio.business.costplan.mapper.CostClosePlanMapper;
import com.lorlalio.business.costplan.service.ICostClosePlanDetailService;
import com.lorlalio.business.costplan.service.ICostClosePlanService;
import com.lorlalio.business.costplan.vo.CostClosePlanDetailVO;
import com.lorlalio.business.costplan.vo.CostClosePlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("costClosePlan")
public class CostClosePlanController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ICostClosePlanService service;
    @Autowired
    private ICostClosePlanDetailService detailService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Used directly, rather than through the service, for the custom aggregate query behind
     * getListByDate.
     */
    @Autowired
    private CostClosePlanMapper mapper;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CostClosePlanVO> saveOrUpdate(@RequestBody CostClosePlanVO saveOrUpdateVO) {

        // 数据转换
        CostClosePlanEntity entity = BeanMapper.map(saveOrUpdateVO, CostClosePlanEntity.class);

        // A null id or an id of 0 marks the bill as new. Only new bills get a generated bill code,
        // so an update keeps the code it already has.
        if (entity.getId() == null || entity.getId() == 0L) {
            // 单据编码
            BillCodeParam billCodeParam = BillCodeParam.build("Invoice_Open_Apply_Code", InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // If code generation fails, a BusinessException is thrown before anything is saved, so
            // no uncoded bill is written.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The VO is built from the entity after the save, so it reflects whatever the save wrote
        // back into the entity, not just the submitted fields.
        CostClosePlanVO vo = BeanMapper.map(entity, CostClosePlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CostClosePlanVO> queryDetail(Long id) {
        CostClosePlanEntity entity = service.selectById(id);
        CostClosePlanVO vo = BeanMapper.map(entity, CostClosePlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CostClosePlanVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (CostClosePlanVO vo : vos) {
            }
        }
        // All ids are collected from the VOs through BaseVO::getId and removed in a single batch
        // call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CostClosePlanVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // put replaces any "tenantId" filter the client sent, so a caller cannot page through
        // another tenant's plans.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<CostClosePlanEntity> page = service.queryPage(param, false);
        // A new VO page is built from the entity page's current, size and total, and its records
        // are mapped one by one. The paging metadata therefore matches the query while the element
        // type changes.
        IPage<CostClosePlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CostClosePlanVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. When isMustSuc is true and the call failed, it throws with
     * errMsg, or with a default message if errMsg is blank. With isMustSuc false, a failed
     * response still returns its data.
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
        // This filter key is "tenant_id", whereas the other queries in this controller use
        // "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page 1 with a size of -1 is passed so the export is built from a single query over the
        // filtered rows rather than one screen of them.
        param.setPageSize(-1);
        // 只导出本组织及下级组织的数据
        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<CostClosePlanEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The list goes under the key "records" for the export template named in the next call to
        // read.
        beans.put("records", list);
        
        ExcelExport.getInstance().export("CostClosePlan-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refCostClosePlanData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CostClosePlanVO>> refCostClosePlanData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        // pageNumber from the reference picker becomes the QueryParam's pageIndex. Search text and
        // object are passed through unchanged.
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);

        }
        IPage<CostClosePlanEntity> page = service.queryPage(param, false);
        IPage<CostClosePlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CostClosePlanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/getListByDate", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<CostClosePlanDetailVO>> getListByDate(Date checkDate) {
        // Returns detail-shaped rows straight from the mapper's getCollectData query for the given
        // check date, with no tenant filter or VO mapping added in this method.
        List<CostClosePlanDetailVO> collectData = mapper.getCollectData(checkDate);
        return CommonResponse.success("查询详情数据成功！", collectData);
    }

    /**
     * 按项目修改清欠计划明细的完成状态、完成日期和关联的清欠单据
     */
    @GetMapping(value = "/api/updateFinishStateCostClose")
    @ResponseBody
    CommonResponse<String> updateFinishStateCostClose(@RequestParam("projectId") Long projectId,
                                                      @RequestParam("coseCloseId") Long coseCloseId,
                                                      @RequestParam("isFinish") Integer isFinish) {
        LambdaUpdateWrapper<CostClosePlanDetailEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(CostClosePlanDetailEntity::getIsFinish, isFinish);
        // When isFinish is 1, the finish date is stamped with the current time and the cost close
        // bill id is recorded. Any other value, for example 0, clears both back to null, so the
        // row looks unfinished again.
        if(isFinish == 1){
            updateWrapper.set(CostClosePlanDetailEntity::getFinishDate, new Date());
            updateWrapper.set(CostClosePlanDetailEntity::getCostCloseId, coseCloseId);
        }else{
            updateWrapper.set(CostClosePlanDetailEntity::getFinishDate, null);
            updateWrapper.set(CostClosePlanDetailEntity::getCostCloseId, null);
        }
        // The only condition is the project id, so every detail row for that project is updated,
        // whichever plan it belongs to.
        updateWrapper.eq(CostClosePlanDetailEntity::getProjectId, projectId);
        detailService.update(updateWrapper);
        return CommonResponse.success("查询详情数据成功！");
    }

    @RequestMapping(value = "/queryDetailByMonth", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CostClosePlanVO> queryDetailByMonth() {
        Long id = null;
        // 本月1号的日期字符串
        String yearMonth = DateUtil.getYear() +"-"+DateUtil.getMonth()+"-1";
        QueryParam param = new QueryParam();
        param.getParams().put("checkDate", new Parameter("ge", yearMonth));
        // Only plans in bill states 1 or 3 with a check date on or after the start of this month
        // are candidates.
        param.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
        List<CostClosePlanEntity> costClosePlanEntities = service.queryList(param);
        if (CollectionUtils.isNotEmpty(costClosePlanEntities)) {
            // The first element of the list, in whatever order queryList returns, supplies the id.
            // If nothing matches, id stays null and that null is what reaches selectById.
            id = costClosePlanEntities.get(0).getId();
        }
        CostClosePlanEntity costClosePlanEntity = service.selectById(id);
        CostClosePlanVO vo = BeanMapper.map(costClosePlanEntity, CostClosePlanVO.class);


        return CommonResponse.success("查询详情数据成功！", vo);
    }

}
