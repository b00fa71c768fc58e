/*
 * Exposes the warning-management REST endpoints under /warnManage/, mostly handing requests to the
 * warning services and wrapping their results in CommonResponse. Deleting custom warnings cascades
 * from the warning to its custom settings and then to those settings' receive records. State
 * changes insert or update one tenant-scoped state row per warning. Publishing reads the chosen
 * warnings and their parameters, signs them with getMd5 over a fixed prefix plus a timestamp
 * ticket, and posts them to another environment's receivePublish, which recomputes the same
 * signature before saving.
 */
package com.lorlalio.business.warn.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.warn.bean.CusStateEntity;
import com.lorlalio.business.warn.bean.CustomWarnSettingEntity;
import com.lorlalio.business.warn.bean.WarningEntity;
import com.lorlalio.business.warn.bean.WarningParameterEntity;
import com.lorlalio.business.warn.bean.WarningReceiveEntity;
import com.lorlalio.business.warn.service.ICusStateService;
import com.lorlalio.business.warn.service.ICustomWarningSettingService;
import com.lorlalio.business.warn.service.IWarningParameterService;
import com.lorlalio.business.warn.service.IWarningReceiveService;
import com.lorlalio.business.warn.service.IWarningService;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.foundation.dataModel.vo.PublishVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/warnManage/")
public class WarnManageController {
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private ICustomWarningSettingService customWarningSettingService;
	@Autowired
	private IWarningService warningService;
	@Autowired
	private IWarningReceiveService warningReceiveService;
	@Autowired
	private ICusStateService cusStateService;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IWarningParameterService parameterService;

	/**
	 * Paging is 1-based with 10 rows by default; categoryId is optional and passed to the service
	 * as null when absent.
	 */
	@GetMapping("pageList")
	public CommonResponse<IPage<WarningVO>> pageList(@RequestParam(value = "pageSize", required = false, defaultValue = "10") int pageSize,
													 @RequestParam(value = "pageIndex", required = false, defaultValue = "1") int pageIndex,
													 @RequestParam(value = "categoryId", required = false) Long categoryId){
		IPage<WarningVO> pageData = customWarningSettingService.pageList(pageIndex, pageSize, categoryId);
		return CommonResponse.success(pageData);
	}

	/**
	 * Same page result as pageList, but the filters, paging and sorting come from the posted
	 * QueryParam.
	 */
	@PostMapping("queryList")
	public CommonResponse<IPage<WarningVO>> queryList(@RequestBody QueryParam param){
		IPage<WarningVO> pageData = customWarningSettingService.pageList(param);
		return CommonResponse.success(pageData);
	}

	/**
	 * 查询预警和接收详细信息
	 * @param warnId
	 * @return
	 */
	@GetMapping("detail")
	public CommonResponse<WarningVO> detail(@RequestParam("warnId") Long warnId){
		 WarningVO vo = customWarningSettingService.detail(warnId);
		 return  CommonResponse.success(vo);
	}

	@PostMapping("saveOrUpdate")
	public CommonResponse<String> saveOrUpdateWarnSetting(@RequestBody WarningVO warningVO){
		customWarningSettingService.saveWarnSetting(warningVO);
		return CommonResponse.success("保存成功！");
	}

	/**
	 * 删除预警
	 * @param warningVOs
	 * @return
	 */
	@PostMapping("deleteCus")
	public CommonResponse<String> deleteCus(@RequestBody List<WarningVO> warningVOs){
		// Both query objects are reused across the loop; each put replaces the previous element's
		// value under the same key, so every query sees only the current warning's filters.
		QueryParam param = new QueryParam();
		QueryParam receParam = new QueryParam();

		warningVOs.forEach(v->{
			// A system-default warning stops the loop with an exception, so it and every element
			// after it are left undeleted.
			if(v.getSystemDefault()){
				throw new BusinessException("无权删除！");
			}
			warningService.removeById(v.getId());
			// Custom settings are found through mainWarningId and limited to the caller's tenant.
			// For example, deleting warning 7 whose settings are 11 and 12 removes those two
			// settings.
			param.getParams().put("mainWarningId", new Parameter("eq", v.getId()));
			param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
			List<CustomWarnSettingEntity> list =
					customWarningSettingService.queryList(param, false);
			if(ListUtil.isNotEmpty(list)){
				customWarningSettingService.removeByIds(list.stream().map(BaseEntity::getId).collect(Collectors.toList()));
				// Receive records point at the setting ids, not the warning id, so the example
				// above deletes receivers whose warningId is in [11, 12].
				receParam.getParams().put("warningId",new Parameter("in",list.stream().map(BaseEntity::getId).collect(Collectors.toList())));
				List<WarningReceiveEntity> receiveEntities = warningReceiveService.queryList(receParam, false);
				if(ListUtil.isNotEmpty(receiveEntities)){
					warningReceiveService.removeByIds(receiveEntities.stream().map(BaseEntity::getId).collect(Collectors.toList()));
				}
			}
		});
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 对用户自定义的预警进行保存，修改
	 * @param warningVO
	 * @return
	 */
	@PostMapping("saveOrUpdateCus")
	public CommonResponse<String> saveOrUpdateCus(@RequestBody WarningVO warningVO){
		warningService.saveOrUpdateCus(warningVO);
		return CommonResponse.success("保存成功！");
	}

	/**
	 * 对用户自定义的预警启动，和停用
	 * @param param
	 * @return
	 */
	@PostMapping("changeStateBatch")
	public CommonResponse<String> updateStateBatch(@RequestBody JSONObject param){
		logger.info("接收到更改预警状态参数：{}", param);
		Integer state = param.getInteger("state");
		// warnIds arrives as a JSON array string such as "[5,6]" and is parsed into Long ids.
		List<Long> warnIds = JSONArray.parseArray(param.getString("warnIds"), Long.class);

		// A missing state or an empty id list skips all work, but the call still reports success.
		if(null != state && CollectionUtils.isNotEmpty(warnIds)){
			QueryParam stateP = new QueryParam();

			for (Long warnId : warnIds) {
				// Each warning gets one state row per tenant. With state 1 and ids [5,6], an
				// existing row for 5 is updated and a new row is created for 6.
				stateP.getParams().put("warningId", new Parameter("eq", warnId));
				stateP.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
				List<CusStateEntity> cusStateEntities = cusStateService.queryList(stateP, false);
				CusStateEntity cusStateEntity = null;
				if(ListUtil.isNotEmpty(cusStateEntities)){
					// Only the first matching row is changed if the tenant somehow has several for
					// the same warning.
					cusStateEntity = cusStateEntities.get(0);
				}else{
					cusStateEntity = new CusStateEntity();
					cusStateEntity.setWarningId(warnId);
				}
				cusStateEntity.setState(state);
				cusStateService.saveOrUpdate ( cusStateEntity, false ) ;
			}
		}
		return CommonResponse.success("操作成功！");
	}

	@RequestMapping(value = "/getRootOrg", method = RequestMethod.GET)
	@ResponseBody
	private CommonResponse<OrgVO> getRootOrg() {
		// Returns the org API's response for the current tenant unchanged.
		return iOrgApi.findOrgByTenantId(InvocationInfoProxy.getTenantid());
	}

	@RequestMapping(value = "/publishWarnSetting", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> publishWarnSetting(@RequestBody PublishVO publishVO) throws Exception {
		String targetEnv = publishVO.getTarget();
		// The target is used as the URL prefix below, so it must include scheme and host.
		if(StringUtils.isBlank(targetEnv)){
			return CommonResponse.error("发布数据失败:目标环境域名不能为空!");
		}
		if(ListUtil.isEmpty(publishVO.getIds())){
			return CommonResponse.error("发布数据失败:要发布的参数数据不能为空!");
		}
		//获取要发布的预警
		QueryParam param = new QueryParam();
		param.getParams().put("id",new Parameter("in",publishVO.getIds()));
		List<WarningEntity> warningEntities = warningService.queryList(param, false);
		if(ListUtil.isNotEmpty(warningEntities)){
			// Org ids are cleared before sending, so the receiving environment does not store this
			// environment's org reference.
			for (WarningEntity entity : warningEntities) {
				entity.setOrgId(null);
			}
		}
		//获取预警的参数
		param = new QueryParam();
		// Parameters are chosen by their warningId, so the same id list picks both the warnings
		// and their parameters.
		param.getParams().put("warningId",new Parameter("in",publishVO.getIds()));
		List<WarningParameterEntity> parameterEntities = parameterService.queryList(param, false);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("param", parameterEntities);
		jsonObject.put("warn", warningEntities);
		// The ticket is the current time formatted as yyyy-MM-dd HH:mm:ss. The receiver hashes it
		// with the same prefix, so sender and receiver must agree on both.
		String ticket = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
		jsonObject.put("ticket", ticket);
		jsonObject.put("sign", getMd5("warnSetting" + ticket));
		logger.info("发布 预警设置 参数 = {}",JSONObject.toJSONString(jsonObject));

		// Posts to the receivePublish endpoint of this controller deployed on the target.
		String url = publishVO.getTarget() + "/ejc-task-web/warnManage/receivePublish";
		String result = ReferHttpClientUtils.postByJson(url, JSONObject.toJSONString(jsonObject));
		logger.info("发布{}数据返回的结果：---------------{}", publishVO.getTarget(), result);
		// The target's JSON reply is parsed back into a CommonResponse and returned as is, so its
		// success or error becomes this call's result.
		return JSONObject.parseObject(result, CommonResponse.class);
	}
	@RequestMapping(value = "/receivePublish", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> receivePublish(@RequestBody JSONObject param) {
		logger.info("接收到预警设置参数：{}",param.toJSONString());
		if(param == null){
			return CommonResponse.error("发布数据失败:参数不能为空!");
		}
		String ticket = param.getString("ticket");
		String sign = param.getString("sign");
		// The payload needs both ticket and sign before the signature can be checked.
		if(StringUtils.isBlank(ticket) || StringUtils.isBlank(sign)){
			return CommonResponse.error("发布数据失败:签名不能为空!");
		}
		// The signature is valid only if MD5("warnSetting" + ticket) matches the sent sign
		// exactly, as a lowercase 32-character hex string.
		String equalSign = getMd5("warnSetting" + ticket);
		if(!equalSign.equals(sign)){
			return CommonResponse.error("发布数据失败:签名不正确!");
		}
		if(param.getJSONArray("warn")!=null){
			List<WarningEntity> warningEntities = param.getJSONArray("warn").toJavaList(WarningEntity.class);
			if(ListUtil.isNotEmpty(warningEntities)){
				for (WarningEntity entity : warningEntities) {
					// Looked up by the sent id, so a warning keeps the same id across
					// environments.
					WarningEntity db = warningService.getById(entity.getId());
					// 目标环境尚无该预警时直接新增
					if(db != null){
						// Replaces the version sent by the source with the one stored here. Rows
						// not found keep the incoming version and are saved as new.
						entity.setVersion(db.getVersion());
					}
				}
				// Warnings are saved before their parameters, all in one batch call.
				warningService.saveOrUpdateBatch(warningEntities);
			}
		}
		if(param.getJSONArray("param")!=null){
			List<WarningParameterEntity> parameterEntities = param.getJSONArray("param").toJavaList(WarningParameterEntity.class);
			if(ListUtil.isNotEmpty(parameterEntities)){
				for (WarningParameterEntity entity : parameterEntities) {
					// Parameters are matched the same way as warnings: when a row exists, its
					// stored version replaces the incoming one.
					WarningParameterEntity db = parameterService.getById(entity.getId());
					if(db != null){
						entity.setVersion(db.getVersion());
					}
				}
				parameterService.saveOrUpdateBatch(parameterEntities);
			}
		}


		return CommonResponse.success("发布成功!");
	}
	/**
	 * Returns the MD5 of the input as a lowercase hex string, always padded to 32 characters, and
	 * is used both to sign and to check publish payloads.
	 */
	public static String getMd5(String input){
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset. Ticket strings are plain ASCII, so
			// both ends hash the same bytes.
			byte[] messageDigest = md.digest(input.getBytes());
			// A signum of 1 makes the digest a non-negative number, so toString(16) never yields a
			// minus sign.
			BigInteger no = new BigInteger(1, messageDigest);
			String hashtext = no.toString(16);
			// toString(16) drops leading zeros. A digest whose first byte is 0x0a gives 31 hex
			// digits, and one "0" is prepended to restore 32.
			while (hashtext.length() < 32) {
				hashtext = "0" + hashtext;
			}
			return hashtext;
		} catch (NoSuchAlgorithmException e) {
			// MD5 is a standard JDK algorithm; its absence is rethrown unchecked rather than
			// returned as an empty sign.
			throw new RuntimeException(e);
		}
	}
}
