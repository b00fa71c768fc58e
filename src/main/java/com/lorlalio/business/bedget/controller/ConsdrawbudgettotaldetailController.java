/*
 * Serves HTTP endpoints under "consdrawbudgettotaldetail" that save, read, delete, page, export
 * and reference-query ConsdrawbudgettotaldetailEntity records through
 * IConsdrawbudgettotaldetailService. Request VOs and QueryParam objects are mapped to entities or
 * service queries, and the entities that come back are mapped to VOs inside CommonResponse. Each
 * query path except the single-record read filters on the tenant from InvocationInfoProxy. On
 * first save, one generated code fills both the entity's code and billCode fields.
 */
package com.lorlalio.business.bedget.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.ConsdrawbudgettotaldetailEntity;
import com.lorlalio.business.bedget.service.IConsdrawbudgettotaldetailService;
import com.lorlalio.business.bedget.vo.ConsdrawbudgettotaldetailVO;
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
@RequestMapping("consdrawbudgettotaldetail")
public class ConsdrawbudgettotaldetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code handed to the bill-code service for records saved without an id.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


    
    @Autowired
    private IConsdrawbudgettotaldetailService service;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ConsdrawbudgettotaldetailVO> saveOrUpdate(@RequestBody ConsdrawbudgettotaldetailVO saveorUpdateVO) {
        ConsdrawbudgettotaldetailEntity entity = BeanMapper.map(saveorUpdateVO, ConsdrawbudgettotaldetailEntity.class);
        // Null or 0 in the id means the record is new; only new records request a code, so an
        // update never changes code or billCode here.
        if (entity.getId() == null || entity.getId() == 0) {
            // Requests a code for the invocation tenant under BILL_CODE; the code comes back as
            // the response data.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid());
            // If the service reports failure, BusinessException aborts before any save, so an
            // insert never happens without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }else {
                // The same generated string goes into both code and billCode, so for a new record
                // the two always match.
                entity.setCode(billCode.getData());
                entity.setBillCode(billCode.getData());
            }
        }
        // The VO is mapped from the entity after saving, so anything the service sets on the
        // entity during the save is returned to the caller.
        this.service.saveOrUpdate(entity, false);
        ConsdrawbudgettotaldetailVO vo = BeanMapper.map(entity, ConsdrawbudgettotaldetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ConsdrawbudgettotaldetailVO> queryDetail(Long id) {
        // The id is read from the query string; the entity the service finds is mapped into a VO
        // for the response.
        ConsdrawbudgettotaldetailEntity entity = this.service.selectById(id);
        ConsdrawbudgettotaldetailVO vo = BeanMapper.map(entity, ConsdrawbudgettotaldetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ConsdrawbudgettotaldetailVO> vos) {
        // Only the ids are taken from the posted VOs, in request order and with any repeats, and
        // then passed to the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ConsdrawbudgettotaldetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Adds a "tenantId" equality filter with the context tenant, so the client cannot choose
        // which tenant's rows come back.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ConsdrawbudgettotaldetailEntity> page = this.service.queryPage(param, false);
        // Rewraps the entity page as a VO page with the same current, size and total; for example,
        // page 1 of size 50 with 12 rows gives a VO page 1/50/12 holding all 12 mapped records.
        IPage<ConsdrawbudgettotaldetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ConsdrawbudgettotaldetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param,HttpServletResponse response) {
        param.getFuzzyFields();
        // The export's tenant filter is keyed "tenant_id" and uses the context tenant.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Client paging is overridden: page 1 and size -1, which MyBatis-Plus reads as no row
        // limit, so the full filtered result is requested.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<ConsdrawbudgettotaldetailEntity> list = this.service.queryList(param);
        Map<String,Object> beans = new HashMap();
        // The template reads its rows from "records"; the workbook is streamed into the servlet
        // response instead of being returned.
        beans.put("records", list);
        ExcelExport.getInstance().export("Consdrawbudgettotaldetail-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refConsdrawbudgettotaldetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ConsdrawbudgettotaldetailVO>> refConsdrawbudgettotaldetailData(@RequestParam Integer pageNumber,
                                                                                          @RequestParam Integer pageSize,String condition,String searchObject,String searchText){
        QueryParam param = new QueryParam();
        // pageNumber and pageSize are required request parameters, so Spring rejects a call
        // missing either; searchText and searchObject are optional and may be null.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // An empty or null condition is skipped; otherwise it is parsed as a JSON object, and text
        // fastjson cannot parse throws and fails the call.
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        IPage<ConsdrawbudgettotaldetailEntity> page = this.service.queryPage(param, false);
        IPage<ConsdrawbudgettotaldetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ConsdrawbudgettotaldetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
