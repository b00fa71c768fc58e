/*
 * Serves HTTP endpoints for temporary equipment use records under the temporaryUseRecord path,
 * converting between TemporaryUseRecordVO objects and TemporaryUseRecordEntity rows with
 * BeanMapper and handing storage and queries to ITemporaryUseRecordService. Each query endpoint
 * writes the caller's tenant id, read from InvocationInfoProxy, into the QueryParam filters before
 * calling the service; the two list endpoints differ only in the supplier sign status they filter
 * on. New records get a bill code from IBillCodeApi before they are saved, and shared-link detail
 * reads load the record first and then check the link with BillShareLInkCheckHelper. The receive,
 * withdraw and sign endpoints pass their input straight to the service.
 */
package com.lorlalio.business.supbusiness.proequipment.use.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.use.bean.TemporaryUseRecordEntity;
import com.lorlalio.business.supbusiness.proequipment.use.service.ITemporaryUseRecordService;
import com.lorlalio.business.supbusiness.proequipment.use.vo.TemporaryUseRecordVO;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 临时租赁使用记录
 */
@Controller
@RequestMapping("temporaryUseRecord")
@Api(value = "设备租赁-临时租赁使用记录", tags = "设备租赁-临时租赁使用记录")
public class TemporaryUseRecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Used only by the export, to find the organisations whose records go into the file.
     */
    @Autowired
    private IOrgApi iOrgApi;
    /**构造码**/
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private ITemporaryUseRecordService service;
    @Autowired
    private SessionManager sessionManager;
    /**
     * Validates the timeout, flag and secret of a shared link in detailBySourceId against the
     * record's supplier.
     */
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;
    /**
     * @Description 新增或者修改
     */
    @ApiOperation("新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TemporaryUseRecordVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody TemporaryUseRecordVO saveOrUpdateVO){
        TemporaryUseRecordEntity entity = BeanMapper.map(saveOrUpdateVO, TemporaryUseRecordEntity.class);
        // A missing id or an id of 0 both count as a new record, so only new records get a bill
        // code; an update keeps the code it already has.
        if(entity.getId() == null || entity.getId() == 0){
            //生成构造码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws before anything is saved, so no record is ever stored
            // without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }else{
                entity.setBillCode(billCode.getData());
            }
        }
        service.saveOrUpdate(entity, false);
        // Mapping back from the entity after the save means the response carries the generated
        // bill code and whatever else the save set on the entity.
        TemporaryUseRecordVO vo = BeanMapper.map(entity, TemporaryUseRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @Description 查询详情
     */
    @ApiOperation("查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TemporaryUseRecordVO> queryDetail(@RequestParam Long id){
        // The result is mapped and returned as is, so an id with no row gives a successful
        // response whose data is whatever BeanMapper returns for it.
        TemporaryUseRecordEntity entity = service.selectById(id);
        TemporaryUseRecordVO vo = BeanMapper.map(entity, TemporaryUseRecordVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * @Description 删除单据
     * @param vos
     * @return CommonResponse<String>
     */
    @ApiOperation(value="批量删除单据")
    @RequestMapping(value= "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TemporaryUseRecordVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for(TemporaryUseRecordVO vo : vos){
            }
        }
        // The ids of all submitted VOs go to the service in one call, rather than one delete per
        // record.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @Description 查询列表
     * @param param
     * @return CommonResponse<IPage<TemporaryUseRecordVO>>
     */
    @ApiOperation(value="查询列表")
    @RequestMapping(value= "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TemporaryUseRecordVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Putting the tenant filter into the map replaces any tenantId the client sent, so results
        // stay within the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Limits this list to records not yet signed by the supplier; querySignedList is the same
        // query with the signed status.
        param.getParams().put("supplierSignStatus", new Parameter("eq", CheckSupplierSignStatusEnum.未签字.getCode()));
        IPage<TemporaryUseRecordEntity> page = service.queryPage(param, false);
        // Copies the page number, size and total from the entity page, then fills records
        // separately; for page 2 of size 10 with 35 rows the VO page reports 2, 10 and 35 and
        // holds 5 records.
        IPage<TemporaryUseRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),TemporaryUseRecordVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * @Description 查询列表
     * @param param
     * @return CommonResponse<IPage<TemporaryUseRecordVO>>
     */
    @ApiOperation(value="查询列表")
    @RequestMapping(value= "/querySignedList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TemporaryUseRecordVO>> querySignedList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Same filters as queryList apart from this one, which selects records the supplier has
        // already signed.
        param.getParams().put("supplierSignStatus", new Parameter("eq", CheckSupplierSignStatusEnum.已签字.getCode()));
        IPage<TemporaryUseRecordEntity> page = service.queryPage(param, false);
        IPage<TemporaryUseRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),TemporaryUseRecordVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }



    /**
     * @Description 调用远程接口公用方法
     * @param isMustSuc 需要抛异常返回       true ：  抛异常返回    false ： 继续执行
     * @return Object 返回result数据
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        // With isMustSuc false a failed response is not checked, and its data, possibly null, is
        // returned to the caller.
        if(isMustSuc && !resp.isSuccess()){
            // Falls back to the generic message when errMsg is null, empty or whitespace.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出
     * @param param
     * @param response
     */
    @ApiOperation(value="导出")
    @RequestMapping(value = "/excelExport" ,method=RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Overrides whatever paging the client sent, setting page 1 with size -1, so the file does
        // not depend on the page the client was viewing.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Restricts the export to the ids that the organisation service returns as children of the
        // caller's current organisation.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TemporaryUseRecordEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<String, Object>();
        // The template names the row list "records", so this key must match the one the export
        // template reads.
        beans.put("records", list);
        ExcelExport.getInstance().export("TemporaryUseRecord-export.xlsx", beans, response);
    }

    /**
     * @Description 查询外部参照单据
     * @return CommonResponse<IPage<TemporaryUseRecordVO>>
     */
    @ApiOperation(value="参照")
    @RequestMapping(value= "/refTemporaryUseRecordData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TemporaryUseRecordVO>> refTemporaryUseRecordData(@RequestParam Integer pageNumber,
                    @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Builds a new QueryParam from the request parameters, so only the tenant filter and the
        // search text and object given here shape the result.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<TemporaryUseRecordEntity> page = service.queryPage(param, false);
        IPage<TemporaryUseRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),TemporaryUseRecordVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @ApiOperation(value = "协同分享查询详情")
    @ResponseBody
    @RequestMapping(value = "/detailBySourceId", method = RequestMethod.GET)
    public CommonResponse<TemporaryUseRecordVO> detailBySourceId(@RequestParam("id") String sourceId, @RequestParam("tl") String timeout, @RequestParam String weakFlag, @RequestParam String supplierTenant, @RequestParam String secret){
        // The record is loaded before the link check because the check needs the record's supplier
        // id.
        TemporaryUseRecordVO checkvo = service.queryBySourceId(sourceId);
        // A missing record ends the request at once with an error response.
        if(null == checkvo){//单据未找到或者已被删除
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // An empty or blank message means the link passed every check; any other text explains why
        // it failed and goes back to the caller as the error.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, checkvo.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }
        return CommonResponse.success("查询成功！",checkvo);
    }

    @ApiOperation("接收临时设备使用记录")
    @RequestMapping(value = "/saveTemporaryUseRecord", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveTemporaryUseRecord(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file){
        // The file is optional, so the service receives null when the request carries no upload,
        // along with the raw request for the rest of the data.
        return CommonResponse.success("保存或修改单据成功！", service.saveData(request, file));

    }

    @ApiOperation("临时设备使用记录撤回")
    @RequestMapping(value = "/deleteTemporaryUseRecord", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> deleteTemporaryUseRecord(@RequestBody TemporaryUseRecordVO vo){
        // Returns the service's Boolean result inside a success response, so the caller must read
        // that data to learn the outcome.
        return CommonResponse.success("接收成功！", service.delData(vo));

    }

    @ApiOperation("签字")
    @RequestMapping(value = "/saveSupplierSign", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TemporaryUseRecordVO> saveSupplierSign(@RequestBody TemporaryUseRecordVO vo){
        // The service records the supplier's signature and returns the updated record, which is
        // sent back as the response data.
        return CommonResponse.success("接收成功！", service.saveSupplierSign(vo));

    }
}
