/*
 * Handles a posted warning-check task at /warn/suppliesWarn: it parses the task JSON, reads the
 * default warning settings from defaultParam, and reports back to the warning center. When the
 * material purchase service returns a count above zero, it sends an empty warning list. Otherwise
 * it sends one EarlyWarnTransVO built from those defaults with a fixed title, front-end route and
 * tenant id. Both paths end in sendWarnToTask, which maps the warning center's reply onto the
 * response returned to the caller.
 */
package com.lorlalio.business.jlprogress.labor.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.jlprogress.labor.service.IMaterialPurchaseService;
import com.lorlalio.foundation.share.api.IProjectArchiveApi;
import com.lorlalio.foundation.share.api.IShareProjectWbsApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/warn/")
public class WarnController {
	private Logger logger = LoggerFactory.getLogger(getClass());

	//大宗物资设备申请表 未制单
	private static final String SUPPLIES_WARN_NAME = "大宗物资设备申请表 未制单";
	/**
	 * Front-end route stored as the PC URL of each warning item this controller builds.
	 */
	private static final String SUPPLIES_URL =  "/ejc-jlprogress-frontend/#/materialPurchase";
	@Autowired
	private IWarnCenterApi warnCenterApi;
	@Autowired
	private IProjectArchiveApi projectApi;
	@Autowired
	private IShareProjectWbsApi shareProjectWbsApi;
	@Autowired
	private IMaterialPurchaseService materialPurchaseService;


	/**
	 * 大宗物资设备申请表 未制单
	 * @param jsonParam
	 * @return
	 */
	@PostMapping("suppliesWarn")
	@ResponseBody
	public CommonResponse<String> settleWarn(@RequestBody JSONObject jsonParam){

		logger.info("接收到Task参数：{}", jsonParam);

		//解析预警参数表集合
		List<JSONObject> billParams = JSONArray.parseArray(jsonParam.getString("billParams"), JSONObject.class);
		logger.info("预警参数列表：{}", billParams);

		//解析预警默认规则
		JSONObject defaultWarnInfo = JSON.parseObject(jsonParam.getString("defaultParam"));
		logger.info("预警默认设置：{}", defaultWarnInfo);
		// Any positive count returns early, so the warning center is still called for this
		// warnSetId but receives no items.
		Integer count = materialPurchaseService.isHaveDone();
		if (count > 0) {
			logger.error("执行大宗物资设备申请表 未制单完成，未发现有匹配预警规则的单据信息！");
			return sendWarnToTask(new ArrayList<>(), defaultWarnInfo.getLong("warnSetId"));
		}
		// On this path exactly one item is sent, whatever the billParams list holds.
		List<EarlyWarnTransVO> resp = new ArrayList<>();
		String tmpContent = null;
		//默认预警等级
		String warnLevel = defaultWarnInfo.getString("warnLevel");
		//任务信息VO
		EarlyWarnTransVO vo = new EarlyWarnTransVO();
		vo.setPcTitle("大宗物资设备申请表");
		vo.setPcUrl(SUPPLIES_URL);
		vo.setTenantId(999999L);
		vo.setWarnLevel(warnLevel);
		// The same warnSetId from defaultParam goes both into the item and as the separate id
		// argument of sendWarnToTask.
		vo.setWarnSetId(defaultWarnInfo.getLong("warnSetId"));
		vo.setEarlywarnName(defaultWarnInfo.getString("earlywarnName"));
		resp.add(vo);
		//回调预警中心发送任务
		return sendWarnToTask(resp, defaultWarnInfo.getLong("warnSetId"));
	}

	/**
	 * 发送任务至预警中心
	 * @return
	 */
	private CommonResponse<String> sendWarnToTask(List<EarlyWarnTransVO> warnList, Long warnId){
		logger.info("发送任务：{}", JSONObject.toJSONString(warnList));
		// Only the remote reply decides the outcome; for example, a failed reply with message
		// "timeout" becomes an error response whose text is the fixed prefix followed by
		// "timeout".
		CommonResponse<String> warnResp = warnCenterApi.sendToWarnCenter(warnList, warnId);
		//非成功响应
		if(!warnResp.isSuccess()){
			logger.error("回调预警任务服务失败，{}", warnResp.getMsg());
			return CommonResponse.error("回调预警任务服务失败" + warnResp.getMsg());
		}
		return CommonResponse.success("任务接受处理成功！");
	}

	/**
	 * 发送任务至预警中心（带接收人）
	 * @return
	 */
	private CommonResponse<String> sendWarnToTaskWithReceive(List<EarlyWarnTransVO> warnList, Long warnId){
		logger.info("发送任务：{}", JSONObject.toJSONString(warnList));
		// Same flow as sendWarnToTask, but it calls the warning center's with-receive variant.
		CommonResponse<String> warnResp = warnCenterApi.sendToWarnCenterWithReceive(warnList, warnId);
		//非成功响应
		if(!warnResp.isSuccess()){
			logger.error("回调预警任务服务失败，{}", warnResp.getMsg());
			return CommonResponse.error("回调预警任务服务失败" + warnResp.getMsg());
		}
		return CommonResponse.success("任务接受处理成功！");
	}
}
