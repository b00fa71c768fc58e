/*
 * Serves HTTP query endpoints under /api/check/ for material and concrete acceptance records.
 * Lookups by detail id read the detail row first and then load its parent check through the
 * detail's checkId. The money endpoints build MyBatis-Plus filters on project, optionally
 * supplier, a bill_state set and a null contract_id, then sum checkAllTaxMny over the matching
 * rows and return the total under the key checkTaxMny. Bill counting is handed to the check
 * service. Each handler logs its input and result and wraps the payload in CommonResponse.success.
 */
package com.lorlalio.business.promaterial.check.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.check.bean.CheckDetailEntity;
import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.bean.ConcreteCheckDetailEntity;
import com.lorlalio.business.promaterial.check.bean.ConcreteCheckEntity;
import com.lorlalio.business.promaterial.check.service.ICheckDetailService;
import com.lorlalio.business.promaterial.check.service.ICheckService;
import com.lorlalio.business.promaterial.check.service.IConcreteCheckDetailService;
import com.lorlalio.business.promaterial.check.service.IConcreteCheckService;
import com.lorlalio.business.promaterial.check.vo.CheckVO;
import com.lorlalio.business.promaterial.check.vo.ConcreteCheckVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value ="/api/check/")
public class CheckApi {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private ICheckService checkService;

	@Autowired
	private ICheckDetailService checkDetailService;

	@Autowired
	private IConcreteCheckService concreteCheckService;

	@Autowired
	private IConcreteCheckDetailService concreteCheckDetailService;


	@ApiOperation(value = "根据物资明细id 获取验收单详情")
	@RequestMapping(value = "/queryCheckByDetailId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<CheckVO> queryCheckByDetailId(@RequestParam(value = "detailId") Long detailId) {
		logger.info("物资明细id，查询参数：{}", detailId);
		// Starts as an empty entity, so when no detail row matches the caller still gets a success
		// response, with blank fields rather than an error.
		CheckEntity checkEntity = new CheckEntity();
		//先根据子表id查询主表id
		CheckDetailEntity d = checkDetailService.getById(detailId);
		if (null != d) {
			// The detail row links to its parent only through checkId, and the response returns
			// that parent check record, not the detail.
			checkEntity = checkService.selectById(d.getCheckId());
		}
		logger.info("根据物资明细id 获取验收单详情，查询结果：{}", JSONObject.toJSONString(checkEntity));
		return CommonResponse.success("查询成功", BeanMapper.map(checkEntity, CheckVO.class));
	}


	@ApiOperation(value = "根据物资明细id 获取混凝土验收单详情")
	@RequestMapping(value = "/queryConcreteCheckByDetailId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ConcreteCheckVO> queryConcreteCheckByDetailId(@RequestParam(value = "detailId") Long detailId) {
		logger.info("物资明细id，查询参数：{}", detailId);
		// Same two-step lookup as queryCheckByDetailId, but against the concrete detail and
		// concrete check tables.
		ConcreteCheckEntity checkEntity = new ConcreteCheckEntity();
		ConcreteCheckDetailEntity d = concreteCheckDetailService.getById(detailId);
		if (null != d) {
			checkEntity = concreteCheckService.selectById(d.getCheckId());
		}
		logger.info("根据物资明细id 获取验收单详情，查询结果：{}", JSONObject.toJSONString(checkEntity));
		return CommonResponse.success("查询成功", BeanMapper.map(checkEntity, ConcreteCheckVO.class));
	}

	@ApiOperation(value = "根据 项目和收款单位 查询无合同 已生效的 材料验收入库单 验收金额之和")
	@RequestMapping(value = "/querycheckMnyById", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<JSONObject> querycheckMnyById(@RequestParam(value = "projectId") Long projectId, @RequestParam(value = "supplierId") Long supplierId) {
		logger.info("查询项目参数：{} , 收款单位：{}", projectId, supplierId);
		// The raw wrapper names columns as strings, so a renamed column is not caught at compile
		// time, unlike the lambda wrappers in queryCheckMnyProjectId.
		QueryWrapper queryWrapper = new QueryWrapper();
		queryWrapper.eq("project_id", projectId);
		queryWrapper.eq("supplier_id", supplierId);
		// Only rows whose bill_state is 1 or 3 are summed, and rows in any other state are left
		// out.
		queryWrapper.in("bill_state", 1, 3);
		// Checks that reference a contract are excluded, so only contract-free checks add to the
		// total.
		queryWrapper.isNull("contract_id");
		List<CheckEntity> list = checkService.list(queryWrapper);
		// Zero stays the result when no rows match, so checkTaxMny always holds a number.
		BigDecimal checkTaxMny = BigDecimal.ZERO;
		if (CollectionUtils.isNotEmpty(list)) {
			// Folds from ZERO, so two checks of 100.00 and 250.50 give 350.50.
			checkTaxMny = list.stream().map(CheckEntity::getCheckAllTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
		}
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("checkTaxMny", checkTaxMny);
		logger.info("查询结果：{}", jsonObject);
		return CommonResponse.success("查询成功", jsonObject);
	}

	@ApiOperation(value = "根据 项目无合同所有状态下材料、混凝土验收 验收金额之和")
	@RequestMapping(value = "/queryCheckMnyProjectId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<JSONObject> queryCheckMnyProjectId(@RequestParam(value = "projectId") Long projectId) {
		logger.info("查询项目参数：{}", projectId);
		// Running total that gets the material sum and then the concrete sum.
		BigDecimal checkTaxMny = BigDecimal.ZERO;

		// Unlike the other sum endpoints, no bill_state condition is added, so checks in every
		// state count.
		LambdaQueryWrapper<CheckEntity> checkQw = new LambdaQueryWrapper<>();
		checkQw.isNull(CheckEntity::getContractId);
		checkQw.eq(CheckEntity::getProjectId,projectId);

		LambdaQueryWrapper<ConcreteCheckEntity> concreteQw = new LambdaQueryWrapper<>();
		concreteQw.isNull(ConcreteCheckEntity::getContractId);
		concreteQw.eq(ConcreteCheckEntity::getProjectId,projectId);

		List<CheckEntity> checkList = checkService.list(checkQw);
		// The two tables are queried separately, and each sum is added only when its list is
		// non-empty.
		List<ConcreteCheckEntity> concreteList = concreteCheckService.list(concreteQw);

		//消耗材金额
		if (CollectionUtils.isNotEmpty(checkList)){
			BigDecimal modulMny = checkList.stream().map(CheckEntity::getCheckAllTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
			logger.info("消耗材金额：{}",modulMny);
			// Example: material checks totalling 300 leave checkTaxMny at 300 before the concrete
			// part is added.
			checkTaxMny = ComputeUtil.safeAdd(modulMny,checkTaxMny);
		}

		//混凝土金额
		if (CollectionUtils.isNotEmpty(concreteList)){
			BigDecimal rep_Mny = concreteList.stream().map(ConcreteCheckEntity::getCheckAllTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
			logger.info("混凝土金额：{}",rep_Mny);
			// Continuing the example, concrete checks totalling 200 raise the combined result to
			// 500.
			checkTaxMny = ComputeUtil.safeAdd(rep_Mny,checkTaxMny);
		}

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("checkTaxMny", checkTaxMny);
		logger.info("查询结果：{}", jsonObject);
		return CommonResponse.success("查询成功", jsonObject);
	}


	@ApiOperation(value="根据项目id、验收日期查询消耗材、混凝土单据数量")
	@PostMapping(value = "/countBillNum")
	public CommonResponse<Map<String, Integer>> countBillNum(@RequestBody JSONObject jsonObject){
		// Only the key's presence is tested here, before any parsing of the body.
		if(!jsonObject.containsKey("projectId")){
			throw new BusinessException("项目id不能为空！");
		}
		if(!jsonObject.containsKey("fillDate")){
			throw new BusinessException("填报日期不能为空！");
		}
		Long projectId = jsonObject.getLong("projectId");
		// fastjson converts the fillDate value to a Date, so the caller may send any format it
		// accepts.
		Date fillDate = jsonObject.getDate("fillDate");
		// The map of counts is built entirely by the check service and returned unchanged.
		return CommonResponse.success("查询成功！", checkService.countBillNum(projectId, fillDate));
	}


	@ApiOperation(value = "根据 项目 查询无合同 已生效的 材料验收入库单 ")
	@RequestMapping(value = "/querycheckListByProjectId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<CheckVO>> querycheckListByProjectId(@RequestParam(value = "projectId") Long projectId) {
		logger.info("查询项目参数：{} ", projectId);
		// Same filter as querycheckMnyById without the supplier condition, returning the rows
		// instead of a sum.
		QueryWrapper queryWrapper = new QueryWrapper();
		queryWrapper.eq("project_id", projectId);
		queryWrapper.in("bill_state", 1, 3);
		queryWrapper.isNull("contract_id");

		List<CheckEntity> list = checkService.list(queryWrapper);

		// Each CheckEntity is copied into a CheckVO, keeping the query's row order.
		List<CheckVO> checkVOS = BeanMapper.mapList(list, CheckVO.class);

		logger.info("查询结果：{}", checkVOS);
		return CommonResponse.success("查询成功", checkVOS);
	}

	@ApiOperation(value = "根据 项目 查询无合同 已生效的 材料验收入库单 验收金额之和")
	@RequestMapping(value = "/querycheckMnyByProjectId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<JSONObject> querycheckMnyByProjectId(@RequestParam(value = "projectId") Long projectId) {
		logger.info("查询项目参数：{} ", projectId);
		// Uses the same conditions as querycheckListByProjectId, so for the same project this sum
		// covers exactly the rows that endpoint lists.
		QueryWrapper queryWrapper = new QueryWrapper();
		queryWrapper.eq("project_id", projectId);
		queryWrapper.in("bill_state", 1, 3);
		queryWrapper.isNull("contract_id");
		List<CheckEntity> list = checkService.list(queryWrapper);
		BigDecimal checkTaxMny = BigDecimal.ZERO;
		if (CollectionUtils.isNotEmpty(list)) {
			// An empty list skips the stream and leaves the total at zero.
			checkTaxMny = list.stream().map(CheckEntity::getCheckAllTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
		}
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("checkTaxMny", checkTaxMny);
		logger.info("查询结果：{}", jsonObject);
		return CommonResponse.success("查询成功", jsonObject);
	}

}
