/*
 * Serves HTTP endpoints under "xunjianmaindetail" that save, fetch, delete, page, export and
 * reference-query inspection-task detail rows. Each endpoint converts between XunjianmaindetailVO
 * and XunjianmaindetailEntity with BeanMapper and hands persistence to IXunjianmaindetailService.
 * The paging, export and reference queries add the current tenant id from InvocationInfoProxy as
 * an equality filter. The reference query then fills extra display fields on each paged record
 * from refer lookups, the inspection-task service and the equipment service; lookup exceptions are
 * printed, and the record keeps whatever fields were set before the failure.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.business.archives.vo.EquipmentVO;
import com.lorlalio.business.work.bean.XunjianmainEntity;
import com.lorlalio.business.work.bean.XunjianmaindetailEntity;
import com.lorlalio.business.work.service.IXunjianmainService;
import com.lorlalio.business.work.service.IXunjianmaindetailService;
import com.lorlalio.business.work.vo.XunjianmainVO;
import com.lorlalio.business.work.vo.XunjianmaindetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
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
 * @Description 巡检任务详情
 */
@Controller
@RequestMapping("xunjianmaindetail")
public class XunjianmaindetailController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IXunjianmainService iXunjianmainService;
	@Autowired
	private IEquipmentService iEquipmentService;



	/**
	 * Rule code passed to the bill-code API when a new record is saved.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";


	@Autowired
	private IXunjianmaindetailService service;


	/**
	 * 保存或修改
	 *
	 * @param saveorUpdateVO 保存或修改的实体
	 * @return 返回带ID的实体
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<XunjianmaindetailVO> saveOrUpdate(@RequestBody XunjianmaindetailVO saveorUpdateVO) {
		// A missing id or an id of 0 both count as a new record in the check below.
		XunjianmaindetailEntity entity = BeanMapper.map(saveorUpdateVO, XunjianmaindetailEntity.class);
		// 新增时获取生成单号
		if(entity.getId() == null || entity.getId() == 0){
			// On a new record a code is requested for the current tenant. An unsuccessful response
			// throws BusinessException before the service is called, so nothing is saved.
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		// The VO is mapped from the same entity instance given to the service, so any id the
		// service sets on insert appears in the response.
		XunjianmaindetailVO vo = BeanMapper.map(entity, XunjianmaindetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 *
	 * @param id 查询的ID
	 * @return 返回带ID的实体
	 */
	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<XunjianmaindetailVO> queryDetail(Long id){
		XunjianmaindetailEntity entity = service.selectById(id);
		XunjianmaindetailVO vo = BeanMapper.map(entity, XunjianmaindetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 根据主键ID删除
	 *
	 * @param vos 包含主键ID的集合
	 * @return 返回提示信息
	 */
	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<XunjianmaindetailVO> vos) {
		// Only the id of each posted VO is read; every other field in the request body is ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 多条件查询
	 *
	 * @param param 类似 sql的 in,like ; 表之间的关系只支持 and 和 or，示例如下： { "logic":"and", "name":{"value":"admin","rule":"eq"},
	 *              "name":{"value":"12","rule":"gt&lt;"} "com.lorlalio.code":{"value":"admin","rule":"eq"},
	 *              "items":[{"logic":"and(默认)","items":[{"name":{"value":"yyyy","rule":"like(默认)"},"code":{"value":"123","rule":"like"}}]}]} rule包含规则，可扩展 有
	 *              eq 默认 like gt&lt; lt> ge&lt;= le>=
	 * @return 返回分页数据
	 */
	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<XunjianmaindetailVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// The tenant filter is added to the caller's own conditions, so paging never reaches rows
		// of another tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<XunjianmaindetailEntity> page = service.queryPage(param, false);
		// A new page carries over current, size and total from the entity page so the paging
		// metadata survives the conversion of records to VOs.
		IPage<XunjianmaindetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), XunjianmaindetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出excle
	 *
	 * @param param    类似 sql的 in,like ; 表之间的关系只支持 and 和 or，示例如下： { "logic":"and",
	 *                 "name":{"value":"admin","rule":"eq"}, "name":{"value":"12","rule":"gt&lt;"} "com.lorlalio.code":{"value":"admin","rule":"eq"},
	 *                 "items":[{"logic":"and(默认)","items":[{"name":{"value":"yyyy","rule":"like(默认)"},"code":{"value":"123","rule":"like"}}]}]}
	 *                 rule包含规则，可扩展 有 eq 默认 like gt&lt; lt> ge&lt;= le>=
	 * @param response 流对象
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Whatever paging the caller sent is overridden, so the export is not cut to the caller's
		// page.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<XunjianmaindetailEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The entity list goes under the key "records", which is the name the export template
		// receives it by.
		beans.put("records", list);
		ExcelExport.getInstance().export("Xunjianmaindetail-export.xlsx", beans, response);
	}

	/**
	 * 参照查询，补充设备、巡检任务及设备状态信息
	 */
	@RequestMapping(value = "/refXunjianmaindetailData",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<XunjianmaindetailVO>> refXunjianmaindetailData(
			@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize,String condition,
			String searchObject,String searchText){

		// The reference query is built from plain request parameters rather than a posted
		// QueryParam.
		QueryParam param=new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Only the "id" key of the condition JSON is read. For example, condition {"id":"15"} adds
		// id eq "15" and narrows the page to that detail.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject _con = JSONObject.parseObject(condition);
			String id = _con.getString("id");
			System.out.println(id);
			param.getParams().put("id", new Parameter("eq", id));
		}
		IPage<XunjianmaindetailEntity> page = service.queryPage(param, false);
		IPage<XunjianmaindetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		List<XunjianmaindetailVO> records = BeanMapper.mapList(page.getRecords(), XunjianmaindetailVO.class);
		if(ListUtil.isNotEmpty(records)){

			// Each record is enriched in turn. An exception anywhere in one record's steps stops
			// only that record's remaining steps; the other records still go through.
			records.forEach(source ->{
				try {
					// mid and equname are turned into strings with toString, so a null value
					// throws here. The outer catch then leaves the record without any added
					// fields.
					String mid = source.getMid().toString();
					String equnameid = source.getEquname().toString();
					// The equipment is resolved through the "equequipment" refer. Only the first
					// array element is read, and an empty array throws into the outer catch.
					JSONArray equnames = ReferObjectUtil.getReferEntityValue(source.getEquname().toString(),"equequipment");
					source.setEquid(((JSONObject)equnames.get(0)).getString("id"));
					source.setEqunames(((JSONObject)equnames.get(0)).getString("name"));
					source.setEquspecs(((JSONObject)equnames.get(0)).getString("equspecs"));

					// The inspection task is found by putting mid into the search object. For
					// example, mid 42 becomes {"id":"42"}.
					QueryParam param1 = new QueryParam();
					param1.setSearchObject("{\"id\":\"" + mid + "\"}");
					param1.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
					IPage<XunjianmainEntity> page11 = iXunjianmainService.queryPage(param1, false);
					List<XunjianmainVO> records1 = BeanMapper.mapList(page11.getRecords(), XunjianmainVO.class);
					if(ListUtil.isNotEmpty(records1)){
						// If more than one task row matches, each later row overwrites the fields
						// set by the earlier one.
						records1.forEach(source1 ->{
							try {
								String exaid = source1.getEscode().toString();
                                source.setJhname(source1.getName().toString());
                                source.setCode(source1.getCode().toString());
								// The scheme in escode is resolved through "equexaminesmain" to
								// fill exname and excode.
								JSONArray escode = ReferObjectUtil.getReferEntityValue(source1.getEscode().toString(),"equexaminesmain");
								source.setExname(((JSONObject)escode.get(0)).getString("name"));
								source.setExcode(((JSONObject)escode.get(0)).getString("code"));

								// Class and type are both resolved through the "support-defdoc"
								// refer, and only the name is kept.
								JSONArray xjclass = ReferObjectUtil.getReferEntityValue(source1.getXjclass().toString(),"support-defdoc");
								source.setEcname(((JSONObject)xjclass.get(0)).getString("name"));

								JSONArray xjtype = ReferObjectUtil.getReferEntityValue(source1.getXjtype().toString(),"support-defdoc");
								source.setXjtypename(((JSONObject)xjtype.get(0)).getString("name"));

								// exaid is set last, so it is filled only when every lookup in
								// this block succeeded.
								source.setExaid(exaid);

							}catch (Exception e){
								e.printStackTrace();

							}
						});
					}

					// The equipment row is fetched by the raw equname value, in the same
					// search-object form as the task lookup.
					QueryParam param2 = new QueryParam();
					param2.setSearchObject("{\"id\":\"" + equnameid + "\"}");
					param2.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
					IPage<EquipmentEntity> page2 = iEquipmentService.queryPage(param2, false);
					List<EquipmentVO> records2 = BeanMapper.mapList(page2.getRecords(), EquipmentVO.class);
					if(ListUtil.isNotEmpty(records2)){
						records2.forEach(source2 ->{
							try {

								// The equipment's funtionstate is resolved to its name and stored
								// as the record's status.
								JSONArray funtionstate = ReferObjectUtil.getReferEntityValue(source2.getFuntionstate().toString(), "support-defdoc");
								source.setStatus(((JSONObject) funtionstate.get(0)).getString("name"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						});
					}

				}catch (Exception e){
					// A failure here is printed, and the record is still returned with the fields
					// it already has.
					e.printStackTrace();

				}
			});
		}
		// The enriched VO list replaces the records, while the paging numbers stay those of the
		// original service page.
		pageData.setRecords(records);
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
