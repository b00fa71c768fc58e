/*
 * Exposes HTTP endpoints for talk record detail rows. Each endpoint converts between
 * ProsubTalkRecordDetailVO and ProsubTalkRecordDetailEntity with BeanMapper and leaves storage and
 * querying to the injected service. Saving a new row first requires a successful bill code
 * request. The list, export and reference queries add a tenant filter taken from
 * InvocationInfoProxy. List and export also limit orgId to ids that IOrgApi returns for the
 * caller's org. Paged results are rebuilt as a VO page that keeps the entity page's current index,
 * size and total.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubTalkRecordDetailEntity;
import com.lorlalio.business.tender.prosub.service.IProsubTalkRecordDetailService;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkRecordDetailVO;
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

/**
 * @Description 洽商谈判记录子表
 */
@Controller
@RequestMapping(value="prosubTalkRecordDetail")
@Api(value="洽商谈判记录子表", tags="洽商谈判记录子表")
public class ProsubTalkRecordDetailController implements Serializable {

  private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Used only by saveOrUpdate, where a bill code request must succeed before a new row is saved.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the org ids behind the orgId "in" filter of queryList and excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    //打开申请单编码
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


  @Autowired
  private IProsubTalkRecordDetailService service;

  /**
   * @Description 添加修改接口
   * @param saveorUpdateVO
   * @return ProsubTalkRecordDetailVO
   */
  @ApiOperation(value = "新增或者修改")
  @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
  @ResponseBody
  public CommonResponse<ProsubTalkRecordDetailVO> saveOrUpdate(@ApiParam(name="saveorUpdateVO", required=true) @RequestBody ProsubTalkRecordDetailVO saveorUpdateVO){
    // The id copied from the VO decides whether this is treated as a new row.
    ProsubTalkRecordDetailEntity entity = BeanMapper.map(saveorUpdateVO, ProsubTalkRecordDetailEntity.class);
    // A null id and an id of 0 both count as new, so a client sending id 0 also goes through the
    // code request.
    if (entity.getId()==null || entity.getId()== 0){
      // The request is keyed by BILL_CODE and the caller's tenant. A failed response throws
      // BusinessException before any save, so nothing is persisted.
      CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid());
      if(!billCode.isSuccess()){
        throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
      }
    }
    // The VO returned below is mapped from this same entity object after the save, so fields the
    // service sets on it during saving appear in the response.
    service.saveOrUpdate(entity,false);
    ProsubTalkRecordDetailVO vo=BeanMapper.map(entity,ProsubTalkRecordDetailVO.class);
    return CommonResponse.success("保存或修改单据成功！", vo);
  }

  /**
   * @Description 查询详情
   * @param id
   * @return ProsubTalkRecordDetailVO
   */
  @ApiOperation(value = "查询详情")
  @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
  @ResponseBody
  public CommonResponse<ProsubTalkRecordDetailVO> queryDetail(@RequestParam Long id){
    ProsubTalkRecordDetailEntity entity = service.selectById(id);
    ProsubTalkRecordDetailVO vo=BeanMapper.map( entity,ProsubTalkRecordDetailVO.class);
    return CommonResponse.success("查询详情数据成功！", vo);
  }

  /**
   * @Description 批量删除单据
   * @param vos
   * @return String
   */
  @ApiOperation(value = "批量删除单据")
  @RequestMapping(value = "/delete", method = RequestMethod.POST)
  @ResponseBody
  public CommonResponse<String> delete(@RequestBody List<ProsubTalkRecordDetailVO> vos){
    // Only the id of each posted VO is read. All ids are removed in a single service call, and an
    // empty list passes an empty id list.
    service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
    return CommonResponse.success("删除成功！");
  }

  /**
   * @Description 查询列表
   * @param param
   * @return IPage<ProsubTalkRecordDetailVO>
   */
  @ApiOperation(value = "查询列表")
  @RequestMapping(value = "/queryList", method = RequestMethod.POST)
  @ResponseBody
  public CommonResponse<IPage<ProsubTalkRecordDetailVO>> queryList(@RequestBody QueryParam param){
    List<String> fuzzyFields = param.getFuzzyFields();
    // Putting the key replaces any tenantId filter the client sent, so results stay within the
    // caller's tenant.
    param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
    // Builds an "in" filter from the ids returned by findChildrenByParentId for the caller's org
    // id. It also overwrites any orgId filter in the request.
    param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
    IPage<ProsubTalkRecordDetailEntity> page = service.queryPage(param, false);
    // Copies paging from the entity page, for example current 2, size 10, total 35. The records
    // are mapped to VOs on the next line.
    IPage<ProsubTalkRecordDetailVO> pageData = new Page<ProsubTalkRecordDetailVO>(page.getCurrent(), page.getSize(), page.getTotal());
    pageData.setRecords(BeanMapper.mapList(page.getRecords(),ProsubTalkRecordDetailVO.class));
    return CommonResponse.success("查询列表数据成功！", pageData);
  }

  /**
   * @Description 导出
   * @param param
   * @param response
   */
  @ApiOperation(value = "导出")
  @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
  @ResponseBody
  public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
    List<String> fuzzyFields = param.getFuzzyFields();
    // The tenant filter here is keyed "tenant_id", and put replaces a client value under that key.
    param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
    // Resets to the first page so the export starts from the beginning whatever page the client
    // was viewing.
    param.setPageIndex(1);
    //查询全部
    param.setPageSize(-1);
    //添加机构
    param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
    // All matching rows are loaded at once and handed to the export under the bean key "records".
    // The workbook is written straight into the response, which is why the method returns nothing.
    List<ProsubTalkRecordDetailEntity> list = service.queryList(param);
    Map<String, Object> beans = new HashMap<>();
    beans.put("records", list);
    ExcelExport.getInstance().export("ProsubTalkRecordDetail-export.xlsx", beans, response);
  }

  /**
   * Serves a paged lookup built from request parameters: pageNumber becomes pageIndex, and
   * pageSize, searchText and searchObject are copied as given. The only filter it adds is the
   * tenant, with no org restriction like queryList's.
   */
  @ApiOperation(value = "参照")
  @RequestMapping(value = "/refProsubTalkRecordDetailData", method = RequestMethod.GET)
  @ResponseBody
  public CommonResponse<IPage<ProsubTalkRecordDetailVO>> refProsubTalkRecordDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,String searchText)
  {
    QueryParam param = new QueryParam();
    param.setPageSize(pageSize);
    param.setPageIndex(pageNumber);
    param.setSearchText(searchText);
    param.setSearchObject(searchObject);
    param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
    if(StringUtils.isNotEmpty(condition))
    {
      JSONObject conditionObj = JSONObject.parseObject(condition);
    }
    IPage<ProsubTalkRecordDetailEntity> page = service.queryPage(param, false);
    // Same page conversion as queryList: the paging numbers are copied and only the records are
    // mapped to VOs.
    IPage<ProsubTalkRecordDetailVO> pageData = new Page<ProsubTalkRecordDetailVO>(page.getCurrent(), page.getSize(), page.getTotal());
    pageData.setRecords(BeanMapper.mapList(page.getRecords(),ProsubTalkRecordDetailVO.class));
    return CommonResponse.success("查询参照数据成功！", pageData);
  }
}
