/*
 * Stores and reads signature-position rows for contract templates. saveOrUpdate replaces rows by
 * template: it removes all rows of each template in the request, saves the rows not marked "del",
 * and re-reads the first template's rows. queryList reads by template id. fetchSignatoryRect first
 * resolves the enabled template of a contract category. Both readers keep only rows with dr 0 and
 * order them by party code.
 */
package com.lorlalio.business.contractbase.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.contractbase.entity.TemplateEntity;
import com.lorlalio.business.contractbase.entity.TemplateSignatoryRectEntity;
import com.lorlalio.business.contractbase.service.ITemplateService;
import com.lorlalio.business.contractbase.service.ITemplateSignatoryRectService;
import com.lorlalio.business.contractbase.vo.TemplateSignatoryRectVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 合同签章定位服务类
 */
@RestController
@RequestMapping("/signatoryRect")
public class SignatoryRectController {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	IBillCodeApi billCodeApi;

	@Autowired
	private ITemplateSignatoryRectService service;

	@Autowired
	private ITemplateService templateService;

	@PostMapping(value = "/saveOrUpdate")
	public CommonResponse<List<TemplateSignatoryRectVO>> saveOrUpdate(@Validated @RequestBody List<TemplateSignatoryRectVO> templateSignatoryRectVOS) {
		// The request must hold at least one row, and the first row's template decides which rows
		// the response returns.
		Long templateId = templateSignatoryRectVOS.get(0).getTemplateId();
		// Removing by each distinct template id before saving makes the request the full
		// replacement set, so rows left out of the request do not survive.
		service.batchRemove(templateSignatoryRectVOS.stream().map(TemplateSignatoryRectVO::getTemplateId).distinct().collect(Collectors.toList()));
		// Rows with rowState "del" are only removed, never saved again.
		List<TemplateSignatoryRectVO> saveVos = templateSignatoryRectVOS.stream().filter(item -> !"del".equals(item.getRowState())).collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(saveVos)){
			service.saveOrUpdateBatch(BeanMapper.mapList(saveVos, TemplateSignatoryRectEntity.class));
		}
		// The response re-reads by template id alone, without the dr filter that queryList
		// applies.
		List<TemplateSignatoryRectEntity> data = service.list(new LambdaQueryWrapper<TemplateSignatoryRectEntity>().eq(TemplateSignatoryRectEntity::getTemplateId, templateId));
		return CommonResponse.success("签章定位保存成功！", BeanMapper.mapList(data, TemplateSignatoryRectVO.class));
	}

	@GetMapping(value = "/queryList")
	public CommonResponse<List<TemplateSignatoryRectVO>> queryList(@RequestParam("templateId") Long templateId) {
		// Assert.notNull throws IllegalArgumentException with this message when the id is absent.
		Assert.notNull(templateId, "合同模板id不能为空！");
		LambdaQueryWrapper<TemplateSignatoryRectEntity> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(BaseEntity::getDr, 0);
		queryWrapper.eq(TemplateSignatoryRectEntity::getTemplateId, templateId);
		queryWrapper.orderByAsc(TemplateSignatoryRectEntity::getPartyCode);
		List<TemplateSignatoryRectEntity> entityList = service.list(queryWrapper);
		return CommonResponse.success("签章定位查询成功！", BeanMapper.mapList(entityList, TemplateSignatoryRectVO.class));
	}

	@GetMapping(value = "/fetchSignatoryRect")
	public CommonResponse<List<TemplateSignatoryRectVO>> fetchSignatoryRect(@RequestParam("categoryId") Long categoryId) {
		Assert.notNull(categoryId, "合同分类id不能为空！");
		LambdaQueryWrapper<TemplateEntity> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(TemplateEntity::getDr, 0);
		wrapper.eq(TemplateEntity::getEnableStatus, 1);
		wrapper.eq(TemplateEntity::getCategoryId, categoryId);
		// Only enabled templates with dr 0 in the category are matched. With MyBatis-Plus
		// getOne(wrapper), more than one match makes the call fail.
		TemplateEntity template = templateService.getOne(wrapper);
		// A category without an enabled template yields an error response rather than an
		// exception.
		if(template == null){
			return CommonResponse.error("根据合同分类查询合同模版失败！");
		}
		Assert.notNull(template.getId(), "合同模版id不能为空！");
		LambdaQueryWrapper<TemplateSignatoryRectEntity> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(BaseEntity::getDr, 0);
		// Rows are read for the resolved template, ordered by party code as in queryList.
		queryWrapper.eq(TemplateSignatoryRectEntity::getTemplateId, template.getId());
		queryWrapper.orderByAsc(TemplateSignatoryRectEntity::getPartyCode);
		List<TemplateSignatoryRectEntity> entityList = service.list(queryWrapper);
		return CommonResponse.success("合同模版签章定位信息查询成功！", BeanMapper.mapList(entityList, TemplateSignatoryRectVO.class));
	}
}
