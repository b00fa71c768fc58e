/*
 * Serves HTTP endpoints under subWinnotice for win notices: save or update, publish, detail, and
 * creating a notice from a picketageId. Saving maps SubWinnoticeVO to SubWinnoticeEntity and fills
 * a missing bill code from the bill-code service before the service stores it. Every endpoint
 * delegates to ISubWinnoticeService, which returns VOs that are wrapped in CommonResponse
 * unchanged.
 */
package com.lorlalio.business.tender.sub.controller;

import com.lorlalio.business.tender.sub.bean.SubWinnoticeEntity;
import com.lorlalio.business.tender.sub.service.ISubWinnoticeService;
import com.lorlalio.business.tender.sub.vo.SubWinnoticeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;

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
@RequestMapping("subWinnotice")
@Api(value = "中标公告表", tags = "中标公告表")
public class SubWinnoticeController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private ISubWinnoticeService service;

	/**
	 * Supplies bill codes for notices that arrive without one.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Rule code sent with the tenant id when a bill code must be generated.
	 */
	private static final String BILL_CODE = "sub-winnotice-code";

	/**
	 * Unlike the talk-record controllers, a new code is requested whenever the bill code is
	 * missing, whatever the id.
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SubWinnoticeVO> saveOrUpdates(@ApiParam(name = "saveorUpdateVO", value = "", required = true) @RequestBody SubWinnoticeVO saveorUpdateVO) {
		SubWinnoticeEntity entity = BeanMapper.map(saveorUpdateVO, SubWinnoticeEntity.class);
		//如果单据编号为空，走自动生成
		if (entity.getBillCode() == null) {
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if (!billCode.isSuccess()) {
				// Throws before the service is called, so a notice without a code is not saved
				// when generation fails.
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		// The service returns the VO to send back, so no mapping is done here.
		SubWinnoticeVO vo = service.saveOrUpdates(entity);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "发布接口")
	@RequestMapping(value = "/publishWinnotice", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubWinnoticeVO> publishWinnotice(@RequestParam Long id) throws Exception{
		return CommonResponse.success("发布成功！", service.publishWinnotice(id));
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubWinnoticeVO> queryDetail(@RequestParam Long id) {
		SubWinnoticeVO subWinnoticeVO = service.queryDetail(id);
		return CommonResponse.success("查询详情数据成功！", subWinnoticeVO);
	}

	@ApiOperation(value = "生成中公告接口")
	@RequestMapping(value = "/saveWinnotice", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubWinnoticeVO> saveWinnotice(@RequestParam Long picketageId) {
		SubWinnoticeVO subWinnoticeVO = service.saveWinnotice(picketageId);
		return CommonResponse.success("保存或修改单据成功！", subWinnoticeVO);
	}

}
