/*
 * Exposes two HTTP endpoints over tender bill records loaded through the invite service. The POST
 * endpoint finds a bill by billId, writes the posted fileId and path into either the
 * contract-template fields or the contract-file fields depending on sourceType, sets that side's
 * sync flag and saves the bill. The GET endpoint maps a bill to its view object and fills
 * formatted display strings for each detail row.
 */
package com.lorlalio.business.tender.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.rmat.bean.RmatInviteEntity;
import com.lorlalio.business.tender.rmat.service.IRmatInviteService;
import com.lorlalio.business.tender.rmat.vo.RmatInviteVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 外部接口类,用于更新招标单据的文件信息！
 */
@RestController
@RequestMapping("/rmatInviteFileUpdate/")
public class RmatInviteFileController {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IRmatInviteService rmatInviteService;

	/* 更新招标文件信息 */
	@PostMapping("updateFileInfo")
	public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData) {
		JSONObject resp = new JSONObject();
		logger.info("----------updateFileInfo---------" + updateData.getString("sourceType"));
		RmatInviteEntity rmatInviteEntity = rmatInviteService.selectById(updateData.getLong("billId"));
		if (rmatInviteEntity == null) {
			return CommonResponse.error("未找到对应的招标单据！");
		}
		// The literal is compared first, so a missing sourceType gives null and takes the else
		// branch; every value other than inviteFile updates the contract-file fields.
		if ("inviteFile".equals(updateData.getString("sourceType"))) {
			rmatInviteEntity.setContractTemplateFileId(updateData.getLong("fileId"));
			rmatInviteEntity.setContractTemplateFileSyncFlag(true);
		} else {
			// fileId同时作为高亮文件ID，路径同步为在线编辑路径
			rmatInviteEntity.setContractFileId(updateData.getLong("fileId"));
			rmatInviteEntity.setContractFileHighlightId(updateData.getLong("fileId"));
			rmatInviteEntity.setContractFilePath(updateData.getString("fileOnlinePath"));
			rmatInviteEntity.setContractFileHighlightPath(updateData.getString("fileOnlinePath"));
			rmatInviteEntity.setContractFileSyncFlag(true);
		}
		rmatInviteService.saveOrUpdate(rmatInviteEntity, false);
		resp.put("message", "招标文件信息更新成功");
		// The returned bill already holds the new file fields and sync flag set above.
		resp.put("billData", rmatInviteEntity);
		return CommonResponse.success("招标文件信息更新成功！", resp);
	}

	/**
	 * 获取单据的JSON信息！
	 */
	@GetMapping("getBillDataJson")
	public CommonResponse<RmatInviteVO> getBillDataJson(@RequestParam Long id) {
		RmatInviteEntity rmatInviteEntity = rmatInviteService.selectById(id);
		RmatInviteVO vo = BeanMapper.map(rmatInviteEntity, RmatInviteVO.class);
		// priceFmt keeps up to four decimals with grouping, so 1234.5 becomes "1,234.5"; mnyFmt
		// always shows two decimals, so the same value becomes "1,234.50".
		DecimalFormat priceFmt = new DecimalFormat("#,###.####");
		DecimalFormat mnyFmt = new DecimalFormat("#,##0.00");
		// 补充格式化后的字符串字段
		if (CollectionUtils.isNotEmpty(vo.getRmatDetailRecord())) {
			vo.getRmatDetailRecord().forEach(item -> {
				// A null rate or tax amount is formatted as zero, not left blank.
				item.setRateStr(priceFmt.format(null != item.getRate() ? item.getRate() : BigDecimal.ZERO));
				item.setMoneyTaxStr(mnyFmt.format(null != item.getMoneyTax() ? item.getMoneyTax() : BigDecimal.ZERO));
			});
		}
		return CommonResponse.success(vo);
	}

}
