/*
 * Exposes HTTP endpoints under changesubpackagetotal to save, fetch, delete, list, export and look
 * up ChangesubpackagetotalEntity records, handing persistence to IChangesubpackagetotalService.
 * Requests and responses mostly use ChangesubpackagetotalVO, converted to and from entities with
 * BeanMapper around each service call. Creating a record first asks the bill-code service for a
 * code, so creation fails if that call fails. Paged queries come back from the service as entity
 * pages and are repackaged as VO pages with the same paging figures.
 */
package com.lorlalio.business.change.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.change.bean.ChangesubpackagetotalEntity;
import com.lorlalio.business.bedget.service.IChangesubpackagetotalService;
import com.lorlalio.business.change.vo.ChangesubpackagetotalVO;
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

/**
 * 变更子目费用表控制层类
 */
@Controller
@RequestMapping("changesubpackagetotal")
public class ChangesubpackagetotalController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code sent with the tenant id to the bill-code service to generate billCode for newly
	 * created records.
	 */
	private static final String BILL_CODE = "budgetmanager-changsubpackagetotal";

	@Autowired
	private IChangesubpackagetotalService service;

	/**
	 * 新增或修改列表数据
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ChangesubpackagetotalVO> saveOrUpdate(@RequestBody ChangesubpackagetotalVO saveorUpdateVO) {
		ChangesubpackagetotalEntity entity = BeanMapper.map(saveorUpdateVO, ChangesubpackagetotalEntity.class);
		//判断是否新增
		if(entity.getId() == null || entity.getId() == 0) {
			// Only reached for new records (id null or 0), and the code is requested for the
			// current tenant; updates keep whatever billCode the request carried.
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE , InvocationInfoProxy.getTenantid());
			if (billCode.isSuccess()) {
				entity.setBillCode(billCode.getData());
			} else {
				// Throwing here stops the method before service.saveOrUpdate, so no new record is
				// stored without a bill code.
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		// Mapping back from the saved entity means the response includes the generated billCode,
		// which the request did not have.
		ChangesubpackagetotalVO vo = BeanMapper.map(entity, ChangesubpackagetotalVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ChangesubpackagetotalVO> queryDetail(Long id) {
		ChangesubpackagetotalEntity entity = service.selectById(id);
		ChangesubpackagetotalVO vo = BeanMapper.map(entity, ChangesubpackagetotalVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ChangesubpackagetotalVO> vos){
		// Only the ids of the posted VOs are used and every other field is ignored; the ids are
		// collected in request order.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ChangesubpackagetotalVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		IPage<ChangesubpackagetotalEntity> page = service.queryPage(param, false);
		// The entity page is rebuilt as a VO page with the same current index, size and total, so
		// page 2 of size 10 with 35 rows stays 2/10/35 and only the records are converted.
		IPage<ChangesubpackagetotalVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ChangesubpackagetotalVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// Limits the export to the caller's tenant; Map.put replaces any tenant_id filter the
		// client sent.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is reset to index 1 with size -1, overriding whatever paging the client sent.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<ChangesubpackagetotalEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// Entities, not VOs, are handed to the export, under the key records.
		beans.put("records", list);
		// The servlet response is passed in so the export writes the file to it, which is why the
		// method returns nothing.
		ExcelExport.getInstance().export("Changesubpackagetotal-export.xlsx" , beans, response);
	}

	/**
	 * 参照查询
	 */
	@RequestMapping(value = "/refChangesubpackagetotalData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ChangesubpackagetotalVO>> refChangesubpackagetotalData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
																					 String condition, String searchObject, String searchText) {
		// Builds a fresh QueryParam from the request parameters alone, so only paging, searchText
		// and searchObject reach the service; unlike excelExport, no tenant filter is added here.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
		// Same entity-to-VO page conversion as queryList.
		IPage<ChangesubpackagetotalEntity> page = service.queryPage(param, false);
		IPage<ChangesubpackagetotalVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ChangesubpackagetotalVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
