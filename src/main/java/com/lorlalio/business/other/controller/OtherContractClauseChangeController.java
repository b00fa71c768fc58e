/*
 * Serves HTTP endpoints under otherContractClauseChange for saving, reading, deleting, listing,
 * exporting and looking up clause-change records, and hands all storage to
 * IOtherContractClauseChangeService. Request VOs are copied into OtherContractClauseChangeEntity
 * objects with BeanMapper before each service call, and results are copied back into VOs inside a
 * CommonResponse. The list and export endpoints narrow their QueryParam in two ways: to the
 * caller's tenant, and to the child organizations of the caller's org, both read through
 * InvocationInfoProxy and the org API. The reference lookup builds its own QueryParam and filters
 * by tenant only. Saving a new record first needs a successful call to the bill-code API.
 */
package com.lorlalio.business.other.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.other.bean.OtherContractClauseChangeEntity;
import com.lorlalio.business.other.service.IOtherContractClauseChangeService;
import com.lorlalio.business.other.vo.OtherContractClauseChangeVO;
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
@RequestMapping("otherContractClauseChange")
public class OtherContractClauseChangeController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

    /**
     * Rule code sent to the bill-code API when saveOrUpdate handles a record with no id.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IOtherContractClauseChangeService service;

	/**
	 * 保存或修改
	 * @param saveorUpdateVO
	 * @return
	 */
	@RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<OtherContractClauseChangeVO> saveOrUpdate(@RequestBody OtherContractClauseChangeVO saveorUpdateVO){

        // Converts the posted VO to the entity type the service persists; the entity's id then
        // decides whether a code request is needed.
        OtherContractClauseChangeEntity entity = BeanMapper.map(saveorUpdateVO, OtherContractClauseChangeEntity.class);

        // A null id and an id of 0 both count as new, so a client that sends 0 for a fresh record
        // also triggers the code request.
        if(entity.getId() == null || entity.getId() == 0){	//判断id是否为空，为空则为新增
            CommonResponse<String> response;
            response = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,  InvocationInfoProxy.getTenantid());	//生成编号（调用编码规则）
            // A failed code request throws before service.saveOrUpdate runs, so no row is written
            // and the client gets the exception instead of a success response.
            if (!response.isSuccess()){
                throw  new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // Reached directly for records with a non-zero id, and after a successful code request for
        // new ones.
        service.saveOrUpdate(entity,false);
		// The response is mapped from the entity after the save rather than from the request VO,
		// so it carries any values the service set on the entity.
		OtherContractClauseChangeVO vo =  BeanMapper.map(entity,OtherContractClauseChangeVO.class);
		return CommonResponse.success("保存或修改单据成功！",vo);
	}

	/**
	 * 查询详情
	 * @param id
	 * @return
	*/
	@RequestMapping(value="/queryDetail", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<OtherContractClauseChangeVO> queryDetail(Long id) {
		// id is bound from the query string, and the entity the service returns is mapped to the
		// VO unchanged.
		OtherContractClauseChangeEntity entity = service.selectById(id);
		OtherContractClauseChangeVO vo = BeanMapper.map(entity, OtherContractClauseChangeVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
    }

	/**
     * 删除
     * @param vos
     * @return
    */
	@RequestMapping(value="/delete", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OtherContractClauseChangeVO> vos) {
        // Only each VO's id is read from the body, in request order; for example, two VOs with ids
        // 5 and 9 pass [5, 9] to removeByIds.
        service.removeByIds(vos.stream().map(OtherContractClauseChangeVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

	/**
     * 查询列表
     * @param param
     * @return
    */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<IPage<OtherContractClauseChangeVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
		// put replaces any tenantId condition in the posted params with the caller's tenant from
		// InvocationInfoProxy.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Adds an "in" condition on orgId built from the ids of the children the org API returns
		// for the caller's org; this is a remote call on every list request.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<OtherContractClauseChangeEntity> page = service.queryPage(param,false);
		// The VO page copies current, size and total from the entity page. For example, page 2 of
		// size 10 with 35 matches gives current 2, size 10 and total 35, and its records are
		// filled on the next line.
		IPage<OtherContractClauseChangeVO> pageData = new Page<OtherContractClauseChangeVO>(page.getCurrent(), page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),OtherContractClauseChangeVO.class));	//实体类转换vo使用BeanMapper.mapList方法
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

	/**
	 * 列表导出
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Any paging in the body is overwritten with index 1 and size -1 before service.queryList
		// builds the export rows.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Same org-children restriction as queryList, applied after the paging override.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// 查询需要导出的数据
		List<OtherContractClauseChangeEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// 将需要导出的数据存入records中（与model）
		beans.put("records", list);
		// 导出模板名称为OtherContractClauseChange-export.xlsx
		ExcelExport.getInstance().export("OtherContractClauseChange-export.xlsx", beans, response);
	}

	/**
	 * 获取OtherContractClauseChange参照
	 * @param pageNumber
	 * @param pageSize
	 * @param condition 其他过滤条件 json格式
	 * @param searchObject 搜索要匹配字段
	 * @param searchText 搜索值
	 * @return
	*/
	  @RequestMapping(value="/refOtherContractClauseChangeData", method = RequestMethod.GET)
	  @ResponseBody
	  public CommonResponse <IPage<OtherContractClauseChangeVO>> refOtherContractClauseChangeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){

		  // Starts from a new QueryParam rather than a posted one, so only the paging values,
		  // search text and field, and the tenant condition shape this lookup. pageNumber and
		  // pageSize are required request parameters; searchText and searchObject may be absent.
		  QueryParam param = new QueryParam();
		  param.setPageSize(pageSize);
		  param.setPageIndex(pageNumber);
		  param.setSearchText(searchText);
		  param.setSearchObject(searchObject);
		  /** 多租户控制 */
		  param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		  /** 其他过滤条件 condition**/
		  if (StringUtils.isNotEmpty(condition)) {
				  JSONObject conditionObject = JSONObject.parseObject(condition);
		  }

		  // The page and its records are converted to VOs the same way as in queryList.
		  IPage<OtherContractClauseChangeEntity> page = service.queryPage(param,false);
		  IPage<OtherContractClauseChangeVO> pageData = new Page<OtherContractClauseChangeVO>(page.getCurrent(), page.getSize(), page.getTotal());
		  pageData.setRecords(BeanMapper.mapList(page.getRecords(),OtherContractClauseChangeVO.class));	//实体类转换vo使用BeanMapper.mapList方法
		  return CommonResponse.success("查询参照数据成功！", pageData);
	  }

}
