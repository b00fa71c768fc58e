/*
 * Exposes POST endpoints under the sync path through which i8 pushes tender project bills of six
 * kinds (stuff, sub, rent, rmat, other, equipment) into this system. Create and update pushes go
 * straight to the matching bill service, and its CommonResponse is returned unchanged. Delete
 * pushes are handled here: each takes a list of VOs, loads the stored entities by i8_bill_code,
 * and rejects the whole batch if nothing matches or any match has a billState other than 0 or 4.
 * Otherwise it removes those entities and every ProcessEntity whose billId is one of their ids.
 * The stuff and sub deletes first reset occupy_state on linked rows for bills with establishType
 * 1.
 */
package com.lorlalio.business.tender.synci8.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteService;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteVO;
import com.lorlalio.business.tender.other.bean.OtherInviteEntity;
import com.lorlalio.business.tender.other.service.IOtherInviteService;
import com.lorlalio.business.tender.other.vo.OtherInviteVO;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.business.tender.rent.service.IRentInviteService;
import com.lorlalio.business.tender.rent.vo.RentInviteVO;
import com.lorlalio.business.tender.rmat.bean.RmatInviteEntity;
import com.lorlalio.business.tender.rmat.service.IRmatInviteService;
import com.lorlalio.business.tender.rmat.vo.RmatInviteVO;
import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailRecordEntity;
import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.service.IStuffInviteDetailRecordService;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.business.tender.stuff.vo.StuffInviteVO;
import com.lorlalio.business.tender.sub.bean.SubInviteDetailBidderEntity;
import com.lorlalio.business.tender.sub.bean.SubInviteEntity;
import com.lorlalio.business.tender.sub.service.ISubInviteDetailBidderService;
import com.lorlalio.business.tender.sub.service.ISubInviteService;
import com.lorlalio.business.tender.sub.vo.SubInviteVO;
import com.lorlalio.business.tender.synci8.service.ISyncI8Service;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("sync")
public class SyncI8Controller implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Used only by the delete handlers, which log the incoming payload serialized with fastjson
	 * before doing anything else.
	 */
	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Filled at startup from the common.env.base-host property.
	 */
	@Value(value = "${common.env.base-host}")
	private String BaseHost;

	@Autowired
	private IStuffInviteService stuffInviteService;

	@Autowired
	private ISubInviteService subInviteService;

	@Autowired
	private IEquipmentInviteService equipmentInviteService;

	@Autowired
	private IRentInviteService rentInviteService;

	@Autowired
	private IRmatInviteService rmatInviteService;

	@Autowired
	private IOtherInviteService otherInviteService;

	@Autowired
	private IProcessService processService;

	@Autowired
	private ISyncI8Service service;

	/**
	 * Read only by syncSubInviteDelete, to find the sourceId values linked to a sub invite before
	 * it is removed.
	 */
	@Autowired
	private ISubInviteDetailBidderService subDetailBidderService;

	/**
	 * Read only by syncStuffInviteDelete, to find the planId values linked to a stuff invite
	 * before it is removed.
	 */
	@Autowired
	private IStuffInviteDetailRecordService stuffDetailRecordService;

	/**
	 * No validation or logging happens here; the stuff service builds the whole response for a
	 * create or update push.
	 */
	@RequestMapping(value = "/syncStuffInvite",method = RequestMethod.POST)
	public @ResponseBody
	CommonResponse<String> syncStuffInvite(@RequestBody StuffInviteVO saveOrUpdateVO){
		return stuffInviteService.syncStuffInvite(saveOrUpdateVO);
	}

	/**
	 * Bid pushes use a separate service method from plain stuff pushes, although both take the
	 * same StuffInviteVO shape.
	 */
	@RequestMapping(value = "/syncStuffBidInvite",method = RequestMethod.POST)
	public @ResponseBody
	CommonResponse<String> syncStuffBidInvite(@RequestBody StuffInviteVO saveOrUpdateVO){
		return stuffInviteService.syncStuffBidInvite(saveOrUpdateVO);
	}

	/**
	 * Deletes stuff invites by i8 bill code, and for bills with establishType 1 first sets
	 * occupy_state back to 0 on the rows their detail records point at.
	 */
	@RequestMapping(value = "/syncStuffInviteDelete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncStuffInviteDelete(@RequestBody List<StuffInviteVO> vos){
		logger.info("i8数据推送-材料招标立项删除-接收传参-vos-----"+ JSONObject.toJSONString(vos));
		// When ListUtil reports the list empty, no query runs and the method falls through to the
		// success response.
		if(ListUtil.isNotEmpty(vos)){
			// Codes with no stored row simply drop out. For example, pushing codes A and B when
			// only A exists deletes A and still reports success.
			List<StuffInviteEntity> list = stuffInviteService.list(new QueryWrapper<StuffInviteEntity>().in("i8_bill_code",vos.stream().map(StuffInviteVO::getI8BillCode).collect(Collectors.toList())));
			// An error is returned only when none of the pushed codes match; a partial match goes
			// ahead.
			if(CollectionUtils.isEmpty(list) || list.size() == 0) return CommonResponse.error("材料招标立项删除失败，失败原因：EL系统未找到对应i8单据编码数据！");
			// All states are checked before any write. So for a batch where A has billState 0 and
			// B has billState 2, the error names B and neither bill is touched.
			for(StuffInviteEntity checked : list){
				if(checked.getBillState() !=0 && checked.getBillState() != 4) return CommonResponse.error("i8单据编码："+checked.getI8BillCode()+"删除失败，EL系统不是可删除状态！");
			}
			for(StuffInviteEntity entity : list){
				if(entity.getBillState() !=0 && entity.getBillState() != 4) return CommonResponse.error("i8单据编码："+entity.getI8BillCode()+"删除失败，EL系统不是可删除状态！");

				// 解绑占用
				if(entity.getEstablishType() == 1){
					// Gathers the planId of each detail record for this invite, as distinct
					// strings for the IN clause; String.valueOf turns a null planId into the text
					// "null".
					List<String> inviteIdList =  stuffDetailRecordService.list(new LambdaQueryWrapper<StuffInviteDetailRecordEntity>().eq(StuffInviteDetailRecordEntity::getInviteId,entity.getId()))
									.stream().map(StuffInviteDetailRecordEntity::getPlanId).map(String::valueOf).distinct().collect(Collectors.toList());
					if(CollectionUtils.isNotEmpty(inviteIdList)){
						UpdateWrapper<StuffInviteEntity> wrapper = new UpdateWrapper<>();
						// The update is issued through stuffInviteService, so it sets occupy_state
						// to 0 on stuff invite rows whose id is one of the collected planIds.
						wrapper.set("occupy_state", 0).in("id",inviteIdList);
						stuffInviteService.update(wrapper);
					}
				}
			}
			// Removal runs after the unbinding loop, because the detail lookups key on the invite
			// ids being removed here.
			stuffInviteService.removeByIds(list.stream().map(StuffInviteEntity::getId).collect(Collectors.toList()),true);
			// Process rows are matched on billId against the same entity ids, so the stored
			// process records of every removed bill go with it.
			processService.remove(new LambdaQueryWrapper<ProcessEntity>().in(ProcessEntity::getBillId,list.stream().map(StuffInviteEntity::getId).collect(Collectors.toList())));
		}
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/syncRentInvite",method = RequestMethod.POST)
	public @ResponseBody
	CommonResponse<String> syncRentInvite(@RequestBody RentInviteVO saveOrUpdateVO){
		return rentInviteService.syncRentInvite(saveOrUpdateVO);
	}

	/**
	 * Same flow as the stuff delete but with no occupation step: look up by i8 bill code, require
	 * billState 0 or 4 on every match, then remove the bills and their process rows.
	 */
	@RequestMapping(value = "/syncRentInviteDelete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncRentInviteDelete(@RequestBody List<RentInviteVO> vos){
		logger.info("i8数据推送-设备租赁招标立项删除-接收传参-vos-----"+ JSONObject.toJSONString(vos));
		if(ListUtil.isNotEmpty(vos)){
			// Duplicate codes in the request only repeat a value in the IN list, so each stored
			// row is still loaded once.
			List<RentInviteEntity> list = rentInviteService.list(new QueryWrapper<RentInviteEntity>().in("i8_bill_code",vos.stream().map(RentInviteVO::getI8BillCode).collect(Collectors.toList())));
			if(CollectionUtils.isEmpty(list) || list.size() == 0) return CommonResponse.error("设备租赁招标立项删除失败，失败原因：EL系统未找到对应i8单据编码数据！");
			for(RentInviteEntity entity : list){
				if(entity.getBillState() != 0 && entity.getBillState() !=4) return CommonResponse.error("i8单据编码："+entity.getI8BillCode()+"删除失败，EL系统不是可删除状态！");
			}
			rentInviteService.removeByIds(list.stream().map(RentInviteEntity::getId).collect(Collectors.toList()),true);
			processService.remove(new LambdaQueryWrapper<ProcessEntity>().in(ProcessEntity::getBillId,list.stream().map(RentInviteEntity::getId).collect(Collectors.toList())));
		}
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/syncRmatInvite",method = RequestMethod.POST)
	public @ResponseBody
	CommonResponse<String> syncRmatInvite(@RequestBody RmatInviteVO saveOrUpdateVO){
		return rmatInviteService.syncRmatInvite(saveOrUpdateVO);
	}

	/**
	 * Rmat delete follows the rent flow: all-or-nothing state check over the matched rows, then
	 * bill and process removal.
	 */
	@RequestMapping(value = "/syncRmatInviteDelete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncRmatInviteDelete(@RequestBody List<RmatInviteVO> vos){
		logger.info("i8数据推送-周转材招标立项删除-接收传参-vos-----"+ JSONObject.toJSONString(vos));
		if(ListUtil.isNotEmpty(vos)){
			List<RmatInviteEntity> list = rmatInviteService.list(new QueryWrapper<RmatInviteEntity>().in("i8_bill_code",vos.stream().map(RmatInviteVO::getI8BillCode).collect(Collectors.toList())));
			if(CollectionUtils.isEmpty(list) || list.size() == 0) return CommonResponse.error("周转材招标立项删除失败，失败原因：EL系统未找到对应i8单据编码数据！");
			for(RmatInviteEntity entity : list){
				if(entity.getBillState() != 0 && entity.getBillState() !=4) return CommonResponse.error("i8单据编码："+entity.getI8BillCode()+"删除失败，EL系统不是可删除状态！");
			}
			rmatInviteService.removeByIds(list.stream().map(RmatInviteEntity::getId).collect(Collectors.toList()),true);
			processService.remove(new LambdaQueryWrapper<ProcessEntity>().in(ProcessEntity::getBillId,list.stream().map(RmatInviteEntity::getId).collect(Collectors.toList())));
		}
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/syncOtherInvite",method = RequestMethod.POST)
	public @ResponseBody
	CommonResponse<String> syncOtherInvite(@RequestBody OtherInviteVO saveOrUpdateVO){
		return otherInviteService.syncOtherInvite(saveOrUpdateVO);
	}

	/**
	 * Other-invite delete follows the rent flow, with the same 0 or 4 billState rule and the same
	 * process cleanup.
	 */
	@RequestMapping(value = "/syncOtherInviteDelete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncOtherInviteDelete(@RequestBody List<OtherInviteVO> vos){
		logger.info("i8数据推送-其他招标立项删除-接收传参-vos-----"+ JSONObject.toJSONString(vos));
		if(ListUtil.isNotEmpty(vos)){
			List<OtherInviteEntity> list = otherInviteService.list(new QueryWrapper<OtherInviteEntity>().in("i8_bill_code",vos.stream().map(OtherInviteVO::getI8BillCode).collect(Collectors.toList())));
			if(CollectionUtils.isEmpty(list) || list.size() == 0) return CommonResponse.error("其他招标立项删除失败，失败原因：EL系统未找到对应i8单据编码数据！");
			for(OtherInviteEntity entity : list){
				if(entity.getBillState() != 0 && entity.getBillState() !=4) return CommonResponse.error("i8单据编码："+entity.getI8BillCode()+"删除失败，EL系统不是可删除状态！");
			}
			otherInviteService.removeByIds(list.stream().map(OtherInviteEntity::getId).collect(Collectors.toList()),true);
			processService.remove(new LambdaQueryWrapper<ProcessEntity>().in(ProcessEntity::getBillId,list.stream().map(OtherInviteEntity::getId).collect(Collectors.toList())));
		}
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/syncSubInvite",method = RequestMethod.POST)
	@Transactional
	public @ResponseBody
	CommonResponse<String> syncSubInvite(@RequestBody SubInviteVO saveOrUpdateVO){
		return subInviteService.syncSubInvite(saveOrUpdateVO);
	}

	/**
	 * Like syncSubInvite, this runs inside a transaction started at the controller method, and the
	 * service result is returned as is.
	 */
	@RequestMapping(value = "/syncSubBidInvite",method = RequestMethod.POST)
	@Transactional
	public @ResponseBody
	CommonResponse<String> syncSubBidInvite(@RequestBody SubInviteVO saveOrUpdateVO){
		return subInviteService.syncSubBidInvite(saveOrUpdateVO);
	}

	/**
	 * Mirrors the stuff delete. Here the rows to release are found through bidder detail records
	 * and their sourceId, and occupy_state is reset on sub invite rows.
	 */
	@RequestMapping(value = "/syncSubInviteDelete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncSubInviteDelete(@RequestBody List<SubInviteVO> vos){
		logger.info("i8数据推送-分包招标立项删除-接收传参-vos-----"+ JSONObject.toJSONString(vos));
		if(ListUtil.isNotEmpty(vos)){
			List<SubInviteEntity> list = subInviteService.list(new QueryWrapper<SubInviteEntity>().in("i8_bill_code",vos.stream().map(SubInviteVO::getI8BillCode).collect(Collectors.toList())));
			if(CollectionUtils.isEmpty(list) || list.size() == 0) return CommonResponse.error("分包招标立项删除失败，失败原因：EL系统未找到对应i8单据编码数据！");
			// Every matched bill must have billState 0 or 4 before any occupation is released or
			// any row removed.
			for(SubInviteEntity checked : list){
				if(checked.getBillState() != 0 && checked.getBillState() !=4) return CommonResponse.error("i8单据编码："+checked.getI8BillCode()+"删除失败，EL系统不是可删除状态！");
			}
			for(SubInviteEntity entity : list){
				if(entity.getBillState() != 0 && entity.getBillState() !=4) return CommonResponse.error("i8单据编码："+entity.getI8BillCode()+"删除失败，EL系统不是可删除状态！");

				// 解绑占用
				if(entity.getEstablishType() == 1){
					// Gathers distinct sourceId values from this invite's bidder details as
					// strings; an invite with no bidder rows yields an empty list and skips the
					// update.
					List<String> inviteIdList =  subDetailBidderService.list(new LambdaQueryWrapper<SubInviteDetailBidderEntity>().eq(SubInviteDetailBidderEntity::getInviteId,entity.getId()))
							.stream().map(SubInviteDetailBidderEntity::getSourceId).map(String::valueOf).distinct().collect(Collectors.toList());
					if(CollectionUtils.isNotEmpty(inviteIdList)){
						UpdateWrapper<SubInviteEntity> wrapper = new UpdateWrapper<>();
						// The update goes through subInviteService, so it targets sub invite rows
						// whose id equals one of the sourceIds.
						wrapper.set("occupy_state", 0).in("id",inviteIdList);
						subInviteService.update(wrapper);
					}
				}
			}
			// Both removals use the ids of the matched entities, not the pushed codes, so codes
			// that were not found have no effect.
			subInviteService.removeByIds(list.stream().map(SubInviteEntity::getId).collect(Collectors.toList()),true);
			processService.remove(new LambdaQueryWrapper<ProcessEntity>().in(ProcessEntity::getBillId,list.stream().map(SubInviteEntity::getId).collect(Collectors.toList())));
		}
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/syncEquipmentInvite",method = RequestMethod.POST)
	public @ResponseBody
	CommonResponse<String> syncEquipmentInvite(@RequestBody EquipmentInviteVO saveOrUpdateVO){
		return equipmentInviteService.syncEquipmentInvite(saveOrUpdateVO);
	}

	/**
	 * Equipment delete follows the rent flow: reject if nothing matches or any match is outside
	 * billState 0 or 4, otherwise remove the bills and their process rows.
	 */
	@RequestMapping(value = "/syncEquipmentInviteDelete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncEquipmentInviteDelete(@RequestBody List<EquipmentInviteVO> vos){
		logger.info("i8数据推送-设备招标立项删除-接收传参-vos-----"+ JSONObject.toJSONString(vos));
		if(ListUtil.isNotEmpty(vos)){
			// The lookup uses the raw i8_bill_code column name in a QueryWrapper, while the
			// process cleanup below uses a typed lambda wrapper.
			List<EquipmentInviteEntity> list = equipmentInviteService.list(new QueryWrapper<EquipmentInviteEntity>().in("i8_bill_code",vos.stream().map(EquipmentInviteVO::getI8BillCode).collect(Collectors.toList())));
			if(CollectionUtils.isEmpty(list) || list.size() == 0) return CommonResponse.error("设备招标立项删除失败，失败原因：EL系统未找到对应i8单据编码数据！");
			for(EquipmentInviteEntity entity : list){
				if(entity.getBillState() != 0 && entity.getBillState() !=4) return CommonResponse.error("i8单据编码："+entity.getI8BillCode()+"删除失败，EL系统不是可删除状态！");
			}
			equipmentInviteService.removeByIds(list.stream().map(EquipmentInviteEntity::getId).collect(Collectors.toList()),true);
			// Process removal runs as a separate call after the bills are removed, keyed by the
			// removed bill ids.
			processService.remove(new LambdaQueryWrapper<ProcessEntity>().in(ProcessEntity::getBillId,list.stream().map(EquipmentInviteEntity::getId).collect(Collectors.toList())));
		}
		return CommonResponse.success("删除成功！");
	}

}
