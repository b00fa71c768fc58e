/*
 * Serves read-only HTTP queries under /api/wagonMaterial/ for automatic weighing settings of
 * materials within a project, and for a project's weighing configuration. Three endpoints hand the
 * project id and one or more material ids to IWagonMaterialService and wrap whatever it returns in
 * CommonResponse.success. The fourth endpoint queries IWagonProjectService directly with a
 * MyBatis-Plus lambda wrapper and copies the entity into a VO. Both services are injected by
 * Spring field injection, and the endpoints share no state beyond them.
 */
package com.lorlalio.business.weigh.wagon.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.weigh.wagon.bean.WagonProjectEntity;
import com.lorlalio.business.weigh.wagon.service.IWagonMaterialService;
import com.lorlalio.business.weigh.wagon.service.IWagonProjectService;
import com.lorlalio.business.weigh.wagon.vo.WagonMaterialVO;
import com.lorlalio.business.weigh.wagon.vo.WagonProjectVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 轨磅及公磅接口
 */
@RestController
@RequestMapping("/api/wagonMaterial/")
public class WagonMaterialApi {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IWagonMaterialService service;

	@Autowired
	private IWagonProjectService wagonProjectService;


	/**
	 * Both parameters are required; Spring rejects a request missing either one before this method
	 * runs.
	 */
	@ApiOperation(value = "查询项目下材料自动称重设置，本上查询，查询最近的设置")
	@RequestMapping(value = "/queryMaterialAutomaticWeigh", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<WagonMaterialVO> queryMaterialAutomaticWeigh(@RequestParam(value = "projectId") Long projectId, @RequestParam(value = "materialId")Long materialId){
		logger.info("查询项目下材料自动称重设置，项目id：{}，材料id：{}", projectId, materialId);

		// The service result is returned as a success as it is; nothing here tells "no setting
		// found" apart from a found one.
		WagonMaterialVO vo = service.queryMaterialAutomaticWeigh(projectId, materialId);

		logger.info("查询项目下材料自动称重设置，查询结果：{}", JSONObject.toJSONString(vo));

		return CommonResponse.success("查询成功", vo);
	}

	@ApiOperation(value = "查询项目下材料自动称重设置，本上查询，查询最近的设置-集合")
	@RequestMapping(value = "/queryMaterialAutomaticWeighList", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<WagonMaterialVO>> queryMaterialAutomaticWeighList(@RequestParam(value = "projectId") Long projectId, @RequestParam(value = "materialIdList")List<Long> materialIdList){
		logger.info("查询项目下材料自动称重设置，项目id：{}，材料id：{}", projectId, materialIdList);

		List<WagonMaterialVO> voList = service.queryMaterialAutomaticWeighList(projectId, materialIdList);

		logger.info("查询项目下材料自动称重设置，查询结果：{}", JSONObject.toJSONString(voList));

		return CommonResponse.success("查询成功", voList);
	}

	@ApiOperation(value = "查询项目下材料自动称重设置，本上查询，查询最近的设置-集合")
	@RequestMapping(value = "/queryWeighTypeList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<WagonMaterialVO>> queryWeighTypeList(@RequestBody WagonMaterialVO wagonMaterialVO){
		// Same lookup as the GET list endpoint, but the project id and id list come from a JSON
		// body, and the inputs are not logged.
		List<WagonMaterialVO> voList = service.queryMaterialAutomaticWeighList(wagonMaterialVO.getProjectId(), wagonMaterialVO.getMaterialIdList());
		logger.info("查询项目下材料自动称重设置，查询结果：{}", JSONObject.toJSONString(voList));
		return CommonResponse.success("查询成功", voList);
	}


	@RequestMapping(value = "/queryProjConfig", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<WagonProjectVO> queryProjConfig(@RequestParam(value = "projectId") Long projectId){
		LambdaQueryWrapper<WagonProjectEntity> queryWrapper = Wrappers.lambdaQuery();
		// Matches rows for the project whose startFlag is 0; the meaning of 0 rests with the
		// project service's data.
		queryWrapper.eq(WagonProjectEntity::getProjectId,projectId);
		queryWrapper.eq(WagonProjectEntity::getStartFlag,0);
		// With throwEx set to false, getOne does not fail when several rows match and takes the
		// first one instead.
		WagonProjectEntity projectEntity = wagonProjectService.getOne(queryWrapper,false);
		// A project with no matching row yields a success response whose data is null, not an
		// error.
		return CommonResponse.success("查询成功",null!=projectEntity?BeanMapper.map(projectEntity,WagonProjectVO.class):null);
	}

}
