/*
 * Serves the warning-analysis endpoints. Records are created or updated with a generated bill
 * code, read singly, deleted, paged within the caller's organisation scope, exported to Excel and
 * served as reference data. selectData reads recent production rows over JDBC and matches each row
 * to a configuration by organisation and mixture name. It then checks each material column against
 * that configuration's detail thresholds and saves one alert per breach in a single batch. The
 * injected services are the only shared state, so the endpoints do not depend on one another's
 * call order.
 */
package com.lorlalio.business.productionquality.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.productionquality.bean.AlertEntity;
import com.lorlalio.business.productionquality.bean.MaterialtypeEntity;
import com.lorlalio.business.productionquality.bean.WarninganalysisEntity;
import com.lorlalio.business.productionquality.bean.WarninganalysisdetailEntity;
import com.lorlalio.business.productionquality.dao.DButil;
import com.lorlalio.business.productionquality.service.IAlertService;
import com.lorlalio.business.productionquality.service.IMaterialtypeService;
import com.lorlalio.business.productionquality.service.IWarninganalysisService;
import com.lorlalio.business.productionquality.service.IWarninganalysisdetailService;
import com.lorlalio.business.productionquality.vo.WarninganalysisVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
 * Every endpoint sits under the warninganalysis path, and each is marked ResponseBody so its
 * return value is serialized rather than resolved as a view.
 */
@Controller
@RequestMapping("warninganalysis")
public class WarninganalysisController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule key handed to the bill code generator, and only when saveOrUpdate creates a new record.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IWarninganalysisService service;

	@Autowired
	private IWarninganalysisdetailService warnService;

	@Autowired
	private IMaterialtypeService serviceMaterial;

	@Autowired
	private IAlertService alertService;

	@Autowired
	private SessionManager sessionManager;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<WarninganalysisVO> saveOrUpdate(@RequestBody WarninganalysisVO saveOrUpdateVO) {
		WarninganalysisEntity entity = BeanMapper.map(saveOrUpdateVO, WarninganalysisEntity.class);

		// A null or zero id marks a new record, and only then is a code generated; updates keep
		// whatever bill code the request carries.
		if(entity.getId() == null || entity.getId() == 0){

			//新增单据时生成单据编码
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if(billCode.isSuccess()){
				entity.setBillCode(billCode.getData());
			}else{
				// Throwing here stops the save, so a new record is never stored without a bill
				// code.
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}

		service.saveOrUpdate(entity, false);
		// Mapped from the entity rather than the request so the response includes the generated
		// bill code.
		WarninganalysisVO vo = BeanMapper.map(entity, WarninganalysisVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<WarninganalysisVO> queryDetail(Long id) {
		// The id arrives as a plain query parameter.
		WarninganalysisEntity entity = service.selectById(id);
		WarninganalysisVO vo = BeanMapper.map(entity, WarninganalysisVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<WarninganalysisVO> vos) {
		if(ListUtil.isNotEmpty(vos)) {
			for(WarninganalysisVO vo : vos) {

			}
		}
		// Ids are collected from each VO in the request body and removed together in one call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<WarninganalysisVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// The tenant filter is always added before the organisation filters below.
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		// authOrgIds is a comma-separated id list; "3,7" becomes [3, 7], and the children of every
		// listed organisation are fetched, otherwise only the children of the current
		// organisation.
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if(StringUtils.isNotBlank(authOrgIds)){
			// Passing true makes getRespData throw a BusinessException with this message if the
			// remote call fails, so the cast never sees data from a failed call.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),true,"查询失败，获取当前本下组织信息失败。");
		}else{
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),true,"查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Organisation type 5 is treated as a project department; every other type counts as an
		// ordinary organisation.
		orgVOList.stream().forEach(org -> {
			if (5 == org.getOrgType()) {
				departmentIds.add((org.getId()));
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// Ordinary organisations take precedence: with [org 1 type 2, org 9 type 5] only orgId in
		// [1] is applied. The department filter is used only when all returned organisations are
		// type 5, and with none returned no organisation filter is added.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}

		IPage<WarninganalysisEntity> page = service.queryPage(param, false);
		// The entity page's current index, size and total are copied into a new page that holds
		// the mapped VOs.
		IPage<WarninganalysisVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), WarninganalysisVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	/**
	 * With isMustSuc false the data is returned even from a failed response; a blank errMsg falls
	 * back to a generic RPC failure message.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The list is requested from page 1 with size -1 before querying.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Export scope is always the children of the current organisation; authOrgIds is not
		// consulted here.
		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<WarninganalysisEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// The beans map exposes the rows under the key records to the export template.
		ExcelExport.getInstance().export("Warninganalysis-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refWarninganalysisData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<WarninganalysisVO>> refWarninganalysisData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
																String condition, String searchObject, String searchText) {
		// Paging and search values come straight from the request parameters, and only the tenant
		// filter is added.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject jsonObject = JSONObject.parseObject(condition);
		}
		IPage<WarninganalysisEntity> page = service.queryPage(param, false);
		IPage<WarninganalysisVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), WarninganalysisVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@RequestMapping(value = "/selectData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> selectData() throws SQLException {
		// Production rows are read directly over JDBC, at most 150, and each row becomes a map
		// from column name to value.
		DButil db = new DButil();
		String sql_find = "select top 150 * from hz_base_production";
		List<Map<String, Object>> listMap = new ArrayList<>();
		BigDecimal hundred = new BigDecimal("100");
		//2，处理返回结果集
		try (Connection conn = db.getConn();//获取连接
			 PreparedStatement pstm = conn.prepareStatement(sql_find);
			 ResultSet res = pstm.executeQuery()) {
		// Column indexes are 1-based, so the loop below runs from 1 to columnCount inclusive.
		ResultSetMetaData md = res.getMetaData();//获取键名，这一块是拿取当前表的所有字段名称
		int columnCount = md.getColumnCount();	// 获取列的数量
		// 3、转化
		while (res.next()) {
			Map<String, Object> rowData = new HashMap();// 声明Map
			for (int i = 1; i <= columnCount; i++) {
				rowData.put(md.getColumnName(i), res.getObject(i));// 获取键名及值
			}
			listMap.add(rowData);// 添加到list中
		}
		}
		//生产数据列名与物料类型id的对应关系
		List<MaterialtypeEntity> listmater = new ArrayList<>();
		// typeMap links a production column name to a material type id; if two types share a
		// column name, the later one in the list wins.
		listmater = serviceMaterial.list();
		Map<String, Object> typeMap = new HashMap<>();
		for(int i=0;i<listmater.size();i++){
			typeMap.put(listmater.get(i).getProductionColumn(), listmater.get(i).getId());
		}
		//拿到所有预警分析数据
		List<WarninganalysisEntity> listwarn = service.listallBypro(listMap);
		//拿到所有预警分析数据的id
		List<Long> idList = listwarn.stream().map(item -> item.getId()).collect(Collectors.toList());
		// Details of every matched configuration are fetched in one call and grouped below by
		// parent id (mid).
		List<WarninganalysisdetailEntity> listDetail = warnService.listDetail(idList);//拿到具体的预警分析的子表数据
		//根据组织和比例名称进行分组
		Map<String, List<Map<String, Object>>> listMapMap = listMap.stream().collect(Collectors.groupingBy(item->item.get("org_id")+"_"+item.get("production_mixture_name")));
		// Configurations use the same key shape; on duplicate keys the first configuration is
		// kept.
		Map<String, WarninganalysisEntity> listwarnMap = listwarn.stream().collect(
				Collectors.toMap(
						item -> item.getOrgId() + "_" + item.getProductionratioName(),
						Function.identity(),
						(v1, v2) -> v1 // 处理重复时的逻辑
				)
		);
		
		Map<Long, List<WarninganalysisdetailEntity>> listDetailMap = listDetail.stream().collect(Collectors.groupingBy(item->item.getMid()));
		// 外层遍历均以listMap为主
		List<AlertEntity> alertEntities = new ArrayList<>();
		//具体的生产数据
		for (Map.Entry<String, List<Map<String, Object>>> entry : listMapMap.entrySet()) {
			//具体的预警分析配置
			WarninganalysisEntity warninganalysisEntity = listwarnMap.get(entry.getKey());
			// Production groups with no matching configuration produce no alerts.
			if (warninganalysisEntity == null){
				continue;
			}
			//拿到该预警分析配置的配方详情
			List<WarninganalysisdetailEntity> detailList = listDetailMap.get(warninganalysisEntity.getId());
			//没有数据的话跳过本次循环
			if (CollectionUtils.isEmpty(detailList)){
				continue;
			}
			List<Map<String, Object>> value = entry.getValue();
			// For each row, every column that maps to a material type is checked against each
			// detail. A fresh alert is built per detail, but it is kept only if the material type
			// matches and the value falls inside a warning band.
			for (int i=0;i<value.size();i++){
				//具体的生产数据中的具体的某一条生产数据，有生产数据中的列（比如外加剂1）和值
				Map<String, Object> mapList = value.get(i);
				Iterator<String> it=mapList.keySet().iterator();
				while(it.hasNext()) {
					//具体的key以及值（比如外加剂1）
					String columnKey = it.next();
					//如果生产数据中存在此生产项目（比如外加剂1），那么开始遍历配方详情
					if (typeMap.get(columnKey) != null){
						for (int detailIndex =0;detailIndex<detailList.size();detailIndex++){
							AlertEntity alertEntity = new AlertEntity();
							// These casts require the JDBC driver to return org_id and id as Long,
							// disk_number as Integer and the names as String, or a
							// ClassCastException ends the run.
							alertEntity.setOrgId(((Long) value.get(i).get("org_id")));
							alertEntity.setOrgName(((String) value.get(i).get("org_name")));
							alertEntity.setUnitId(warninganalysisEntity.getUnitId());
							alertEntity.setUnitName(warninganalysisEntity.getUnitName());
							alertEntity.setProductsId(warninganalysisEntity.getProductsId());
							alertEntity.setProductsName(warninganalysisEntity.getProductsName());
							alertEntity.setDiskNumber((Integer) value.get(i).get("disk_number"));
							alertEntity.setProductsDataId((Long) value.get(i).get("id"));
							alertEntity.setRatioName((String) value.get(i).get("production_mixture_name"));
							//生产数据的生产类型是否在配方详情里面存在，是的话
							if(typeMap.get(columnKey).equals(detailList.get(detailIndex).getMaterialtypeId())){
								alertEntity.setMaterialtypeId((Long) typeMap.get(columnKey));
								//生产数据的生产类型和配方详情的生产类型都是温度那么走这一步
								if (columnKey.contains("temperature")){
									BigDecimal proTemperature = (BigDecimal) value.get(i).get(columnKey);
									if (proTemperature == null){
										// A missing temperature skips only this detail and moves
										// on to the next one.
										continue;
									}
									BigDecimal upper = new BigDecimal(detailList.get(detailIndex).getRatioUpper());
									BigDecimal lower = new BigDecimal(detailList.get(detailIndex).getRatioLower());
									// Only values strictly above the upper bound count as over the
									// limit. With upper 30, temperature 34 and upper thresholds 2,
									// 5 and 8, the difference of 4 falls in level one with
									// threshold 2.
									if (proTemperature.compareTo(upper) == 1){
										//计算超出上限的误差值
										BigDecimal difference = proTemperature.subtract(upper);
										alertEntity.setAlertDifference(difference.doubleValue());
										alertEntity.setAlertType("超出");
										BigDecimal one =  new BigDecimal(detailList.get(detailIndex).getOneLevelUpper());
										BigDecimal two =  new BigDecimal(detailList.get(detailIndex).getSecondaryUpper());
										BigDecimal three =  new BigDecimal(detailList.get(detailIndex).getThreeLevelUpper());
										// Bands are half-open: [one, two) is level one, [two,
										// three) is level two and three or more is level three. A
										// difference below one leaves the level null, so no alert
										// is saved.
										if (difference.compareTo(one) > -1  && difference.compareTo(two) == -1){
											alertEntity.setAlertLevel("一级预警");
											alertEntity.setAlertThresholds(one.doubleValue());
										}  else if (difference.compareTo(two) > -1 && difference.compareTo(three) == -1){
											alertEntity.setAlertLevel("二级预警");
											alertEntity.setAlertThresholds(two.doubleValue());
										} else if (difference.compareTo(three) > -1){
											alertEntity.setAlertLevel("三级预警");
											alertEntity.setAlertThresholds(three.doubleValue());
										}
									}else if (proTemperature.compareTo(lower) == -1){
										//计算低于下限的误差值
										BigDecimal difference = proTemperature.subtract(lower);
										alertEntity.setAlertDifference(difference.doubleValue());
										alertEntity.setAlertType("低于");
										BigDecimal one = new BigDecimal(detailList.get(detailIndex).getOneLevelLower());
										BigDecimal two =  new BigDecimal(detailList.get(detailIndex).getSecondaryLower());
										BigDecimal three =  new BigDecimal(detailList.get(detailIndex).getThreeLevelLower());
										if (difference.compareTo(one) < 1  && difference.compareTo(two) == 1){
											alertEntity.setAlertLevel("一级预警");
											alertEntity.setAlertThresholds(one.doubleValue());
										}  else if (difference.compareTo(two) < 1 && difference.compareTo(three) == 1){
											alertEntity.setAlertLevel("二级预警");
											alertEntity.setAlertThresholds(two.doubleValue());
										} else if (difference.compareTo(three) < 1){
											alertEntity.setAlertLevel("三级预警");
											alertEntity.setAlertThresholds(three.doubleValue());
										}
									}
								}else {
									// The material weight is divided by total_weight with
									// DECIMAL64 precision and scaled to a percentage. For example,
									// 5 over 250 gives 2, and a standard ratio of 1.5 leaves a
									// difference of 0.5, which counts as over the limit.
									BigDecimal materialWeight = (BigDecimal) value.get(i).get(columnKey);
									// Without total_weight no ratio is computed and the alert gets
									// no level.
									if (value.get(i).get("total_weight") != null){
										BigDecimal totalWeight = (BigDecimal) value.get(i).get("total_weight");
										BigDecimal proRatio =  (materialWeight).divide(totalWeight, MathContext.DECIMAL64);
										//转换为百分比的数值
										proRatio =  proRatio.multiply(hundred);
										BigDecimal standardRatio = new BigDecimal(detailList.get(detailIndex).getStandardRatio());
										BigDecimal difference = proRatio.subtract(standardRatio);
										alertEntity.setAlertDifference(difference.doubleValue());
										if (difference.compareTo(BigDecimal.ZERO) == 1){
											alertEntity.setAlertType("超出");
											BigDecimal one = new BigDecimal(detailList.get(detailIndex).getOneLevelUpper());
											BigDecimal two =  new BigDecimal(detailList.get(detailIndex).getSecondaryUpper());
											BigDecimal three =  new BigDecimal(detailList.get(detailIndex).getThreeLevelUpper());
											if (difference.compareTo(one) > -1  && difference.compareTo(two) == -1){
												alertEntity.setAlertLevel("一级预警");
												alertEntity.setAlertThresholds(one.doubleValue());
											}  else if (difference.compareTo(two) > -1 && difference.compareTo(three) == -1){
												alertEntity.setAlertLevel("二级预警");
												alertEntity.setAlertThresholds(two.doubleValue());
											} else if (difference.compareTo(three) > -1){
												alertEntity.setAlertLevel("三级预警");
												alertEntity.setAlertThresholds(three.doubleValue());
											}
										}else if (difference.compareTo(BigDecimal.ZERO) == -1){
											alertEntity.setAlertType("低于");
											BigDecimal one = new BigDecimal(detailList.get(detailIndex).getOneLevelLower());
											BigDecimal two =  new BigDecimal(detailList.get(detailIndex).getSecondaryLower());
											BigDecimal three =  new BigDecimal(detailList.get(detailIndex).getThreeLevelLower());
											// These bands mirror the temperature lower bands,
											// using the negative difference against the lower
											// thresholds.
											if (difference.compareTo(one) < 1   && difference.compareTo(two) == 1){
												alertEntity.setAlertLevel("一级预警");
												alertEntity.setAlertThresholds(one.doubleValue());
											}  else if (difference.compareTo(two) < 1 && difference.compareTo(three) == 1){
												alertEntity.setAlertLevel("二级预警");
												alertEntity.setAlertThresholds(two.doubleValue());
											} else if (difference.compareTo(three) < 1){
												alertEntity.setAlertLevel("三级预警");
												alertEntity.setAlertThresholds(three.doubleValue());
											}
										}
									}
								}
							}
							//预警分析保存
							if (alertEntity.getAlertLevel() != null){
								alertEntity.setAlertTime(new Date());
								alertEntities.add(alertEntity);
							}
						}
					}
				}
			}

		}
		for (int i=0;i<alertEntities.size();i++){

			System.out.println(alertEntities.get(i));
		}
		// All alerts are saved together after matching ends, so an exception during matching
		// stores none of this run's alerts.
		alertService.saveBatch(alertEntities);
		return CommonResponse.success();
	}

}
