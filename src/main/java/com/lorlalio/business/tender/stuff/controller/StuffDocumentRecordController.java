/*
 * Serves HTTP endpoints for deadline-change records of tender documents: save, detail lookup,
 * batch delete, paged list, Excel export and a paged reference lookup. Saving writes the record
 * through the record service and then pushes the record's new time onto the linked tender document
 * through the document service. The list and export endpoints add a tenant condition and an org-ID
 * condition built from the child orgs the org API returns for the caller's org, while the
 * reference lookup adds only the tenant condition. Each endpoint converts between entities and VOs
 * with BeanMapper, so callers never see entity objects.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentRecordEntity;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentRecordService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentService;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentRecordVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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
@RequestMapping("stuffDocumentRecord")
@Api(value="招标文件截止日期变更记录表", tags="招标文件截止日期变更记录表")
public class StuffDocumentRecordController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IStuffDocumentService stuffDocumentService;

    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IStuffDocumentRecordService service;

    /**
     * 保存或修改
     * @param saveorUpdateVO
     * @return
     */
    @ApiOperation(value="新增或者修改")
    @RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StuffDocumentRecordVO> saveOrUpdate(@ApiParam(name="saveorUpdateVO", required=true)@RequestBody StuffDocumentRecordVO saveorUpdateVO){
	    // The VO is mapped into an entity first, and every later step in this method reads the
	    // document ID, new time and creator fields from that entity rather than from the request.
	    StuffDocumentRecordEntity entity = BeanMapper.map(saveorUpdateVO, StuffDocumentRecordEntity.class);
        // 同步更新招标文件的报价截止时间
        StuffDocumentEntity stuffDocumentEntity = stuffDocumentService.selectById(entity.getDocumentId());
        // An unknown document ID returns an error before any write, so no change record is ever
        // saved without a matching document.
        if (stuffDocumentEntity == null) {
            return CommonResponse.error("招标文件不存在！");
        }
        // The document fields set below are read from the entity after this call, so any values
        // the save fills in on the entity are the ones copied to the document.
        service.saveOrUpdate(entity, false);
        // The record's new time becomes the document's offer end time, and the record's creator
        // and creation time are stamped on the document as its last updater and update time.
        stuffDocumentEntity.setOfferEndTime(entity.getNewTime());
        stuffDocumentEntity.setUpdateUserCode(entity.getCreateUserCode());
        stuffDocumentEntity.setUpdateTime(entity.getCreateTime());
        stuffDocumentService.updateById(stuffDocumentEntity);

	    // The response is mapped from the entity after saving, not echoed from the request body.
	    StuffDocumentRecordVO vo = BeanMapper.map(entity, StuffDocumentRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<StuffDocumentRecordVO> queryDetail(@RequestParam Long id) {
        // Looks the record up by primary key and converts it to a VO for the response.
        StuffDocumentRecordEntity entity = service.selectById(id);
	    StuffDocumentRecordVO vo = BeanMapper.map(entity, StuffDocumentRecordVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}
    /**
     * 批量删除单据
     * @param vos
     * @return
     */
    @ApiOperation(value="批量删除单据")
    @RequestMapping(value="/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete (@RequestBody List<StuffDocumentRecordVO> vos){
        // Only the id of each posted VO is used to build the ID list; every other field in the
        // request body is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     * @param param
     * @return
     */
    @ApiOperation(value="批量删除单据")
    @RequestMapping(value="/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffDocumentRecordVO>> queryList (@RequestBody QueryParam param){
        param.getFuzzyFields();
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Restricts rows to the orgs returned as children of the caller's org; if the API returns
        // orgs 10 and 11, the condition becomes orgId in [10, 11].
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).
                getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<StuffDocumentRecordEntity> page = service.queryPage(param, false);
        // A new Page copies current index, size and total from the entity page, then its records
        // are replaced with mapped VOs, so paging metadata survives the conversion.
        IPage<StuffDocumentRecordVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffDocumentRecordVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * 导出
     * @param param
     * @return
     */
    @ApiOperation(value="导出")
    @RequestMapping(value="/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Applies the same child-org restriction as the paged list endpoint.
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).
                getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // Fetches the rows as a plain list instead of a page.
        List<StuffDocumentRecordEntity> list = service.queryList(param);
        Map<String,Object> beans = new HashMap<String, Object>();
        // The rows go into the bean map under the key records, which the export helper uses
        // together with the named template when writing the workbook to the servlet response.
        beans.put("records", list);
        ExcelExport.getInstance().export("StuffDocumentRecord-export.xlsx", beans, response);
    }


    /**
     * 参照接口
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @ApiOperation(value="参照")
    @RequestMapping(value="/refStuffDocumentRecordData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StuffDocumentRecordVO>> refStuffDocumentRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize
            , String condition, String searchObject, String searchText){
        // The query is built only from the request parameters, so paging comes directly from
        // pageNumber and pageSize, and no org restriction is added, unlike the list endpoint.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The condition is parsed only when non-empty; a string that is not valid JSON makes
        // fastjson throw, which fails the request before any query runs.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Query and VO conversion follow the same path as the paged list endpoint.
        IPage<StuffDocumentRecordEntity> page = service.queryPage(param, false);
        IPage<StuffDocumentRecordVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffDocumentRecordVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
