/*
 * Exposes HTTP endpoints under recordPayment to save, read, delete, list, export and pick payment
 * records, converting between RecordPaymentVO and RecordPaymentEntity with BeanMapper around calls
 * to IRecordPaymentService. The list and export endpoints restrict queries to the current tenant
 * and to the child orgs that IOrgApi returns for the caller's org, both taken from
 * InvocationInfoProxy; the reference endpoint filters by tenant only. A new record can only be
 * saved after the bill-code service answers successfully. Paged results become a Page of VOs with
 * the entity page's current, size and total.
 */
package com.lorlalio.business.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.laborsub.vo.RecordPaymentVO;
import com.lorlalio.business.sub.bean.RecordPaymentEntity;
import com.lorlalio.business.sub.service.IRecordPaymentService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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
@RequestMapping("recordPayment")
public class RecordPaymentController implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Rule code sent to the bill-code service when a new payment record is saved.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IRecordPaymentService service;

	/**
	 * 保存或修改 付款计录
	 * @param saveorUpdateVO 付款计录VO实体
	 * @return 付款计录VO实体
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RecordPaymentVO> saveOrUpdate(@RequestBody RecordPaymentVO saveorUpdateVO) {
		/**
		 * 1.vo转entity
		 * 2.新增时调用编码生成接口，失败则抛出异常
		 * 3.执行保存或修改操作
		 * 4.entity转vo
		 * 5.返回vo数据
		 */
		RecordPaymentEntity entity = BeanMapper.map(saveorUpdateVO, RecordPaymentEntity.class);

		// A null or 0 id means the record is new; only then is a code requested, and an
		// unsuccessful response throws BusinessException so nothing is saved.
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		// The returned VO is mapped from the entity after the save, so any fields the service set
		// during the save reach the client.
		service.saveOrUpdate(entity, false);
		RecordPaymentVO vo = BeanMapper.map(entity, RecordPaymentVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 根据id查询详情
	 * @param id id
	 * @return 付款计录VO实体
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecordPaymentVO> queryDetail(Long id) {
		RecordPaymentEntity entity = service.selectById(id);
		RecordPaymentVO vo = BeanMapper.map(entity, RecordPaymentVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 根据id删除数据
	 * @param vos 付款计录实体集合
	 * @return 提示消息
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RecordPaymentVO> vos) {
		// Only the ids of the posted VOs reach the service, kept in request order; an empty body
		// gives an empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 付款计录列表分页查询数据
	 * @param param 分页查询类
	 * @return 前端页面所需数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RecordPaymentVO>> queryList(@RequestBody QueryParam param) {
		/**
		 * 1.向param中放入租户id
		 * 2.限定为当前组织及其下级组织
		 * 3.执行分页查询
		 * 4.创建分页类，将查询结果转为vo填入
		 * 5.返回实体
		 */
		param.getFuzzyFields();
		// Equality condition on tenantId; putting it into the params map replaces any value the
		// client supplied under that key.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Children of the caller's org form an "in" condition under orgId, so the list shows only
		// records of those orgs and ignores any orgId condition the client sent.
		CommonResponse<List<OrgVO>> commonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		param.getParams().put("orgId", new Parameter("in", commonResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		IPage<RecordPaymentEntity> page = service.queryPage(param, false);
		// Current, size and total are copied from the entity page so the client's pager stays
		// correct: page 3 of size 20 with 45 rows keeps 3, 20 and 45 and carries the last 5
		// records as VOs.
		IPage<RecordPaymentVO> pageData = new Page<RecordPaymentVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordPaymentVO.class));

		return CommonResponse.success("查询列表数据成功！",pageData);
	}

	/**
	 * 付款计录列表 导出功能
	 * @param response 返回页面的请求
	 * @param param 查询参数
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		/**
		 * 1.向param中放入租户id
		 * 2.手动设置分页相关字段，查询全部数据
		 * 3.限定为当前组织及其下级组织
		 * 4.查询数据信息
		 * 5.创建用于生成excel的map
		 * 6.导出
		 */
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Page 1 with size -1 makes the export request all matching rows rather than one page.
		param.setPageIndex(1);
		param.setPageSize(-1);

		CommonResponse<List<OrgVO>> commonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		param.getParams().put("orgId", new Parameter("in", commonResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		// Entities, not VOs, go under the key records and are written as RecordPayment-export.xlsx
		// directly to the servlet response, so nothing is returned.
		List<RecordPaymentEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		ExcelExport.getInstance().export("RecordPayment-export.xlsx", beans, response);
	}

	/**
	 * 付款计录参照方法
	 * @param pageNumber 当前页
	 * @param pageSize 每页记录数
	 * @param condition 查询条件
	 * @param searchObject 查询对象
	 * @param searchText 搜索文本
	 * @return 前端页面所需数据
	 */
	@RequestMapping(value = "/refRecordPaymentData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RecordPaymentVO>> refRecordPaymentData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
																			String condition, String searchObject, String searchText){
		/**
		 * 1.声明入参实体
		 * 2.入参字段放入实体中
		 * 3.向param中放入租户id
		 * 4.解析条件字段
		 * 5.执行分页查询
		 * 6.声明返回实体，将查询结果转为vo填入
		 * 7.返回数据
		 */
		QueryParam param = new QueryParam();
		// Paging comes from the required pageNumber and pageSize parameters; searchText and
		// searchObject are passed on unchanged and may be null.
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Only the tenant filter applies here, with no org restriction, so the reference list
		// covers every org of the tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// Same conversion as queryList: the page numbers and total are kept and each entity
		// becomes a RecordPaymentVO.
		IPage<RecordPaymentEntity> page = service.queryPage(param, false);
		IPage<RecordPaymentVO> pageData = new Page<RecordPaymentVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordPaymentVO.class));
		return CommonResponse.success("查询参照数据成功！",pageData);
	}
}
