/*
 * Serves HTTP endpoints under /equchang for equchang records: save, detail lookup, batch delete,
 * paged list, Excel export and paged reference data. Saving maps the request VO to an entity,
 * gives new records a bill code, persists the entity, then copies its ctype, cnextsup, cnextdep
 * and cnextperson onto the linked equipment record's usestate, supcode, depcode and uscode. Save
 * and detail both fill the returned VO with display names taken from the equipment controller's
 * reference query for the record's equcode. List, export and reference queries add a tenant
 * equality filter from the current invocation context before calling the service.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.controller.EquipmentController;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.business.archives.vo.EquipmentVO;
import com.lorlalio.business.work.bean.EquchangEntity;
import com.lorlalio.business.work.service.IEquchangService;
import com.lorlalio.business.work.vo.EquchangVO;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * javacontroller类
 *
 */
@Controller
@RequestMapping("/equchang")
public class EquchangController implements Serializable {

    private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private EquipmentController equipmentController;
	@Autowired
	private IEquipmentService iEquipmentService;
	/**
	 * Rule code passed with the tenant id to the bill code service when a new record needs a code.
	 */
	private static final String BILL_CODE = "equipment-equchang";

	@Autowired
	private IEquchangService service;

	/**
	 * @param saveorUpdateVO 保存编辑单据传输数据格式
	 * @return 新增或保存后，携带id的单据VO对象
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	@Transactional
	public CommonResponse<EquchangVO> saveOrUpdate(@RequestBody EquchangVO saveorUpdateVO) {
		// An id of null or 0 marks a new record; only new records get a generated code, so an edit
		// keeps the code it already has.
		EquchangEntity entity = BeanMapper.map(saveorUpdateVO, EquchangEntity.class);
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,
					InvocationInfoProxy.getTenantid());
		    // A failed code request aborts the save before anything is persisted.
		    if(!billCode.isSuccess()){
			   throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
		    }
			entity.setCode(billCode.getData());
		}
		// The entity is persisted before the equipment sync, so the sync reads the saved field
		// values.
		service.saveOrUpdate(entity, false);
		//同步修改设备档案数据
		EquipmentEntity equipment = iEquipmentService.selectById(saveorUpdateVO.getEqucode());
		// When no equipment matches equcode, the record is saved without any equipment sync.
		if(equipment != null)
		{
			equipment.setUsestate(entity.getCtype());
			equipment.setSupcode(entity.getCnextsup());
			equipment.setDepcode(entity.getCnextdep());
			equipment.setUscode(entity.getCnextperson());
			iEquipmentService.saveOrUpdate(equipment);
		}
		EquchangVO vo = BeanMapper.map(entity, EquchangVO.class);
		// Asks the equipment reference endpoint for page 1 with size 10, filtered by a JSON
		// condition such as {"id":"42"} built from equcode; equcode must be non-null because
		// toString is called on it.
		CommonResponse<IPage<EquipmentVO>> list = equipmentController.refEquipmentData(1,10,null,"{\"id\":\""+entity.getEqucode().toString()+"\"}",null);
		// Each record overwrites the same VO fields, so with several matches the last record's
		// names are returned, and with none the name fields keep what the mapping gave them.
		for (EquipmentVO exlist:list.getData().getRecords()) {
			vo.setShopName(exlist.getShopName());
			vo.setPname(exlist.getPname());
			vo.setProName(exlist.getProName());
			vo.setEcname(exlist.getEcname());
			vo.setComname(exlist.getComname());
			vo.setEquname(exlist.getName());
		}
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @param id 单据主键
	 * @return 当前id对应单据及其设备信息
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<EquchangVO> queryDetail(Long id) {
		EquchangEntity entity = service.selectById(id);
		if(entity == null){
			throw new BusinessException("单据不存在");
		}
		EquchangVO vo = BeanMapper.map(entity,EquchangVO.class);
		// Fills the detail VO from the equipment reference query in the same way as saveOrUpdate,
		// so both endpoints return the same name fields.
		CommonResponse<IPage<EquipmentVO>> list = equipmentController.refEquipmentData(1,10,null,"{\"id\":\""+entity.getEqucode().toString()+"\"}",null);
		for (EquipmentVO exlist:list.getData().getRecords()) {
			vo.setShopName(exlist.getShopName());
			vo.setPname(exlist.getPname());
			vo.setProName(exlist.getProName());
			vo.setEcname(exlist.getEcname());
			vo.setComname(exlist.getComname());
			vo.setEquname(exlist.getName());
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @param vos 单据VO集合对象
	 * @return 批量删除是否成功
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<EquchangVO> vos) {
		// Only the ids of the posted VOs are used; the other fields in the request body are
		// ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @param param 前端查询参数实体
	 * @return 查询到的列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<EquchangVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		Map<String, Parameter> params = param.getParams();
		// The tenant filter is put into the caller's params map, so a tenantId filter sent by the
		// client is replaced with the current tenant.
		params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<EquchangEntity> page = service.queryPage(param, false);
		// Builds a new page that keeps the entity page's current index, size and total, and holds
		// the records mapped to VOs.
		IPage<EquchangVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquchangVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @param param    前端查询参数实体
	 * @param response 导出文件写入的响应
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		Map<String, Parameter> params = param.getParams();
		// The export filter uses the key tenant_id, while the list and reference endpoints use
		// tenantId.
		params.put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Sets the page index to 1 and the page size to -1 before the list query, so whatever
		// paging the client sent is not used.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<EquchangEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The records are put under the key records for the xlsx template named in the export
		// call, which writes the file into the response.
		beans.put("records", list);
		ExcelExport.getInstance().export("Equchang-export.xlsx", beans, response);
	}

	/**
	 * 获取分页参照数据
	 *
	 * @param pageNumber
	 *            页码
	 * @param pageSize
	 *            每页多少条
	 * @param condition
	 *            过滤条件
	 * @param searchObject
	 *            范围条件
	 * @param searchText
	 *            范围条件对应的值
	 * @return 参照数据
	 */
	@RequestMapping(value = "/refEquchangData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<EquchangVO>> refEquchangData(
			@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
			String searchObject, String searchText) {
		// Builds the query from the request parameters; searchObject and searchText are passed on
		// as the range field and its value.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		Map<String, Parameter> paramMap = param.getParams();
		paramMap.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition, Feature.DisableSpecialKeyDetect);
        }
		// Runs the same paged query and VO mapping as queryList, with the tenant filter set above.
		IPage<EquchangEntity> page = service.queryPage(param, false);
		IPage<EquchangVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquchangVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
