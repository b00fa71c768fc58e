/*
 * Serves quota analysis records over Spring MVC under the "recordQuotaanalysis" path: save,
 * detail, delete, paged list, Excel export and a paged reference lookup. Request VOs or QueryParam
 * objects are mapped to RecordQuotaanalysisEntity with BeanMapper and passed to
 * IRecordQuotaanalysisService. Results are mapped back to VOs and wrapped in CommonResponse. Each
 * query path adds the caller's tenant id from InvocationInfoProxy as an "eq" filter before
 * querying. New records receive a bill code from IBillCodeApi before they are saved.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.RecordQuotaanalysisEntity;
import com.lorlalio.business.bedget.service.IRecordQuotaanalysisService;
import com.lorlalio.business.record.vo.RecordQuotaanalysisVO;
import com.lorlalio.business.record.vo.RecordQuotaanalysisdetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("recordQuotaanalysis")
public class RecordQuotaanalysisController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code that is sent with the current tenant id to the bill code service to generate codes
     * for new records.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRecordQuotaanalysisService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RecordQuotaanalysisVO> saveOrUpdate(@RequestBody RecordQuotaanalysisVO saveorUpdateVO) {
        RecordQuotaanalysisEntity entity = BeanMapper.map(saveorUpdateVO, RecordQuotaanalysisEntity.class);
        // A null or zero id marks a new record, and only new records get a generated code; an
        // update keeps whatever bill code the VO carried.
        if (entity.getId() == null || entity.getId() == 0) {
            //新增时生成编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If code generation fails, the request stops here with a BusinessException, so a new
            // record is never saved without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The entity is mapped back after saving, so the response reflects its state after
        // saveOrUpdate, including a newly generated bill code.
        RecordQuotaanalysisVO vo = BeanMapper.map(entity, RecordQuotaanalysisVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RecordQuotaanalysisVO> queryDetail(Long id) {
        RecordQuotaanalysisEntity entity = service.selectById(id);
        RecordQuotaanalysisVO vo = BeanMapper.map(entity, RecordQuotaanalysisVO.class);
        // Detail rows are ordered by their sort value read as an integer, so "2" comes before
        // "10", unlike plain string order; a null or non-numeric sort value makes parseInt throw.
        List<RecordQuotaanalysisdetailVO> voList = vo.getRecordQuotaanalysisdetailEntities();
        if(voList!=null&&voList.size()>0){
            Collections.sort(voList, new Comparator<RecordQuotaanalysisdetailVO>(){
                @Override
                public int compare(RecordQuotaanalysisdetailVO o1, RecordQuotaanalysisdetailVO o2){
                    return Integer.parseInt(o1.getSort()) -Integer.parseInt(o2.getSort());
                }
            });
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordQuotaanalysisVO> vos) {
        // Only the id of each posted VO is used; the other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RecordQuotaanalysisVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyfields = param.getFuzzyFields();
        // Map.put replaces any "tenantId" entry the client sent, so the tenant filter always comes
        // from the invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<RecordQuotaanalysisEntity> page = service.queryPage(param, false);
        // The page is rebuilt from the entity page's current index, size and total, so paging
        // metadata survives while the records are converted to VOs.
        IPage<RecordQuotaanalysisVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordQuotaanalysisVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyfields = param.getFuzzyFields();
        // This filter uses the key "tenant_id", while the list and reference queries use
        // "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is reset to page 1 with size -1 before queryList, so any paging values the client
        // sent are not used for the export.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<RecordQuotaanalysisEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The entity list is placed under the "records" key, which is the map handed to
        // ExcelExport along with the xlsx name.
        beans.put("records", list);
        ExcelExport.getInstance().export("RecordQuotaanalysis-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refRecordQuotaanalysisData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecordQuotaanalysisVO>> refRecordQuotaanalysisData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // pageNumber and pageSize are required request parameters, so Spring rejects a call
        // missing either before this method runs.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        JSONObject conditionObj = null;
        // The condition is parsed only when it is non-empty; malformed JSON makes fastjson throw.
        if (StringUtils.isNotEmpty(condition)) {
            conditionObj = JSONObject.parseObject(condition);
        }
        // Only paging, the search fields and the tenant filter reach the query; the parsed
        // condition is not added to the parameters.
        IPage<RecordQuotaanalysisEntity> page = service.queryPage(param, false);
        IPage<RecordQuotaanalysisVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordQuotaanalysisVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
