/*
 * Handles the HTTP endpoints for subcontract contracts, where contractType 0 means labor and other
 * values mean professional. They cover saving and reading a contract stored as a main row plus two
 * one-to-one side rows found by parentId, paged lists and reference pickers, Excel export,
 * supplements, cost-control checks, contract-pool pushes and electronic signing. Reads copy
 * side-row properties onto the main VO and then restore its id and version. List endpoints build a
 * QueryParam with tenant, org and status filters and a fixed sort before calling queryPage. The
 * signing endpoints depend on signSet having stored a signId first.
 */
package com.lorlalio.business.prosub.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.contract.relieve.service.IContractRelieveService;
import com.lorlalio.business.contractbase.api.IParamCheckApi;
import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.service.IMeasureDetailService;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.bean.ContractOneEntity;
import com.lorlalio.business.prosub.bean.ContractOtherCostEntity;
import com.lorlalio.business.prosub.bean.ContractTwoEntity;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.prosub.purchase.bean.NotenderPurchaseEntity;
import com.lorlalio.business.prosub.purchase.service.INotenderPurchaseService;
import com.lorlalio.business.prosub.service.ContractOneService;
import com.lorlalio.business.prosub.service.ContractTwoService;
import com.lorlalio.business.prosub.service.IContractDetailService;
import com.lorlalio.business.prosub.service.IContractOtherCostService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.util.OutSystemInterfaceUtil;
import com.lorlalio.business.prosub.util.ParamCtrlUtil;
import com.lorlalio.business.prosub.util.SignUtil;
import com.lorlalio.business.prosub.util.entity.ManageAuthDto;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.business.prosub.vo.ContractOtherCostVO;
import com.lorlalio.business.prosub.vo.ContractPaymentResultVO;
import com.lorlalio.business.prosub.vo.ContractPaymentVO;
import com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.utils.entity.Createbycategory;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.foundation.share.api.IShareSupportSupplierApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springside.modules.nosql.redis.JedisTemplate;

/**
 * @ClassName ContractController
 * @Description 专业分包合同管理的接口
 **/
@Controller
@RequestMapping("contract")
public class ContractController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IShareSupportSupplierApi iShareSupportSupplierApi;
	@Autowired
	private IContractService service;

	@Autowired
	private ContractTwoService contractTwoService;

	@Autowired
	private ContractOneService contractOneService;

	@Autowired
	private IContractDetailService detailService;

	@Autowired
	private CacheManager cacheManager;

	@Autowired
	private IContractOtherCostService otherCostService;

	@Autowired
	private IParamCheckApi paramCheckApi;
	@Value("${sign.mainUserName500:张三}")
	private String mainUserName500;
	@Value("${sign.mainUserTel500:13800000000}")
	private String mainUserTel500;
	@Value("${sign.amount:5000000}")
	private Integer signAmount;
	/**
	 * Base address passed to OutSystemInterfaceUtil.getAuthPerson in queryManageUser; it is fixed
	 * in code rather than read from a property like the sign.* values around it.
	 */
	private String managerAuthHost = "http://manager-auth.example:30026";

	@Value("${sign.mainUserName1200:张三}")
	private String mainUserName1200;
	@Value("${sign.mainUserTel1200:13800000000}")
	private String mainUserTel1200;
	/**
	 * signName and signTel become the operator on the first party's seal action in
	 * initCreatebycategory, and only when the first party has the fixed name that method checks.
	 */
	@Value("${sign.signName:张三}")
	private String signName;
	@Value("${sign.signTel:13800000000}")
	private String signTel;
	/**
	 * Bill type codes returned by getContractFileMgrInfo: the labor one when contractType is 0,
	 * the professional one otherwise. handlePrintDetail's switch repeats the same literals, so
	 * changing a constant here does not change that switch.
	 */
	private final String LABORSUB_Bill_CODE = "BT211108000000002";
	private final String PROSUB_Bill_CODE = "BT220216000000003";
	@Autowired
	private ITemplateCategoryApi templateCategoryApi;
	@Autowired
	private IMeasureDetailService measureDetailService;

	@Autowired
	private IContractRelieveService contractRelieveService;

	@Value("${common.env.base-host}")
	private String BaseHost;

	@Autowired
	private IExecutionApi executionApi;

	@Autowired
	private IRoleApi iRoleApi;

	@Autowired
	private IContractPoolApi contractPoolApi;

	/**
	 * 非招度采-采购
	 */
	@Autowired
	private INotenderPurchaseService iNotenderPurchaseService;

	/**
	 * Prefix of the Redis key that pushContractToPool sets with setnx. The full key is this prefix
	 * plus the contract id, and it is deleted again so that a later push of the same contract can
	 * proceed.
	 */
	private final String PUSH_POOL_PREFIX = "pushContract::";

	@Autowired
	private IUserApi iUserApi;

	private final String FILLING_TYPE_STATE = "P-eg7rBO0134";

	@Autowired
	private IParamConfigApi paramConfigApi;

	/**
	 * 单表：新增或编辑
	 * @param saveorUpdateVO
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	@Transactional(rollbackFor = Exception.class)
	public CommonResponse<ContractVO> saveOrUpdate(@RequestBody ContractVO saveorUpdateVO, HttpServletRequest req){
		// The authority header is forwarded to insertOrUpdate. The last argument is false here,
		// while targetCostCtrl calls the same method with true.
		String authority = req.getHeader("authority");
		if (saveorUpdateVO == null) {
			throw new BusinessException("请求参数不能为空！");
		} else {
			// Null and zero amounts are both rejected. compareTo is used so that a value such as
			// 0.00 also counts as zero; BigDecimal.equals would treat it as different from ZERO
			// because it compares scale.
			if (saveorUpdateVO.getContractTaxMny() == null || BigDecimal.ZERO.compareTo(saveorUpdateVO.getContractTaxMny()) == 0) {
				throw new BusinessException("合同金额不能为0!");
			}
			// 1、直接保存合同单据
			ContractVO vo = service.insertOrUpdate(saveorUpdateVO, authority, false);
			// 2、保存合同主表与合同一、二的数据（一对一关系）
			ContractOneEntity contractOneEntity = null;
			ContractTwoEntity contractTwoEntity = null;
			// isUpdate comes from the request, not from the saved VO. A request without an id is a
			// new contract even though vo now has one, and the two side-table services receive
			// this flag to choose between insert and update.
			if (vo != null && vo.getId() != null) {
				// 判断是编辑（有主表ID）还是新增操作
				boolean isUpdate = saveorUpdateVO.getId() != null;
				// 保存附表数据
				contractOneEntity = contractOneService.saveOrUpdateContractOne(vo.getId(), saveorUpdateVO, isUpdate);
				contractTwoEntity = contractTwoService.saveOrUpdateContractTwo(vo.getId(), saveorUpdateVO, isUpdate);
			}

			// The response is rebuilt from the stored record rather than from the request. The
			// side-table entities returned by the saves are then merged into it, the same way
			// queryDetail merges them.
			ContractVO contractVO = service.queryDetail(vo.getId());
			// 合并附表数据到主数据对象中返回给前端
			mergeSubTableData(contractVO, contractOneEntity, contractTwoEntity);

			// The no-tender purchase is stored only as an id, so its bill code and project name
			// are looked up for display. Each is set only when it is non-null, so an empty field
			// in the purchase does not blank a value on the VO.
			if (contractVO.getNotenderPurchaseId() != null) {
				NotenderPurchaseEntity notenderPurchaseEntity = iNotenderPurchaseService.selectById(contractVO.getNotenderPurchaseId());
				if (notenderPurchaseEntity != null) {
					if (notenderPurchaseEntity.getBillCode() != null) contractVO.setNotenderPurchaseCode(notenderPurchaseEntity.getBillCode());
					if (notenderPurchaseEntity.getProjectName() != null) contractVO.setNotenderPurchaseName(notenderPurchaseEntity.getProjectName());
				}
			}

			return CommonResponse.success("保存成功！", contractVO);
		}
	}

	/**
	 * 将附表数据合并到主表VO对象中
	 */
	private void mergeSubTableData(ContractVO contractVO, ContractOneEntity contractOneEntity, ContractTwoEntity contractTwoEntity) {
		// There is nothing to merge onto a missing or unsaved VO. saveOrUpdate passes null side
		// entities when the main save returned no id, and those are skipped below as well.
		if (contractVO == null || contractVO.getId() == null) {
			return;
		}
		
		try {
			// 合并合同附表1数据
			if (contractOneEntity != null) {
				// copyProperties copies every same-named property, including the side entity's own
				// id and version. The main-table values are therefore kept first and put back
				// after each copy; without this the returned VO would carry the side row's keys.
				Long originalId = contractVO.getId(); // 保存原始ID
				Integer version = contractVO.getVersion(); // 保存原始版本号
				
				// 复制附表中的字段值
				BeanUtils.copyProperties(contractOneEntity, contractVO);
				
				// 恢复主表特有字段
				contractVO.setId(originalId);
				contractVO.setVersion(version);
			}
			
			// 合并合同附表2数据
			if (contractTwoEntity != null) {
				// Side table two is copied after side table one, so where both define a property
				// with the same name, the value from table two wins.
				Long originalId = contractVO.getId(); // 保存原始ID
				Integer version = contractVO.getVersion(); // 保存原始版本号
				
				// 复制附表中的字段值
				BeanUtils.copyProperties(contractTwoEntity, contractVO);
				
				// 恢复主表特有字段
				contractVO.setId(originalId);
				contractVO.setVersion(version);
			}
		} catch (Exception e) {
			// A copy failure is logged with the contract id and rethrown as BusinessException.
			// Because saveOrUpdate is transactional with rollbackFor Exception, this also rolls
			// back the main and side saves made just before.
			logger.error("合并附表数据失败，合同ID: {}", contractVO.getId(), e);
			throw new BusinessException("合并附表数据失败：" + e.getMessage());
		}
	}

	/**
	 * 查询最新数据
	 * @param contractVO
	 * @return
	 */
	@RequestMapping(value = "/queryLastOne", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ContractVO> queryLastOne(@RequestBody ContractVO contractVO) {
		// Template type and project name are both required because together they select the
		// earlier contract to copy from.
		if (contractVO == null) {
			return CommonResponse.error("查询失败，请求参数为空！");
		} else if (contractVO.getContractTemplateType() == null) {
			return CommonResponse.error("查询失败，合同模板类型不能为空！");
		} else if (StringUtils.isBlank(contractVO.getProjectName())) {
			return CommonResponse.error("查询失败，项目名称不能为空！");
		} else {
			// 设置查询条件
			LambdaQueryWrapper<ContractEntity> queryWrapper = new LambdaQueryWrapper<>();
			// Only rows with dr = 0 are considered, ordered newest createTime first. The LIMIT 1
			// appended as raw SQL keeps the single latest match, so getOne sees at most one row.
			queryWrapper.eq(ContractEntity::getContractTemplateType, contractVO.getContractTemplateType());
			queryWrapper.eq(ContractEntity::getProjectName, contractVO.getProjectName());
			queryWrapper.eq(BaseEntity::getDr, 0);
			// 按创建时间降序排列，确保获取最新数据
			queryWrapper.orderByDesc(BaseEntity::getCreateTime);
			queryWrapper.last("LIMIT 1");

			ContractEntity contractEntity = service.getOne(queryWrapper);
			if (contractEntity != null) {
				// 记录数据库中的ID，用于后续关联子表数据
				Long id = contractEntity.getId();
				// The entity's id is kept before mapping because both side tables are found by
				// parentId equal to this main id.
				contractVO = BeanMapper.map(contractEntity, ContractVO.class);
				// 查询子表数据
				LambdaQueryWrapper<ContractOneEntity> queryWrapper1 = new LambdaQueryWrapper<>();
				queryWrapper1.eq(ContractOneEntity::getParentId, id);
				queryWrapper1.eq(ContractOneEntity::getDr, 0);
				// If several side rows match the parent, only the first is used. Its properties
				// overwrite same-named VO properties, including id, which is cleared below in any
				// case.
				List<ContractOneEntity> contractOneList = contractOneService.list(queryWrapper1);
				if (CollectionUtils.isNotEmpty(contractOneList)) {
					ContractOneEntity contractOne = contractOneList.get(0);
					try {
						// 使用BeanUtils.copyProperties赋值
						BeanUtils.copyProperties(contractOne, contractVO);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}

				LambdaQueryWrapper<ContractTwoEntity> queryWrapper2 = new LambdaQueryWrapper<>();
				queryWrapper2.eq(ContractTwoEntity::getParentId, id);
				queryWrapper2.eq(ContractTwoEntity::getDr, 0);
				List<ContractTwoEntity> contractTwoList = contractTwoService.list(queryWrapper2);
				if (CollectionUtils.isNotEmpty(contractTwoList)) {
					ContractTwoEntity contractTwo = contractTwoList.get(0);
					// 使用BeanUtils.copyProperties赋值
					BeanUtils.copyProperties(contractTwo, contractVO);
				}

				// 清空ID，字段准备新建
				contractVO.setId(null);
				// Along with the id, this clears the dates, the temporary flag and the rounding
				// setting, and every contractor (party B) field. The result is a pre-filled
				// template for a new contract with a different contractor that keeps the project
				// and first-party data.
				contractVO.setWhetherRound(null);  //是否取整
				contractVO.setTemporaryFlag(null); // 临时合同标识
				contractVO.setProjectStartDate(null); // 工程开工日期
				contractVO.setPlannedFinishDate(null); // 计划竣工日期
				contractVO.setSupplierId(null); // 承包方（乙方ID）
				contractVO.setSupplierEmployee(null); // 承包方授权委托人
				contractVO.setSupplierEmployeePhone(null); // 承包方授权委托人电话
				contractVO.setSupplierProjectManagerName(null); // 承包方项目经理姓名
				contractVO.setSupplierProjectManagerIdCard(null); // 承包方项目经理身份证号
				contractVO.setSupplierProjectManagerLink(null); // 承包方项目经理联系方式
				contractVO.setSupplierProjectManagerPost(null); // 承包方项目经理职务
				contractVO.setPartyBCreditCode(null); // 承包方（乙方）信用代码
				contractVO.setPartyBAddress(null); // 承包方（乙方）地址
				contractVO.setPartyBPhone(null); // 承包方（乙方）电话
				contractVO.setPartyBFax(null); // 承包方（乙方）传真
				contractVO.setPartyBContact(null); // 承包方（乙方）联系人
				contractVO.setPartyBSiteClerk(null); // 承包方（乙方）现场联络员
				contractVO.setPartyBMobile(null); // 承包方（乙方）手机号
				contractVO.setPartyBEmail(null); // 承包方（乙方）电子邮箱
				contractVO.setPartyBBank(null); // 承包方（乙方）开户行
				contractVO.setPartyBAccount(null); // 承包方（乙方）银行账号
				contractVO.setPartyBTaxId(null); // 承包方（乙方）税务登记号
				return CommonResponse.success("查询历史记录成功！", contractVO);
			} else {
				// When no earlier contract matches, the error still carries the caller's VO back
				// unchanged.
				return CommonResponse.error("查询历史记录失败！", contractVO);
			}
		}
	}

	/**
	 * 更新合同相关的文件信息<br/>
	 *     1、更新合同相关的文件路径信息并保存 <br/>
	 *     2、保存之后，返回这个合同的信息到方法的调用方，前端将拿到这个合同信息，赋值操作
	 * @return
	 */
	@PostMapping("updateFileInfo")
	@ResponseBody
	public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData){
		JSONObject resp = new JSONObject();
		// The bill is looked up by billId, and a missing bill returns an error before any field is
		// written.
		ContractEntity contract = service.selectById(updateData.getLong("billId"));
		if (contract == null) {
			return CommonResponse.error("未找到对应的合同单据！");
		}

		// fileId and fileOnlinePath fill the template-file fields, and contractFileSyncFlag is set
		// to true on every call. The change-bill controller writes its file into different fields
		// of a different entity.
		contract.setContractTemplateFileId(updateData.getLong("fileId"));
		contract.setContractTemplateFilePath(updateData.getString("fileOnlinePath"));
		contract.setContractFileSyncFlag(true);
		service.saveOrUpdate(contract, false);
		// 响应合同保存的数据到前端
		resp.put("message", "合同文件信息更新成功");
		// billData returns the saved entity so the front end can refresh its form from it.
		resp.put("billData", contract);
		return CommonResponse.success("合同文件信息更新成功！", resp);
	}


	/**
	 * 获取合同相关的文件管理信息
	 *
	 * @return
	 */
	@GetMapping("/getContractFileMgrInfo")
	@ResponseBody
	public CommonResponse<JSONObject> getContractFileMgrInfo(@RequestParam("contractId")Long contractId){

		JSONObject resp = new JSONObject();

		ContractEntity contractEntity = service.selectById(contractId);
		// The contract's category comes from the template-category API. A failed call is logged
		// with the category id and turned into an error response, so no partial result is
		// returned.
		CommonResponse<TemplateCategoryVO> categoryResp = templateCategoryApi.queryTmplCategoryById(contractEntity.getContractCategoryId());
		if (!categoryResp.isSuccess()){
			logger.error("根据合同类别I的-{}查询对应合同类别信息失败, 原因：{}", contractEntity.getContractCategoryId(), categoryResp.getMsg());
			return CommonResponse.error("查询合同类别信息失败");
		}
		TemplateCategoryVO category = categoryResp.getData();
		// 合同基本数据
		resp.put("contactId", contractEntity.getId());
		// Only contractType 0 selects the labor bill code; null or any other value falls through
		// to the professional code. For example, contractType 1 returns PROSUB_Bill_CODE.
		if (null != contractEntity.getContractType() && contractEntity.getContractType().equals(0)){
			// 劳务分包合同
			resp.put("contractBillTypeCode", LABORSUB_Bill_CODE);
		}else {
			// 专业分包合同
			resp.put("contractBillTypeCode", PROSUB_Bill_CODE);
		}

		// 合同类别
		resp.put("contractCategoryId", category.getId());
		// 类别所属的单据类型
		resp.put("boBillType", category.getBillTypeCode());

		return CommonResponse.success("查询成功！", resp);
	}


	/**
	 * 单表：查询详情
	 * @param id 合同ID
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ContractVO> queryDetail(Long id) throws Exception {
		// 先查询主表数据
		ContractVO vo =  service.queryDetail(id);
		// Side tables are merged only when the main record has an id. Both are matched by parentId
		// equal to the requested id with dr = 0, and only the first row of each is used.
		if (vo.getId() != null) {
			// 手动查询并合并子表数据
			// 1. 查询合同附表1
			LambdaQueryWrapper<ContractOneEntity> queryWrapper1 = new LambdaQueryWrapper<>();
			queryWrapper1.eq(ContractOneEntity::getParentId, id);
			queryWrapper1.eq(ContractOneEntity::getDr, 0);
			List<ContractOneEntity> contractOneList = contractOneService.list(queryWrapper1);
			if (CollectionUtils.isNotEmpty(contractOneList)) {
				ContractOneEntity contractOne = contractOneList.get(0);
				try {
					// id and version are restored after each copy for the same reason as in
					// mergeSubTableData: copyProperties would otherwise replace them with the side
					// row's values.
					Long originalId = vo.getId(); // 保存原始ID
					Integer version = vo.getVersion(); // 保存原始version
					// 使用BeanUtils.copyProperties赋值
					BeanUtils.copyProperties(contractOne, vo);
					vo.setVersion(version);
					vo.setId(originalId);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			// 2. 查询合同附表2
			LambdaQueryWrapper<ContractTwoEntity> queryWrapper2 = new LambdaQueryWrapper<>();
			queryWrapper2.eq(ContractTwoEntity::getParentId, id);
			queryWrapper2.eq(ContractTwoEntity::getDr, 0);
			List<ContractTwoEntity> contractTwoList = contractTwoService.list(queryWrapper2);
			if (CollectionUtils.isNotEmpty(contractTwoList)) {
				ContractTwoEntity contractTwo = contractTwoList.get(0);
				Long originalId = vo.getId(); // 保存原始ID
				Integer version = vo.getVersion(); // 保存原始version    
				// 使用BeanUtils.copyProperties赋值
				BeanUtils.copyProperties(contractTwo, vo);
				vo.setId(originalId);
				vo.setVersion(version);
			}

		}
		// This check sits outside the id block, so the purchase code and name are filled even when
		// the side tables were skipped.
		if (vo.getNotenderPurchaseId() != null) {
			NotenderPurchaseEntity notenderPurchaseEntity = iNotenderPurchaseService.selectById(vo.getNotenderPurchaseId());
			if (notenderPurchaseEntity != null) {
				if (notenderPurchaseEntity.getBillCode() != null) vo.setNotenderPurchaseCode(notenderPurchaseEntity.getBillCode());
				if (notenderPurchaseEntity.getProjectName() != null) vo.setNotenderPurchaseName(notenderPurchaseEntity.getProjectName());
			}
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 单表：删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ContractVO> vos) {
		// Deletion is done entirely by the service's deleteByIds, and its response is returned as
		// is.
		return service.deleteByIds(vos);
	}

	/**
	 * Excel导出
	 * @param param 分页查询入参
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		// Reusing pageList gives the export the same fuzzy fields, tenant and org scope, and sort.
		// It also runs the signature-status sync that pageList performs before querying.
		Map<String, Object> beans = new HashMap<>();

		// 构造查询条件，查询所有数据
		param.setPageSize(-1);
		// 调用根据查询条件 分页列表查询方法
		// 这里无需重复写查询逻辑代码了，直接复用，方式不太优雅，但是便于这相同查询逻辑代码统一维护
		CommonResponse<JSONObject> commonResponse = pageList(param);
		List<ContractVO> contractVOList = new ArrayList<>();
		if (null != commonResponse.getData()){
			// records holds the ContractVO list that pageList put into the page. When the response
			// carries no data, the empty list created above is exported instead.
			contractVOList = (List<ContractVO>) commonResponse.getData().get("records");
			if (null != contractVOList && contractVOList.size() > 0){
				// 对于合同状态也需要转化成类别名称，而不是编码
				contractVOList.forEach(c -> {
					// 合同状态
					if (StringUtils.isBlank(c.getPerformanceStatus())){
						c.setPerformanceStatus(PerformanceStatusEnum.未签订.getDescription());
					}else {
						logger.info("合同状态：{}",c.getPerformanceStatus());
						logger.info("状态码：{}", PerformanceStatusEnum.getEnumByCode(c.getPerformanceStatus()).getDescription());
						c.setPerformanceStatus(PerformanceStatusEnum.getEnumByCode(c.getPerformanceStatus()).getDescription());
					}

					// 签章状态
					if (StringUtils.isBlank(c.getSignatureStatus())){
						c.setSignatureStatus(SignatureStatusEnum.未签章.getDescription());
					}else {
						c.setSignatureStatus(SignatureStatusEnum.getEnumByCode(c.getSignatureStatus()).getDescription());
					}

					// 单据状态
					c.setBillStateName(BillStateEnum.getEnumByStateCode(c.getBillState()).getDescription());

				});

			}
		}
		// The export template reads the rows from the key records, and the generated file is
		// written straight to the servlet response.
		beans.put("records", contractVOList);

		// 生成Excel文件
		ExcelExport.getInstance().export("prosubContract-export.xlsx", beans, response);
	}

	/**
	 * 分页查询
	 * @param param 分页查询入参
	 * @return
	 */
	@RequestMapping(value = "/pageList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> pageList(@RequestBody QueryParam param) {
		
		// 设置要模糊查询的列
		List<String> fuzzyFields = param.getFuzzyFields();
		// These five columns are added to whatever fuzzy fields the caller sent, so searchText can
		// match any of them.
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("firstPartyName");
		fuzzyFields.add("supplierName");
		fuzzyFields.add("billCode");
		// 添加租户过滤信息
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// syncSignStatus runs before the query on every call, including the Excel export, which
		// reaches this method through excelExport.
		service.syncSignStatus();
		Long orgId = InvocationInfoProxy.getOrgId();
		// A department user is limited to its own org by orgId. Any other org type is limited to
		// contracts whose parentOrgId is in the list that findChildrenByParentIdWithoutProjectDept
		// returns for the current org; if that call fails, the whole request fails.
		if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
			param.getParams().put("orgId", new Parameter("eq", orgId));
		} else {
			CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
			if (! orgResp.isSuccess()){
				logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
				return CommonResponse.error("查询失败，获取组织信息失败！");
			}
			param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		}

		/*分页查询时候要支持通过多个字段排序*/
		LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
		// 判断前端排序参数是否为空
		if (param.getOrderMap().containsKey("createTime") && null != param.getOrderMap().get("createTime")){
			// 需要重新转化一下排序字段名称，适配修改原始合同时间字段之后的排序
			orderMap.put("main_contract_create_date", param.getOrderMap().get("createTime"));
		}else {
			// 如果为空，则设置默认值
			orderMap.put("main_contract_create_date", "desc");
		}
		// The sort is rebuilt rather than taken from the request. It is main_contract_create_date
		// first (in the caller's createTime direction, or desc), then supplement_flag ascending,
		// then create_time descending, and LinkedHashMap keeps that order. For example, a request
		// for createTime asc gives main_contract_create_date asc, supplement_flag asc, create_time
		// desc. Any other sort keys the caller sent are dropped.
		orderMap.put("supplement_flag","asc");
		orderMap.put("create_time", "desc");
		param.setOrderMap(orderMap);

		// The filing-control setting is returned alongside the page. prosubContractRef treats
		// value 1 as settlement filing and value 2 as signing filing.
		String filingTypeConfig = service.getFilingTypeConfig();
		IPage<ContractEntity> pageData = service.queryPage(param, false);
		// Totals are computed from the same fully built param, after the tenant, org and sort
		// entries were added, so they follow the list's filters.
		Map<String, Object> contractAmountMap = service.countContractAmount(param);

		JSONObject page = new JSONObject();
		page.put("records", BeanMapper.mapList(pageData.getRecords(), ContractVO.class));
		page.put("total", pageData.getTotal());
		page.put("current", pageData.getCurrent());
		page.put("size", pageData.getSize());
		page.put("pages", pageData.getPages());
		page.put("sumMnyMap", contractAmountMap); // 合同金额
		page.put("filingTypeConfig", filingTypeConfig); // 归档控制参数值
		return CommonResponse.success("查询列表数据成功！", page);

	}

	@ResponseBody
	@RequestMapping(value = "/prosubContractRef", method = RequestMethod.GET)
	public CommonResponse<JSONObject> prosubContractRef(@RequestParam(defaultValue = "1") Integer pageNumber,
														@RequestParam(defaultValue = "10") Integer pageSize,
														@RequestParam(value = "condition", required = false) String condition,
														@RequestParam(value = "searchText", required = false) String searchText) {
		QueryParam queryParam = new QueryParam();
		queryParam.setPageIndex(pageNumber);
		queryParam.setPageSize(pageSize);
		queryParam.setSearchText(searchText);

		// Only contracts whose billState is 1 or 3 are offered for reference.
		queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(1,3)));

		List<String> fuzzyFields = queryParam.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("supplierName");
		// condition is a JSON object string. It must name a projectId or an orgId, and an orgId
		// also needs orgType so that the org scope can be resolved further down.
		if (null == condition || StringUtils.isBlank(condition)){
			return CommonResponse.error("查询失败，当前传入condition为空！");
		}else {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);

			if (null == conditionMap.get("orgId") && null == conditionMap.get("projectId")){
				return CommonResponse.error("当前传入项目id 或 组织id为空！");
			}
			if (null != conditionMap.get("orgId") && null == conditionMap.get("orgType")){
				return CommonResponse.error("当前传入组织类型为空！");
			}
			if (null != conditionMap.get("contractType")){

				queryParam.getParams().put("contractType", new Parameter("eq", conditionMap.get("contractType")));
			}
			if (null != conditionMap.get("categoryId")) {
				// 加载当前分包合同整个父子关系（树形） 下子树结构
				CommonResponse<List<TemplateCategoryVO>> categoryVOResp = templateCategoryApi.querySelfAndChildById(Long.valueOf(conditionMap.get("categoryId").toString()));
				if (!categoryVOResp.isSuccess()){
					return CommonResponse.error("获取合同类别信息失败！");
				}
				List<Long> categoryIds = categoryVOResp.getData().stream().map(item -> item.getId()).collect(Collectors.toList());
				switch (categoryIds.size()){
					case 0:
						// 若为空，直接返回空数据集
						JSONObject page = new JSONObject();
						page.put("records", new ArrayList<>());
						page.put("total", 0);
						page.put("current", queryParam.getPageIndex());
						page.put("size", queryParam.getPageSize());
						page.put("pages", 0);
						return CommonResponse.success("查询分包合同数据成功！", page);
					case 1:
						queryParam.getParams().put("contractCategoryId", new Parameter("eq", categoryIds.get(0)));
						break;
					default:
						queryParam.getParams().put("contractCategoryId", new Parameter("in", categoryIds));
				}
			}
			// projectId takes priority: when it is present, orgId and orgType only served the
			// checks above and do not filter.
			if (null != conditionMap.get("projectId")){
				Long projectId = Long.parseLong(conditionMap.get("projectId").toString());
				queryParam.getParams().put("projectId", new Parameter("eq", projectId));
			}else {
				Long orgId = Long.parseLong(conditionMap.get("orgId").toString());
				if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(conditionMap.get("orgType").toString()))) {
					queryParam.getParams().put("orgId", new Parameter("eq", orgId));
				} else {
					CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
					if (!orgResp.isSuccess()){
						logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
						return CommonResponse.error("查询失败，获取组织信息失败！");
					}
					queryParam.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
				}
			}
			// A contractId in the condition removes that one contract from the results through a
			// not_in filter.
			if(conditionMap.containsKey("contractId")){
				List<Long> contractIds = new ArrayList<>();
				contractIds.add(Long.parseLong(conditionMap.get("contractId").toString()));
				queryParam.getParams().put("id", new Parameter("not_in", contractIds));
			}
			// 合同归档类型（获取结算归档控制参数中的值）
			String filingTypeConfig = service.getFilingTypeConfig();
			/*
				归档类型：
					1：结算归档
					2：签约归档

			 */
			if ("2".equals(filingTypeConfig)){
				// 签约归档情景下，仅引用已归档的数据
				queryParam.getParams().put("filingStatus", new Parameter("eq", 1));
			}else if ("1".equals(filingTypeConfig)){

				logger.info("conditionMap中的值为：{}", JSONObject.toJSONString(conditionMap));
				if (conditionMap.containsKey("contractFilingType")){
					logger.info("condition包含contractFilingType值为" + conditionMap.get("contractFilingType").toString());
				}else {
					logger.info("condition不包含contractFilingType");
				}

				// In settlement-filing mode the filingStatus filter is added only when
				// contractFilingType is settle; otherwise filed and unfiled contracts both appear.
				// A filing setting other than 1 or 2 adds no filingStatus filter at all.
				if (conditionMap.containsKey("contractFilingType") && "settle".equals(conditionMap.get("contractFilingType").toString())){
					// 结算归档，针对补充协议
					queryParam.getParams().put("filingStatus", new Parameter("eq", 1));
				}
			}

			// performanceStatus may list several codes separated by commas, and every code goes
			// into one in filter. When it is absent, only 履约中 contracts are listed.
			if (null != conditionMap.get("performanceStatus")){
				// 处理多个值的情况
				String performanceStatus = conditionMap.get("performanceStatus").toString();
				String[] statusArray = performanceStatus.split(",");
				queryParam.getParams().put("performance_status", new Parameter("in", Arrays.asList(statusArray)));
			}else {
				queryParam.getParams().put("performance_status", new Parameter("eq", PerformanceStatusEnum.履约中.getCode()));
			}
			// 添加租户过滤信息
			queryParam.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

			/*分页查询时候要支持通过多个字段排序*/
			LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
			if (null != queryParam.getOrderMap().get("createTime")){
				// 需要重新转化一下排序字段名称，适配修改原始合同时间字段之后的排序
				orderMap.put("main_contract_create_date", queryParam.getOrderMap().get("createTime"));
			}else {
				// 如果为空，则设置默认值
				orderMap.put("main_contract_create_date", "desc");
			}
			// This is the same three-level sort as pageList: main_contract_create_date, then
			// supplement_flag ascending, then create_time descending.
			orderMap.put("supplement_flag","asc");
			orderMap.put("create_time", "desc");
			queryParam.setOrderMap(orderMap);

			logger.info("分包合同查询参照-查询条件---------->" + JSONObject.toJSONString(queryParam.getParams()));

			orderMap.put("create_time", "desc");
			queryParam.setOrderMap(orderMap);

			IPage<ContractEntity> pageData = service.queryPage(queryParam, false);
			logger.info("分包合同查询参照-查询结果条数---------->" + pageData.getRecords().size());
			JSONObject page = new JSONObject();
			page.put("records", BeanMapper.mapList(pageData.getRecords(), ContractVO.class));
			page.put("total", pageData.getTotal());
			page.put("current", pageData.getCurrent());
			page.put("size", pageData.getSize());
			page.put("pages", pageData.getPages());
			return CommonResponse.success("查询分包合同数据成功！", page);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/prosubContractDetailRef", method = RequestMethod.GET)
	public CommonResponse<JSONObject> prosubContractDetailRef(@RequestParam(defaultValue = "1") Integer pageNumber,
														@RequestParam(defaultValue = "10") Integer pageSize,
														@RequestParam(value = "condition", required = false) String condition,
														@RequestParam(value = "searchText", required = false) String searchText) {
		QueryParam queryParam = new QueryParam();
		queryParam.setPageIndex(pageNumber);
		queryParam.setPageSize(pageSize);
		queryParam.setSearchText(searchText);

		List<String> fuzzyFields = queryParam.getFuzzyFields();
		fuzzyFields.add("detailName");
		fuzzyFields.add("detailWorkContent");
		fuzzyFields.add("detailMeasurementRules");
		if (null == condition || StringUtils.isBlank(condition)){
			return CommonResponse.error("查询失败，当前传入condition为空！");
		}else {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);

			if (null == conditionMap.get("contractId")){
				return CommonResponse.error("当前传入合同id为空！");
			}
			// calcLastTotalNum is compared below with the string true, so a JSON boolean true and
			// the string "true" both turn it on.
			String calcLastTotalNum = null != conditionMap.get("calcLastTotalNum") ? conditionMap.get("calcLastTotalNum").toString() : null;
			queryParam.getParams().put("contract_id", new Parameter("eq", conditionMap.get("contractId")));

			// 添加租户过滤信息
			queryParam.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
			// 剔除无单价的明细数据（无单价的即为标题）
			queryParam.getParams().put("detail_price", new Parameter("ne", null));

			LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
			orderMap.put("create_time", "desc");
			queryParam.setOrderMap(orderMap);
			logger.info("分包合同明细查询参照-查询条件---------->" + JSONObject.toJSONString(queryParam.getParams()));

			IPage<ContractDetailEntity> pageData = detailService.queryPage(queryParam, false);

			logger.info("分包合同明细查询参照-查询结果条数---------->" + pageData.getRecords().size());
			JSONObject page = new JSONObject();

			// Records are mapped to JSONObject so that keys the entity lacks, pTag and
			// lastTotalNum, can be added to them.
			List<JSONObject> records = BeanMapper.mapList(pageData.getRecords(), JSONObject.class);

			List<Long> detailIds = new ArrayList<>();
			// Children are grouped by parentId so that each parent is fetched only once. Every
			// child of a parent then gets pTag, the parent's detailCode and detailName joined by a
			// dash; for example, code 01 with name Earthwork gives "01-Earthwork".
			Map<Long, List<JSONObject>> detailHasParentMap = new HashMap<>();
			records.stream().forEach(item -> {
				detailIds.add(item.getLong("id"));
				if(null != item.get("parentId")) {
					if (null == detailHasParentMap.get(item.getLong("parentId"))){
						detailHasParentMap.put(item.getLong("parentId"), new ArrayList<>());
					}
					detailHasParentMap.get(item.getLong("parentId")).add(item);
				}
			});

			if (! detailHasParentMap.isEmpty()){
				// Parents are loaded by id, outside the paging and the detail_price filter. A
				// child on this page is therefore labeled even when its parent is a title row or
				// sits on another page.
				List<ContractDetailEntity> parents = detailService.listByIds(new ArrayList<>(detailHasParentMap.keySet()));
				for (ContractDetailEntity parent : parents){
					detailHasParentMap.get(parent.getId()).forEach(child -> {
						child.put("pTag", parent.getDetailCode() + "-" + parent.getDetailName());
					});
				}
			}
			// 若配置需要查询末次工程量
			if ("true".equals(calcLastTotalNum) && (! detailIds.isEmpty())){
				// 获取末次工程量
				Map<Long, BigDecimal> calcResult = measureDetailService.queryLastWorkNumByIds(detailIds);
				// lastTotalNum is set on every record from the map keyed by detail id, and records
				// missing from the map get null.
				records.stream().forEach(r -> {
					r.put("lastTotalNum", calcResult.get(r.getLong("id")));
				});
			}


			page.put("records", records);
			page.put("total", pageData.getTotal());
			page.put("current", pageData.getCurrent());
			page.put("size", pageData.getSize());
			page.put("pages", pageData.getPages());
			return CommonResponse.success("查询分包合同明细数据成功！", page);
		}
	}

	/**
	 * 查询参照(合同明细信息) -- 构建树
	 * @param pageNumber 当前页码
	 * @param pageSize 每页条数
	 * @param condition
	 * @param searchText
	 * @return CommonResponse<List<ContractDetailVO>>
	 */
	@ResponseBody
	@RequestMapping(value = "/contractDetailRef", method = RequestMethod.GET)
	public CommonResponse<List<ContractDetailVO>> contractDetailRef(
			@RequestParam(defaultValue = "1") Integer pageNumber,
			@RequestParam(defaultValue = "10") Integer pageSize,
			@RequestParam(value = "condition", required = false) String condition,
			@RequestParam(value = "searchText", required = false) String searchText) {

		List<ContractDetailVO> resList = new ArrayList<>();

		// 参数检查
		if (null == condition || StringUtils.isBlank(condition)){
			return CommonResponse.error("查询失败，当前传入condition为空！");
		}else {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
			if (null == conditionMap.get("contractId")){
				return CommonResponse.error("当前传入合同id为空！");
			}

			// The contract id is passed to selectById as fastjson parsed it, an Integer or a Long
			// depending on its size. The details come from the entity's detailList and are turned
			// into a tree.
			ContractEntity contractEntity = this.service.selectById((Serializable) conditionMap.get("contractId"));
			if (null != contractEntity && CollectionUtils.isNotEmpty(contractEntity.getDetailList())) {
				List<ContractDetailVO> contractDetailList = BeanMapper.mapList(contractEntity.getDetailList(), ContractDetailVO.class);
				if (CollectionUtils.isNotEmpty(contractDetailList)) {
					// 设置tid tpid
					for (ContractDetailVO detail : contractDetailList) {
						// tid and tpid are string forms of id and parentId that buildTree
						// receives. A detail without a parent gets tpid null.
						detail.setTid(detail.getId().toString() );
						detail.setTpid(detail.getParentId() != null ? detail.getParentId().toString() : null);
					}
					resList = TreeNodeBUtil.buildTree(contractDetailList);
				}
			}

			logger.info("返回合同明细数据成功：{}", JSONObject.toJSONString(resList));
			return CommonResponse.success("查询参照数据成功！", resList);
		}

	}

	/**
	 * 根据合同id查询合同付款信息
	 * @param contractId 合同id
	 * @return com.lorlalio.framework.core.response.CommonResponse<java.util.List<com.lorlalio.business.prosub.vo.ContractPaymentVO>>
	 */
	@ResponseBody
	@RequestMapping(value = "/queryPayment", method = RequestMethod.GET)
	public CommonResponse<List<ContractPaymentVO>> queryPayment(@RequestParam("contractId") String contractId) {
		List<ContractPaymentVO> contractPayments = new ArrayList<>();

		// A missing contract and an empty payment list both return success with an empty list.
		ContractEntity contractEntity = this.service.selectById(contractId);
		if (null != contractEntity && CollectionUtils.isNotEmpty(contractEntity.getPaymentList())) {
			contractPayments = BeanMapper.mapList(contractEntity.getPaymentList(), ContractPaymentVO.class);
		}

		return CommonResponse.success("查询数据成功！", contractPayments);
	}

	/**
	 * 查询参照(合同付款信息)
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchText
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/contractPaymentRef", method = RequestMethod.GET)
	public CommonResponse<List<ContractPaymentVO>> contractPaymentRef(@RequestParam(defaultValue = "1") Integer pageNumber,
																	  @RequestParam(defaultValue = "10") Integer pageSize,
																	  @RequestParam(value = "condition", required = false) String condition,
																	  @RequestParam(value = "searchText", required = false) String searchText) {
		List<ContractPaymentVO> contractPayments = new ArrayList<>();
		if (null == condition || StringUtils.isBlank(condition)){
			return CommonResponse.error("查询失败，当前传入condition为空！");
		}else {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
			if (null == conditionMap.get("contractId")){
				return CommonResponse.error("当前传入合同id为空！");
			}

			// This is the same lookup as queryPayment, except that the contract id is read from
			// the condition JSON and an error is returned when it is absent.
			ContractEntity contractEntity = this.service.selectById((Serializable) conditionMap.get("contractId"));
			if (null != contractEntity && CollectionUtils.isNotEmpty(contractEntity.getPaymentList())) {
				contractPayments = BeanMapper.mapList(contractEntity.getPaymentList(), ContractPaymentVO.class);
			}

			return CommonResponse.success("查询参照数据成功！", contractPayments);
		}
	}


	/**
	 * 补充协议查询
	 * @param id 合同ID
	 * @return
	 */
	@RequestMapping(value = "/querySupplementRecord", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ContractVO> querySupplementRecord(Long id) {
		ContractVO vo =  service.querySupplementRecord(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/saveOrUpdateSupplement", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ContractVO> saveOrUpdateSupplement(@RequestBody ContractVO supplement) {
		// A supplement must name its main contract. The false flag is the value that
		// targetCostCtrl replaces with true when it saves a supplement for checking.
		if(supplement.getMainContractId() == null){
			return CommonResponse.error("保存失败，主合同信息为空！");
		}
		return CommonResponse.success("查询详情数据成功！", service.saveOrUpdateSupplement(supplement, false));
	}

	/**
	 * 根据合同ID查询合同数据进行转换
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "/addConvertByConId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ContractVO> addConvertByConId(Long contractId) {
		ContractVO vo =  service.addConvertByConId(contractId);
		return CommonResponse.success("新增转换数据成功！", vo);
	}

	/**
	 * 根据主键合同id判断能否新增协议
	 * @param id 当前合同id
	 * @return
	 */
	@RequestMapping(value = "/addSupplementFlag", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> addSupplementFlag(Long id){
		// The service decides. True allows a new supplement, and false returns an error saying
		// that an unfinished supplement exists.
		Boolean flag = service.addSupplementFlag(id);
		if (flag){
			return CommonResponse.success("校验通过，该合同可以新增补充协议！");
		}else{
			return CommonResponse.error("当前合同存在未生效的补充协议，不能新增！");
		}
	}

	/**
	 * 校验该合同是否需要新增合同解除单据
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/addRelieveFlag", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Boolean> addRelieveFlag(Long id){
		// This always returns success; the answer is carried in the data flag, not in the response
		// status.
		Boolean flag = contractRelieveService.isCanRelieve(id);
		return CommonResponse.success("校验该合同新增合同解除单据成功！", flag);
	}

	/**
	 * 修改合同状态为 已签章 已归档 履约中
	 */
	@RequestMapping(value = "/signatureProcess", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> signatureProcess(Long id){
		// Signature, filing and performance status are set together, and the effective date is
		// stamped with the current time. An unknown id is ignored, and success is still returned.
		ContractEntity contractEntity = service.selectById(id);
		if (contractEntity != null){
			contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
			contractEntity.setFilingStatus(FilingStatusEnum.已归档.getTypeCode());
			contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
			contractEntity.setEffectiveDate(new Date());
			service.saveOrUpdate(contractEntity);
		}
		return CommonResponse.success();
	}

	/**
	 * 查询参照(合同其他费用信息)
	 * @param pageNumber 当前页码
	 * @param pageSize 每页条数
	 * @param condition 合同id对象{contractId: contractId}
	 * @param searchText 前端搜索文本
	 * @return JSONObject
	 */
	@ResponseBody
	@RequestMapping(value = "/prosubContractOtherCostRef", method = RequestMethod.GET)
	public CommonResponse<JSONObject> prosubContractOtherCostRef(@RequestParam(defaultValue = "1") Integer pageNumber,
															   @RequestParam(defaultValue = "10") Integer pageSize,
															   @RequestParam(value = "condition", required = false) String condition,
															   @RequestParam(value = "searchText", required = false) String searchText) {
		QueryParam queryParam = new QueryParam();
		queryParam.setPageIndex(pageNumber);
		queryParam.setPageSize(pageSize);
		queryParam.setSearchText(searchText);

		if (null == condition || StringUtils.isBlank(condition)){
			return CommonResponse.error("查询失败，当前传入condition为空！");
		}else {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);

			if (null == conditionMap.get("contractId")){
				return CommonResponse.error("当前传入合同id为空！");
			}
			// Other costs are filtered by contract and tenant and sorted newest first. Unlike the
			// detail reference, no fuzzy fields are added here.
			queryParam.getParams().put("contract_id", new Parameter("eq", conditionMap.get("contractId")));

			// 添加租户过滤信息
			queryParam.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

			LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
			orderMap.put("create_time", "desc");
			queryParam.setOrderMap(orderMap);
			logger.info("分包合同其他费用查询参照-查询条件---------->" + JSONObject.toJSONString(queryParam.getParams()));

			IPage<ContractOtherCostEntity> pageData = otherCostService.queryPage(queryParam, false);

			logger.info("分包合同其他费用查询参照-查询结果条数---------->" + pageData.getRecords().size());
			JSONObject page = new JSONObject();
			page.put("records", BeanMapper.mapList(pageData.getRecords(), ContractOtherCostVO.class));
			page.put("total", pageData.getTotal());
			page.put("current", pageData.getCurrent());
			page.put("size", pageData.getSize());
			page.put("pages", pageData.getPages());
			return CommonResponse.success("查询分包合同其他费用数据成功！", page);
		}
	}

	/**
	 *
	 * @描述 测试推送合同数据至合同池
	 * @param contractVO 合同入参
	 * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO>
	 **/
	@PostMapping("/testPushContract")
	@ResponseBody
	public CommonResponse<ContractPoolVO> testPushContract(@RequestBody ContractVO contractVO){
		// The stored contract is pushed, not the posted body; only the body's id is read. Unlike
		// pushContractToPool, this takes no Redis guard and does not update the push flag.
		ContractEntity contract = service.selectById(contractVO.getId());
		boolean pushContractResult = this.service.pushContract(BeanMapper.map(contract, ContractVO.class));
		if (pushContractResult){

			return CommonResponse.success("合同数据推送合同池成功！");
		}else {
			return CommonResponse.error("合同数据推送合同池失败！");
		}

	}

	/**
	 *
	 * @描述 测试删除合同数据中的合同主文件数据
	 * @param contractVO 合同入参
	 * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.Integer>
	 */
	@PostMapping("/deleteContractFile")
	@ResponseBody
	public CommonResponse<Integer> deleteContractFile(@RequestBody ContractVO contractVO){
		Integer contractVersion = this.service.deleteContractFileById(contractVO.getId());
		// The service reports failure with -1. Any other value, including null, is returned as
		// success together with that value.
		if (null != contractVersion && contractVersion.equals(-1)){
			return CommonResponse.error("合同删除合同附件失败！");
		}else {
			return CommonResponse.success("合同删除合同附件成功！", contractVersion);
		}

	}

	@RequestMapping(value = "/targetCostCtrl", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ParamsCheckVO> targetCostCtrl(@RequestBody ContractVO contractVO, HttpServletRequest req) {
		ContractVO cv ;
		String linkUrl;
		// A supplement (supplementFlag 1) is saved through the supplement path and gets the
		// supplement link; anything else is saved through insertOrUpdate with the authority
		// header. Both calls pass true, while the ordinary save endpoints pass false.
		if (null != contractVO.getSupplementFlag() && 1 == contractVO.getSupplementFlag()) {
			cv = this.service.saveOrUpdateSupplement(contractVO, true);
			linkUrl = this.service.getSupplementLinkUrl(cv);
		}else {
			String authority = req.getHeader("authority");
			cv = this.service.insertOrUpdate(contractVO, authority, true);
			linkUrl = this.service.getLinkUrl(cv);
		}

		// The bill type follows the same rule as elsewhere: contractType 0 is labor and anything
		// else is professional. For example, contractType 1 sends the 专业分包合同 bill type code.
		ExecutionVO executionVO = service.targetCost(cv, linkUrl, cv.getContractType(), cv.getContractType().equals(0)?ProsubBillTypeEnum.劳务分包合同.getBillTypeCode():ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
		CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
		logger.info("分包合同，目标成本数据校验结果：{}", JSONObject.toJSONString(response));
		// A failed target-cost check is returned unchanged. The local checks are run and merged in
		// paramCheck only when it succeeds.
		if (!response.isSuccess()) {
			logger.error("目标成本参数控制失败，返回信息-{}", response.getMsg());
			return response;
		}
		// paramCheck gets the request VO with flag false here; viewTargetCostCtrlInfo passes the
		// stored VO with true.
		ParamsCheckVO responseData = paramCheck(contractVO, response, false);
		return CommonResponse.success("参数校验成功！", responseData);
	}
	@GetMapping("/viewTargetCostCtrlInfo")
	@ResponseBody
	public CommonResponse<ParamsCheckVO> viewTargetCostCtrlInfo(@RequestParam("id") Long id) {
		// This is the read-only counterpart of targetCostCtrl: it builds the same execution data
		// from the stored contract without saving anything.
		ContractEntity entity = this.service.selectById(id);
		ContractVO cv = BeanMapper.map(entity, ContractVO.class);
		String linkUrl ;
		if (null != cv.getSupplementFlag() && 1 == cv.getSupplementFlag()) {
			linkUrl = this.service.getSupplementLinkUrl(cv);
		}else {
			linkUrl = this.service.getLinkUrl(cv);
		}
		ExecutionVO executionVO = service.targetCost(cv, linkUrl, cv.getContractType(), cv.getContractType().equals(0)?ProsubBillTypeEnum.劳务分包合同.getBillTypeCode():ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
		CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
		logger.info("分包合同，目标成本数据校验结果：{}", JSONObject.toJSONString(response));
		if (!response.isSuccess()) {
			logger.error("目标成本参数控制失败，返回信息-{}", response.getMsg());
			return response;
		}
		ParamsCheckVO responseData = paramCheck(cv, response, true);
		return CommonResponse.success("参数校验成功！", responseData);
	}


	/**
	 *
	 * @描述 获取分包合同结算（包括：专业分包进度款申请、专业分包过程结算、专业分包期末结算、劳务分包进度款申请、劳务分包节点结算、劳务分包期末结算）明细报表数据
	 * @param queryParam
	 * @return com.lorlalio.framework.core.response.CommonResponse<com.baomidou.mybatisplus.core.metadata.IPage<com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO>>
	 **/
	@RequestMapping(value = "/queryLabProSettleDetails", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ContractSettleDetailsReportVO>> queryLabProSettleDetails(@RequestBody QueryParam queryParam){
		// The boolean is false here and true in exportLabProSettleDetails, which writes the
		// records to an Excel file instead of returning a page.
		IPage<ContractSettleDetailsReportVO> details = this.service.queryLabProSettleDetails(queryParam, false);
		return CommonResponse.success("查询成功",details);
	}

	@RequestMapping(value = "/exportLabProSettleDetails", method = RequestMethod.POST)
	@ResponseBody
	public void exportLabProSettleDetails(@RequestBody QueryParam queryParam, HttpServletResponse response){
		IPage<ContractSettleDetailsReportVO> details = this.service.queryLabProSettleDetails(queryParam, true);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", details.getRecords());
		// 生成Excel文件
		ExcelExport.getInstance().export("labProSettleDetails-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/queryLabProSettleDetailsList", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ContractSettleDetailsReportVO>> queryLabProSettleDetailsList(Integer pageNumber,
																							  Integer pageSize,
																							  @RequestParam(required = false) String detailWorkContent,
																		 					  @RequestParam(required = false) String detailRule,
																		 					  @RequestParam String contractDetailId,
																		 					  @RequestParam String contractType,
																		 					  @RequestParam String settleType){
		QueryParam queryParam = new QueryParam();
		// 如果 pageNumber 为 null 或 小于 1，则设置默认值
		if (pageNumber == null || pageNumber < 1) {
			pageNumber = 1;
		}
		// 如果 pageSize 为 null，则设置默认值
		if (pageSize == null) {
			pageSize = 10;
		}

		queryParam.setPageIndex(pageNumber-1);
		queryParam.setPageSize(pageSize);

		// contractDetailId, settleType and contractType are required and parsed here, so a
		// non-numeric value throws NumberFormatException before the query runs.
		IPage<ContractSettleDetailsReportVO> pageData = service.queryLabProSettleDetailsList(pageNumber-1, pageSize, Long.parseLong(contractDetailId), Integer.parseInt(settleType), Integer.parseInt(contractType), detailWorkContent, detailRule);

		return CommonResponse.success("查询成功", pageData);
	}


	/**
	 * 手动推送支出合同至合同池
	 * @param contractId 支出合同id
	 * @return
	 */
	@PostMapping("/pushContractToPool")
	@ResponseBody
	public CommonResponse<ContractVO> pushContractToPool(@RequestBody Long contractId){

		// 防重构造
		JedisTemplate jedisTemplate = cacheManager.getJedisTemplate();
		// 将合同ID存入Redis作为防重标识
		Boolean locked = jedisTemplate.setnx(PUSH_POOL_PREFIX + contractId.toString(), contractId.toString());
		// setnx succeeds only when the key is absent, so a second push of the same contract while
		// the first is still running is rejected.
		if (!Boolean.TRUE.equals(locked)){
			return CommonResponse.error("当前单据数据已处于同步操作中，请勿重复操作！");
		}


		// The key is deleted here by hand because this return comes before the try block whose
		// finally clause releases it on every other path.
		ContractEntity dbEntity = this.service.selectById(contractId);
		if (null == dbEntity){
			// 未查到该合同，则直接删除防重标识，否则在最后执行删除操作
			jedisTemplate.del(PUSH_POOL_PREFIX + contractId.toString());
			return CommonResponse.error("合同推送合同池失败，未找到Id-" + contractId + "匹配的合同");
		}

		ContractVO vo = BeanMapper.map(dbEntity, ContractVO.class);
		ContractPoolVO data = new ContractPoolVO();
		try {
			BeanConvertorUtil.convert(vo, data);
			data.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
			// sourceType and both card URLs depend on contractType (0 labor, 1 professional) and
			// addType (1 and 0 each have their own card types). Any other combination leaves
			// cardType and routePath empty; for example, addType 1 with contractType 1 gives
			// proSubDirectCard on the proSubList route.
			data.setSourceType(vo.getContractType().equals(0) ? ContractTypeEnum.劳务分包合同.getTypeCode() : ContractTypeEnum.专业分包合同.getTypeCode());
			String cardType = "";
			String routePath = "";
			if (vo.getAddType().intValue() ==  1){
				if (vo.getContractType().intValue() == 1){
					// 专业分包直接卡片类型
					cardType = "proSubDirectCard";
					routePath = "proSubList";
				}else if (vo.getContractType().intValue() == 0){
					// 劳务分包直接卡片类型
					cardType = "laborSubDirectCard";
					routePath = "laborSubList";
				}
			}else if (vo.getAddType().intValue() == 0){
				if (vo.getContractType().intValue() == 1){
					// 专业分包登陆录入卡片类型
					cardType = "proSubCard";
					routePath = "proSubList";
				}else if (vo.getContractType().intValue() == 0){
					// 劳务分包登陆录入卡片类型
					cardType = "laborSubCard";
					routePath = "laborSubList";
				}
			}
			// The mobile URL uses proContract only for contractType 1 and labContract otherwise.
			// The PC URL carries id, supplementFlag, cardType and performanceStatus as query
			// parameters.
			data.setMobileCardUrl("ejc-prosub-mobile/#/" + (vo.getContractType().intValue() == 1 ? "proContract" : "labContract")+ "/card?id=" +vo.getId());
			data.setPcCardUrl("/ejc-prosub-frontend/#/" + routePath + "/contractMultiCards?id=" +vo.getId() + "&supplementFlag=" + vo.getSupplementFlag()
					+ "&cardType=" + cardType + "&performanceStatus=" + vo.getPerformanceStatus()
			);
			// 合同池标识为非直接新增
			data.setAddType(0);

			logger.info("推送合同池 转换 对象：————————{}", JSONObject.toJSONString(data));
			CommonResponse<ContractPoolVO> transDataResp = this.contractPoolApi.saveOrUpdateContract(data);
			if (transDataResp.isSuccess()){
				// The push flag is written back only while it still has the not-pushed value, so a
				// repeated push does not save the contract again.
				if (BillPushStatusEnum.未成功推送.getStatus().equals(dbEntity.getBillPushFlag())){
					dbEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
					this.service.saveOrUpdate(dbEntity);
				}
				return CommonResponse.success("合同推送成功", vo);
			}
			logger.error("合同id-{}推送合同池失败，{}", vo.getId(), JSONObject.toJSONString(transDataResp));
		}catch (Exception e){
			// Exceptions are logged and fall through to the error response. The finally block
			// releases the Redis key after success, failure and exception alike.
			logger.error("合同-{}推送合同池失败，", vo.getId(), e);
		}finally {
			// 删除Redis中的数据
			jedisTemplate.del(PUSH_POOL_PREFIX + contractId.toString());
		}


		return CommonResponse.error("合同推送失败", vo);
	}

	/**
	 * 分包合同进行参数控制 并且检查其他异常场景
	 * @param contractVO
	 * @param response 为控制相关的返回结果
	 * @param flag 查询显示合同时使用
	 * @return
	 */
	private ParamsCheckVO paramCheck( ContractVO contractVO, CommonResponse<ParamsCheckVO> response, boolean flag){
		// 区分是专业分包合同还是劳务分包合同
		Integer contractType = contractVO.getContractType();
		ParamsCheckVO responseData = response.getData();
		ParamsCheckVO resp = new ParamsCheckVO();
		List<ParamsCheckVO> allCheck = new ArrayList<>();
		// Checks are collected in this order. The supplement-amount check runs only for
		// supplements, and the construction-minus-professional amount check runs only for labor
		// contracts (type 0).
		if (null != contractVO.getSupplementFlag() && 1 == contractVO.getSupplementFlag()) {
			logger.info("【合同金额】控【补充协议金额】 start");
			allCheck.addAll(service.supplementMnyCtrl(contractVO));
			logger.info("【合同金额】控【补充协议金额】 end");
		}
		logger.info("【总计划量】控【合同量】 start");
		allCheck.addAll(service.planNumCtrlContractNum(contractVO));
		logger.info("【总计划量】控【合同量】 end");
		logger.info("【【总计划金额】控【合同金额】 start");
		allCheck.addAll(service.planMnyCtrlContractMny(contractVO));
		logger.info("【【总计划金额】控【合同金额】 end");
		logger.info("历史价控 合同价 start");
		allCheck.addAll(service.historyPriceCtrlContractPrice(contractVO));
		logger.info("历史价控 合同价 end");
		if (contractType != null && contractType == 0) {
			logger.info("【施工合同金额 - 专业合同金额】控【劳务分包合同金额】 start");
			allCheck.addAll(service.contractionMnyCtrlLabConMny(contractVO));
			logger.info("【施工合同金额 - 专业合同金额】控【劳务分包合同金额】 end");
		}

		//关于“分包合同”对接“预算成本”接口验证的需求
		CommonResponse<List<ParamsCheckVO>> ctrlOutConMnyRes = paramCheckApi.paramsCheck(contractVO.getProjectId(),contractVO.getId(),contractVO.getContractTaxMny(),contractVO.getOrgId());
		if (ctrlOutConMnyRes.isSuccess()){
			if (ctrlOutConMnyRes.getData() != null) {
				allCheck.addAll(ctrlOutConMnyRes.getData());
			}
		}

		// Checks with an empty dataSource are dropped, and the rest are grouped by warnType. If
		// any alert exists, only the alert results are kept; otherwise the warn results; otherwise
		// the level is none.
		Map<String, List<ParamsCheckVO>> checkListMap = allCheck.stream().filter(e -> e.getDataSource().size() > 0)
				.collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
		List<ParamsCheckVO> result = new ArrayList<>();
		if (null != checkListMap.get("alert")) {
			result = checkListMap.get("alert");
			resp.setWarnType("alert");

		}else if (null != checkListMap.get("warn")){
			result = checkListMap.get("warn");
			resp.setWarnType("warn");
		}else {
			resp.setWarnType("none");
		}

		// 合并目标成本控制结果与其他校验结果，取较高的预警级别

		if (null != responseData.getWarnType() && ParamCtrlUtil.getWarnTypeInt(responseData.getWarnType(), 1) >= ParamCtrlUtil.getWarnTypeInt(resp.getWarnType(), 1)){
			// The target-cost level and the local level are compared through
			// ParamCtrlUtil.getWarnTypeInt. If they are equal, both sets of details are combined
			// into resp. If the target-cost level ranks higher, its response is returned alone. If
			// it is lower or has no warnType, only the local details are returned.
			if (ParamCtrlUtil.getWarnTypeInt(responseData.getWarnType(), 1) == ParamCtrlUtil.getWarnTypeInt(resp.getWarnType(), 1)){
				if (CollectionUtils.isNotEmpty(responseData.getDataSource())){
					resp.getDataSource().addAll(responseData.getDataSource());
				}
				for (ParamsCheckVO p : result){
					resp.getDataSource().addAll(p.getDataSource());
				}

			}else {
				return responseData;
			}
		}else {
			for (ParamsCheckVO p : result){
				resp.getDataSource().addAll(p.getDataSource());
			}
		}

		return resp;
	}

	/**
	 * 查询参照( 分包合同付款 ) -- 分包合同付款查询参照添加付款申请信息
	 * @param id 当前合同id
	 * @return
	 */
	@RequestMapping(value = "/queryPaymentApplyList", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ContractPaymentResultVO> query(Long id) {
		ContractPaymentResultVO vo =  service.queryPaymentApplyList(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}


	/**
	 * 处理合同明细打印明细前端传递参数进行初步处理
	 * @return
	 */
	@PostMapping("/handlePrintDetail")
	@ResponseBody
	public CommonResponse<JSONObject> handlePrintDetail(@RequestBody String detailJsonStr){
		String contractKey = null;
		String detailKey = null;
		String numKey = null;

		if (StringUtils.isBlank(detailJsonStr)){
			return CommonResponse.success(null);
		}
		JSONObject data = JSONObject.parseObject(detailJsonStr);
		if (null == data){
			return CommonResponse.success(null);
		}

		JSONObject detailJson = data.getJSONObject("detailJson");

		// billType picks three keys: the object that holds the bill under detailJson, its detail
		// array, and the quantity field that must be non-blank. Contract and change bills filter
		// on detailNum; the three settlement kinds filter on settleNum.
		switch (data.getString("billType")){
			case "BT211108000000002" :   //劳务分包合同
			case "BT220216000000003" :   //专业分包合同
				contractKey = "Contract";
				detailKey = "ContractDetail";
				numKey = "detailNum";
				break;
			case "BT220216000000004" :
			case "BT211108000000003" : // 分包合同变更
				contractKey = "Change";
				detailKey = "ChangeDetail";
				numKey = "detailNum";
				break;
			case "BT220114000000002" :  // 专业分包进度款申请
			case "BT220307000000007" :  // 劳务分包进度款申请
				contractKey = "ProcessSettle";
				detailKey = "ProcessSettleDetail";
				numKey = "settleNum";
				break;

			case "BT220114000000003" :  // 专业分包节点结算
			case "BT220307000000008" :  // 劳务分包节点结算
				contractKey = "NodeSettle";
				detailKey = "NodeSettleDetail";
				numKey = "settleNum";
				break;

			case "BT220114000000004" :  // 专业分包期末结算
			case "BT220307000000009" :  // 劳务分包期末结算
				contractKey = "FinishSettle";
				detailKey = "FinishSettleDetail";
				numKey = "settleNum";
				break;
			default:
				return CommonResponse.error("错误的单据类型");
		}

		if (null == detailJson){
			return CommonResponse.success(null);
		}
		JSONObject contract = detailJson.getJSONObject(contractKey);
		JSONArray detail = contract.getJSONArray(detailKey);
		if (null != detail && detail.size() > 0) {
			// 本次数量不为空才展示数据
			final String finalNumKey = numKey;
			// Each detail is turned into JSON text and back to read numKey as a string, so numeric
			// and string quantities are handled alike, and rows with a blank or missing quantity
			// are dropped. For example, three rows where one has no detailNum leave two.
			contract.put(detailKey, detail.stream()
					.filter(item -> StringUtils.isNotBlank(JSONObject.parseObject(JSONObject.toJSONString(item)).getString(finalNumKey)))
							.collect(Collectors.toList()));
			detailJson.put(contractKey, contract);
		}

		return CommonResponse.success(detailJson);
	}


	/**
	 * 手动推送分包合同目标成本信息至目标成本系统
	 * @param id 当前合同id
	 * @return
	 */
	@GetMapping("/pushTargetCost")
	@ResponseBody
	public CommonResponse<String> pushTargetCost(@RequestParam("id") Long id) {
		service.pushTargetCost(id);
		return CommonResponse.success("手动：分包合同目标成本推送数据成功！");
	}


	/**
	 * 查询参照( 支出合同 )
	 * @param pageNumber 当前页码
	 * @param pageSize 每页条数
	 * @param condition
	 * @param searchText
	 * @return CommonResponse<JSONObject>
	 */
	@ResponseBody
	@RequestMapping(value = "/proContractRef", method = RequestMethod.GET)
	public CommonResponse<JSONObject> proContractRef(@RequestParam(defaultValue = "1") Integer pageNumber,
														@RequestParam(defaultValue = "10") Integer pageSize,
														@RequestParam(value = "condition", required = false) String condition,
														@RequestParam(value = "searchText", required = false) String searchText) {
		QueryParam queryParam = new QueryParam();
		queryParam.setPageIndex(pageNumber);
		queryParam.setPageSize(pageSize);
		queryParam.setSearchText(searchText);

		List<String> fuzzyFields = queryParam.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("supplierName");
		if (null == condition || StringUtils.isBlank(condition)){
			return CommonResponse.error("查询失败，当前传入condition为空！");
		}else {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);

			if (null == conditionMap.get("orgId") && null == conditionMap.get("projectId")){
				return CommonResponse.error("当前传入项目id 或 组织id为空！");
			}
			if (null != conditionMap.get("orgId") && null == conditionMap.get("orgType")){
				return CommonResponse.error("当前传入组织类型为空！");
			}
			// Unlike prosubContractRef, contractType is required here, and without it an error is
			// returned after the org checks.
			if (null != conditionMap.get("contractType")){

				queryParam.getParams().put("contractType", new Parameter("eq", conditionMap.get("contractType")));


				// 来自分包合同变更的参照需要包括支出合同补充协议
				if (null != conditionMap.get("supplementFlag")){
					queryParam.getParams().put("supplementFlag", new Parameter("eq", conditionMap.get("supplementFlag")));
				}

				// 分包合同变更的生效状态
				if (null != conditionMap.get("changeStatus")) {
					queryParam.getParams().put("changeStatus", new Parameter("eq", conditionMap.get("changeStatus")));
				}

				if (null != conditionMap.get("projectId")){
					Long projectId = Long.parseLong(conditionMap.get("projectId").toString());
					queryParam.getParams().put("projectId", new Parameter("eq", projectId));
				}else {
					Long orgId = Long.parseLong(conditionMap.get("orgId").toString());
					if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(conditionMap.get("orgType").toString()))) {
						queryParam.getParams().put("orgId", new Parameter("eq", orgId));
					} else {
						CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
						if (!orgResp.isSuccess()){
							logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
							return CommonResponse.error("查询失败，获取组织信息失败！");
						}
						queryParam.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
					}
				}

				// 添加租户过滤信息
				queryParam.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
				// Only committed or passed bills with filing_status 0 are offered.
				queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode())));
				queryParam.getParams().put("filing_status", new Parameter("eq", 0));

				/*分页查询时候要支持通过多个字段排序*/
				LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
				// 判断前端排序参数是否为空
				if (null != queryParam.getOrderMap().get("createTime")){
					// 需要重新转化一下排序字段名称，适配修改原始合同时间字段之后的排序
					orderMap.put("main_contract_create_date", queryParam.getOrderMap().get("createTime"));
				}else {
					// 如果为空，则设置默认值
					orderMap.put("main_contract_create_date", "desc");
				}
				// This is the same three-level sort as pageList.
				orderMap.put("supplement_flag","asc");
				orderMap.put("create_time", "desc");
				queryParam.setOrderMap(orderMap);

				logger.info("分包合同查询参照-查询条件---------->" + JSONObject.toJSONString(queryParam.getParams()));

				orderMap.put("create_time", "desc");
				queryParam.setOrderMap(orderMap);
				IPage<ContractEntity> pageData = service.queryPage(queryParam, false);
				logger.info("分包合同查询参照-查询结果条数---------->" + pageData.getRecords().size());
				JSONObject page = new JSONObject();
				page.put("records", BeanMapper.mapList(pageData.getRecords(), ContractVO.class));
				page.put("total", pageData.getTotal());
				page.put("current", pageData.getCurrent());
				page.put("size", pageData.getSize());
				page.put("pages", pageData.getPages());
				return CommonResponse.success("查询分包合同数据成功！", page);
			}else {
				return CommonResponse.error("当前传入合同类型为空！");
			}


		}
	}
	/**
	 * 下载excel模板
	 */
	@RequestMapping(value = "/contractDetailDownload")
	@ResponseBody
	public void contractDetailDownload(HttpServletRequest request, HttpServletResponse response) {
		ImportTemplate.initialize(response);
		ImportTemplate.templetdownload(request, "contractDetailItem-import.xlsx", "分包明细导入模板");
	}


	@RequestMapping(value = "/contractDetailImport", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> contractDetailImport(HttpServletRequest request, HttpServletResponse response,String detailList) {

		// Parsing and saving the imported details is done by contractDetailImportForDocItem, which
		// receives both servlet objects and the detailList form field.
		return this.service.contractDetailImportForDocItem(request, response,detailList);
	}


	/**
	 * 根据合同id更新保函相关信息
	 * @param contractVO
	 * @return
	 */
	@RequestMapping(value = "/updateValidityOfGuaranteeByContractId", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> updateValidityOfGuaranteeByContractId(@RequestBody ContractVO contractVO){
		// One UPDATE statement changes only the guarantee columns of the non-deleted row with this
		// id. Validity, sum and proportion are always written, even when null, while guaranteeId
		// is written only when it is provided.
		LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(BaseEntity::getId,contractVO.getId())
				.eq(BaseEntity::getDr, 0)
				.set(ContractEntity::getValidityOfGuarantee, contractVO.getValidityOfGuarantee())
				.set(ContractEntity::getGuaranteeSun, contractVO.getGuaranteeSun())
				.set(ContractEntity::getGuaranteeProportion, contractVO.getGuaranteeProportion());
		if(contractVO.getGuaranteeId() != null){
			updateWrapper.set(ContractEntity::getGuaranteeId, contractVO.getGuaranteeId());
		}
		this.service.update(updateWrapper);

		return CommonResponse.success("更新保函成功！");
	}

	@RequestMapping(value = "getGuaranteeAuthUserList", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<Long>> getGuaranteeAuthUserList() {
		// The role is looked up by a fixed name and code, and only the first match is used. The
		// ids of that role's users are returned; a failed lookup or a missing role gives an error.
		CommonResponse<List<RoleVO>> roles = iRoleApi.queryRoleByNameAndCode("修改保函权限", "GUARNTEE_AUTH");
		if (roles.isSuccess() && roles.getData() != null && roles.getData().size() > 0){
			CommonResponse<List<RoleUserRelationVO>> roleUser = iRoleApi.getRoleUser(Arrays.asList(roles.getData().get(0).getId()), null);
			if (roleUser.isSuccess() && roleUser.getData() != null){
				List<Long> list = roleUser.getData().stream().map(RoleUserRelationVO::getUserId).collect(Collectors.toList());
				return CommonResponse.success(list);
			}else {
				return CommonResponse.error("查询用户权限失败");
			}
		}else {
			return CommonResponse.error("查询权限失败");
		}


	}


	@ApiOperation("发起电子签约")
	@RequestMapping(value = "/sign", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ContractVO> sign(@RequestBody ContractVO contractVO) {
		ContractEntity contractEntity = service.selectById(contractVO.getId());

		// signSet must run first, because it creates the signing task and stores signId. After
		// sending, signStatus is set to 2 and the reloaded detail is returned.
		if(contractEntity.getSignId() == null){
			throw new BusinessException("请先设定签署位置!");
		}
		try {
			SignUtil.send(contractEntity.getSignId());
		} catch (Exception e) {
			logger.error("sign error", e);
			throw new BusinessException("发起电子签约失败!");
		}
		contractEntity.setSignStatus(2);
		service.saveOrUpdate(contractEntity);

		return CommonResponse.success("发起电子签约成功！",service.queryDetail(contractVO.getId()));
	}

	@ApiOperation("指定电子签约位置")
	@RequestMapping(value = "/signSet", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> signSet(@RequestBody ContractVO contractVO) {
		ContractEntity contractEntity = service.selectById(contractVO.getId());
		Long partySealId = null;
		Long supplierSealId = null;
		// The signing task is created only once. When a signId already exists, all setup is
		// skipped and only a new position-setting URL is fetched, so signer data in a later
		// request is not used.
		if(contractEntity.getSignId() == null){
			// draftType 5 needs at least one party-B signer and a seal for both parties, and
			// draftType 2 needs only the first party's seal. Other draft types continue with both
			// seal ids null.
			if("5".equals(contractEntity.getDraftType())){
				if(contractVO.getSignUserName1() == null && contractVO.getSignUserName2() == null
						&& contractVO.getSignUserName3() == null && contractVO.getSignUserName4() == null){
					throw new BusinessException("请至少指定一个乙方签字人员信息!");
				}
				partySealId = SignUtil.customparamList(contractEntity.getFirstPartyName(), "合同专用章");
				if(partySealId == null){
					throw new BusinessException("甲方印章未维护,需要甲方维护后方可发起!");
				}
				supplierSealId = SignUtil.customparamList(contractEntity.getSupplierName(), "合同专用章");
				if(supplierSealId == null){
					throw new BusinessException("乙方印章未维护,需要乙方维护后方可发起!");
				}
			}
			if("2".equals(contractEntity.getDraftType())){
				partySealId = SignUtil.customparamList(contractEntity.getFirstPartyName(), "合同专用章");
				if(partySealId == null){
					throw new BusinessException("甲方印章未维护,需要甲方维护后方可发起!");
				}
			}
			// The contract file is uploaded to get a document id. The request's signers are then
			// stored on the entity before initCreatebycategory reads them from it, so this order
			// matters.
			String docId = SignUtil.createbyfile(contractEntity.getContractFilePath());
			contractEntity.setSignUserId(contractVO.getId());
			contractEntity.setSignUserName1(contractVO.getSignUserName1());
			contractEntity.setSignUserPhone1(contractVO.getSignUserPhone1());
			contractEntity.setSignUserName2(contractVO.getSignUserName2());
			contractEntity.setSignUserPhone2(contractVO.getSignUserPhone2());
			contractEntity.setSignUserName3(contractVO.getSignUserName3());
			contractEntity.setSignUserPhone3(contractVO.getSignUserPhone3());
			contractEntity.setSignUserName4(contractVO.getSignUserName4());
			contractEntity.setSignUserPhone4(contractVO.getSignUserPhone4());
			contractEntity.setManagerName(contractVO.getManagerName());
			contractEntity.setManagerPhone(contractVO.getManagerPhone());
			contractEntity.setCompanyName(contractVO.getCompanyName());
			contractEntity.setCompanyPhone(contractVO.getCompanyPhone());
			Createbycategory createbycategory1 = initCreatebycategory(contractEntity, docId,partySealId,supplierSealId);
			Long createbycategory = SignUtil.createbycategory(createbycategory1);
			// The created task id is saved as signId, which sign, cancel, recall, viewurl and
			// signFile all use later.
			contractEntity.setSignId(createbycategory);
			service.saveOrUpdate(contractEntity);
		}
		String url = SignUtil.signSet(contractEntity.getSignId());

		return CommonResponse.success("指定签章位置操作成功!",url);
	}

	@ApiOperation("查询授权的项目经理以及领导")
	@RequestMapping(value = "/queryManageUser", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ManageAuthDto> queryManageUser(@RequestBody ContractVO contractVO) {
		ContractEntity contractEntity = service.selectById( contractVO.getId());
		// htType is 2 for the category named 工程分包合同 and 6 for any other. It is sent to the
		// external authorization lookup together with the parent org code, the contract amount and
		// the parent org codes.
		String htType= "工程分包合同".equals(contractEntity.getContractCategoryName())?"2":"6";
		CommonResponse<List<String>> listCommonResponse = iShareSupportSupplierApi.queryParendOrgs(contractEntity.getParentOrgCode());
		List<String> orgs = listCommonResponse.getData();
		logger.info("queryManageUser orgCodes:{}", JSONObject.toJSONString(orgs));
		ManageAuthDto authPerson = OutSystemInterfaceUtil.getAuthPerson(managerAuthHost,htType,contractEntity.getParentOrgCode(),contractEntity.getContractTaxMny().toString(), orgs);
		// A missing authorization is an error only when the first party has the fixed name checked
		// here. For any other first party, the data returned is null even if a person was found.
		boolean isMain = "示例甲方单位".equals(contractEntity.getFirstPartyName());
		if(isMain && (authPerson == null || authPerson.isNull())){
			throw new BusinessException("请联系法务审计部确认项目经理授权!");
		}
		return CommonResponse.success("查询授权的项目经理以及领导成功!",isMain?authPerson:null);

	}

	@ApiOperation("上传乙方签字后合同")
	@RequestMapping(value = "/signFinishFileUp", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> signFinishFileUp(@RequestBody ContractVO contractVO) {
		ContractEntity contractEntity = service.selectById( contractVO.getId());
		// When changeDraftType is 2 or 5, signStatus must be 3 before the upload. When draftType
		// is 2 and a signId exists, updateBillStatus is called with it, and the uploaded file path
		// and id are then stored.
		if("2".equals(contractEntity.getChangeDraftType()) || "5".equals(contractEntity.getChangeDraftType())){
			if(contractEntity.getSignStatus() != 3){
				throw new BusinessException("请先完成电子签章!");
			}
		}
		if("2".equals(contractEntity.getDraftType())){
			if(contractEntity.getSignId() != null){
				service.updateBillStatus(contractEntity.getSignId());
			}
		}
		contractEntity.setSignFilePath(contractVO.getSignFilePath());
		contractEntity.setSignedFileId(contractVO.getSignFileId());
		service.saveOrUpdate(contractEntity);
		return CommonResponse.success("上传乙方签字后文件成功!");

	}

	@ApiOperation("签约文件作废")
	@RequestMapping(value = "/cancel", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> cancel(@RequestBody ContractVO contractVO) {
		ContractEntity contractEntity = service.selectById( contractVO.getId());
		// Cancellation is attempted only when a signId exists, and signStatus becomes 4 only if
		// the signing call reports success; every other case returns an error.
		if(contractEntity.getSignId() != null){
			boolean flag = SignUtil.cancel(contractEntity.getSignId());
			if(flag){
				contractEntity.setSignStatus(4);
				service.saveOrUpdate(contractEntity);
				return CommonResponse.success("发起作废成功");
			}
		}
		return CommonResponse.error("发起作废失败!");
	}

	@ApiOperation("签约文件撤回")
	@RequestMapping(value = "/recall", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> recall(@RequestBody ContractVO contractVO) {
		ContractEntity contractEntity = service.selectById( contractVO.getId());
		// Recall is allowed only while signStatus is below 3. On success the status change is left
		// to updateSignStatusWhenCancel, which receives a one-element list.
		if(contractEntity.getSignId() != null && contractEntity.getSignStatus() < 3){
			boolean flag = SignUtil.recall(contractEntity.getSignId());
			if(flag){
				service.updateSignStatusWhenCancel(Arrays.asList(new Long[]{contractEntity.getSignId()}));
				return CommonResponse.success("发起撤回成功");
			}
		}
		return CommonResponse.error("发起撤回失败,请联系管理员!");
	}


	public Createbycategory initCreatebycategory(ContractEntity contractEntity, String docId,Long partySealId,Long supplierSealId){
		// The subject is projectName and contractName joined by an underscore, the single document
		// is docId, and the category id is fixed. send is false here; sending happens later in
		// sign through SignUtil.send.
		Createbycategory createbycategory = new Createbycategory();
		createbycategory.setSend(false);
		createbycategory.setSubject(contractEntity.getProjectName() + "_" + contractEntity.getContractName());
		createbycategory.setDocuments(Arrays.asList(new Long[]{Long.valueOf(docId)}));
		createbycategory.setTenantName(contractEntity.getFirstPartyName());
		createbycategory.setCategoryId("3391249565088997396");

		List<Createbycategory.Signatories> list = new ArrayList<>();
		// num is the running serial number shared by all signatories and seal actions, in list
		// order. For example, two party-B persons, a manager and a company contact give the
		// persons 1 and 2, the party-B seal 3, the manager 4, the company contact 5 and the
		// first-party seal 6.
		Integer num = 1;
		// Party-B personal signers and the party-B company seal are added only when a supplier
		// seal id exists, which signSet provides only for draftType 5.
		if(supplierSealId != null){
			if(contractEntity.getSignUserName1() != null) {
				Createbycategory.Signatories sign = new Createbycategory.Signatories();
				sign.setContact(contractEntity.getSignUserPhone1());
				sign.setReceiverName(contractEntity.getSignUserName1());
				sign.setTenantName(contractEntity.getSignUserName1());
				sign.setSerialNo(num.toString());
				sign.setTenantType("PERSONAL");
				num ++;
				list.add(sign);
			}
			if(contractEntity.getSignUserName2() != null) {
				Createbycategory.Signatories sign = new Createbycategory.Signatories();
				sign.setContact(contractEntity.getSignUserPhone2());
				sign.setReceiverName(contractEntity.getSignUserName2());
				sign.setTenantName(contractEntity.getSignUserName2());
				sign.setSerialNo(num.toString());
				sign.setTenantType("PERSONAL");
				num ++;
				list.add(sign);
			}
			if(contractEntity.getSignUserName3() != null) {
				Createbycategory.Signatories sign = new Createbycategory.Signatories();
				sign.setContact(contractEntity.getSignUserPhone3());
				sign.setReceiverName(contractEntity.getSignUserName3());
				sign.setTenantName(contractEntity.getSignUserName3());
				sign.setSerialNo(num.toString());
				sign.setTenantType("PERSONAL");
				num ++;
				list.add(sign);
			}
			if(contractEntity.getSignUserName4() != null) {
				Createbycategory.Signatories sign = new Createbycategory.Signatories();
				sign.setContact(contractEntity.getSignUserPhone4());
				sign.setReceiverName(contractEntity.getSignUserName4());
				sign.setTenantName(contractEntity.getSignUserName4());
				sign.setSerialNo(num.toString());
				sign.setTenantType("PERSONAL");
				num ++;
				list.add(sign);
			}
			// The party-B seal signatory and its action share one serial number before num
			// advances. The stamp is placed across pages at a vertical offset of 0.15.
			Createbycategory.Signatories signSale = new Createbycategory.Signatories();
			signSale.setSealId(supplierSealId);
			signSale.setSerialNo(num.toString());
			signSale.setTenantType("COMPANY");
			signSale.setTenantName(contractEntity.getSupplierName());
			Createbycategory.Signatories.Action actionSale = new Createbycategory.Signatories.Action();
			actionSale.setType("CORPORATE");
			actionSale.setSerialNo(num);
			num ++;
			actionSale.setName("乙方公司盖章");
			actionSale.setSealId(supplierSealId);
			Createbycategory.Signatories.Action.SignatoryRect signatoryRect1 = new Createbycategory.Signatories.Action.SignatoryRect();
			signatoryRect1.setRectType("ACROSS_PAGE");
			signatoryRect1.setOffsetY(0.15);
			actionSale.setLocations(Arrays.asList(new Createbycategory.Signatories.Action.SignatoryRect[]{signatoryRect1}));
			signSale.setActions(Arrays.asList(new Createbycategory.Signatories.Action[]{actionSale}));
			list.add(signSale);


		}
		// The manager and the company contact are added as personal signers only when their names
		// are set, and each one takes the next serial number.
		if(contractEntity.getManagerName() != null) {
			Createbycategory.Signatories signatories = new Createbycategory.Signatories();
			signatories.setContact(contractEntity.getManagerPhone());
			signatories.setReceiverName(contractEntity.getManagerName());
			signatories.setSerialNo(num.toString());
			num ++;
			signatories.setTenantType("PERSONAL");
			signatories.setTenantName(contractEntity.getManagerName());
			list.add(signatories);
		}
		if(contractEntity.getCompanyName() != null) {
			Createbycategory.Signatories signatories = new Createbycategory.Signatories();
			signatories.setContact(contractEntity.getCompanyPhone());
			signatories.setReceiverName(contractEntity.getCompanyName());
			signatories.setTenantName(contractEntity.getCompanyName());
			signatories.setSerialNo(num.toString());
			num ++;
			signatories.setTenantType("PERSONAL");
			list.add(signatories);
		}

		// The first-party seal is always added last. Its contact and receiver come from the
		// manager, or from the company contact when there is no manager.
		Createbycategory.Signatories signatories = new Createbycategory.Signatories();
		signatories.setSealId(partySealId);
		signatories.setContact(contractEntity.getManagerPhone() != null? contractEntity.getManagerPhone() : contractEntity.getCompanyPhone());
		signatories.setReceiverName(contractEntity.getManagerName() != null? contractEntity.getManagerName() : contractEntity.getCompanyName());
		signatories.setSerialNo(num.toString());
		signatories.setTenantType("COMPANY");
		signatories.setTenantName(contractEntity.getFirstPartyName());

		Createbycategory.Signatories.Action action1 = new Createbycategory.Signatories.Action();
		action1.setType("CORPORATE");
		action1.setSerialNo(num);
		action1.setName("公司盖章");
		action1.setSealId(partySealId);
		Createbycategory.Signatories.Action.ActionOperator actionOperator = new Createbycategory.Signatories.Action.ActionOperator();
		actionOperator.setOperatorContact(signTel);
		actionOperator.setOperatorName(signName);
		// The configured signName and signTel are attached as the operator of the seal action only
		// for the fixed first-party name.
		if("示例甲方单位".equals(contractEntity.getFirstPartyName())){
			action1.setActionOperators(Arrays.asList(new Createbycategory.Signatories.Action.ActionOperator[]{actionOperator}));
		}

		Createbycategory.Signatories.Action.SignatoryRect signatoryRect = new Createbycategory.Signatories.Action.SignatoryRect();
		signatoryRect.setRectType("ACROSS_PAGE");
		signatoryRect.setOffsetY(0.0);
		action1.setLocations(Arrays.asList(new Createbycategory.Signatories.Action.SignatoryRect[]{signatoryRect}));
		signatories.setActions(Arrays.asList(new Createbycategory.Signatories.Action[]{action1}));
		list.add(signatories);

		createbycategory.setSignatories(list);
		return createbycategory;
	}

	@ApiOperation("签约文件浏览")
	@RequestMapping(value = "/viewurl", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> viewurl(@RequestBody com.lorlalio.business.promaterial.contract.vo.ContractVO contractVO) {
		// The body is bound to the ContractVO type from the material-contract package, but only
		// its id is used.
		ContractEntity contractEntity = service.selectById( contractVO.getId());
		if(contractEntity.getSignId() != null){
			String url = SignUtil.viewurl(contractEntity.getSignId());
			return CommonResponse.success("查询成功",url);
		}else{
			return CommonResponse.success("未查询到文件信息!");
		}
	}

	@ApiOperation("签约文件下载")
	@RequestMapping(value = "/signFile", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> signFile(@RequestBody ContractVO contractVO, HttpServletResponse response) {
		ContractEntity contractEntity = service.selectById(contractVO.getId());
		String url = SignUtil.download(contractEntity.getSignId());
		return CommonResponse.success("操作成功", url);
	}

	@ApiOperation("直接接收数据")
	@RequestMapping(value = "/receiveData", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> receiveData(@RequestBody JSONObject data) {
		// The received JSON is only logged and acknowledged; nothing is stored.
		try {
			logger.info("接收到数据：{}", JSONObject.toJSONString(data));
			return CommonResponse.success("数据接收成功！");
		} catch (Exception e) {
			logger.error("数据接收处理失败：", e);
			return CommonResponse.error("数据接收处理失败：" + e.getMessage());
		}
	}

	@RequestMapping(value = "/updateAgentStatus", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> updateAgentStatus(@RequestParam String contractId){
		ContractEntity contractEntity = service.selectById(contractId);
		if(contractEntity != null){
			// agentUser holds a JSON array of user ids, and the current user is appended when
			// absent. A missing value starts a new array, and for example [5] with current user 7
			// becomes [5,7]. Text that is not a valid JSON array returns an error.
			Long userid = InvocationInfoProxy.getUserid();
			String agentUser = contractEntity.getAgentUser();

			try {
				JSONArray jsonArray = JSONArray.parseArray(agentUser);
				if(jsonArray == null){
					jsonArray = new JSONArray();
					jsonArray.add(userid);
					this.service.update(new UpdateWrapper<ContractEntity>().lambda()
							.eq(BaseEntity::getId,contractId)
							.eq(BaseEntity::getDr,0)
							.set(ContractEntity::getAgentUser, jsonArray.toJSONString()));
				}else{
					if(!jsonArray.contains(userid)){
						jsonArray.add(userid);
						this.service.update(new UpdateWrapper<ContractEntity>().lambda()
								.eq(BaseEntity::getId,contractId)
								.eq(BaseEntity::getDr,0)
								.set(ContractEntity::getAgentUser, jsonArray.toJSONString()));
					}
				}
			}catch (Exception e){
				logger.error("json格式错误:"+e.getMessage()+";"+e.getStackTrace());
				e.printStackTrace();
				return CommonResponse.error("操作失败");
			}

			return CommonResponse.success("操作成功");
		}
		return CommonResponse.error("合同未找到");

	}

}
