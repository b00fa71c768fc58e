/*
 * Spring MVC endpoints for inquiry notices and their supplier sign-ups. The project side pushes
 * notices, added suppliers and win-bid results, which are mapped from VOs into entities with
 * BeanMapper and saved through the notice, sign and win-bid services. The supplier side and the
 * portal read lists, details and bidding ranks: list endpoints turn a QueryParam into a
 * MyBatis-Plus QueryWrapper and call custom NoticeMapper queries, often scoped by the session's
 * tenant id and employee id. The controller holds only injected collaborators, so requests share
 * no mutable state. Each inviteId can have several notice rows, told apart by talkNum and by
 * newFlag, where 0 marks the current one.
 */
package com.lorlalio.business.zdssupbusiness.supbid.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.consts.SignStatusEnum;
import com.lorlalio.business.zdssupbusiness.consts.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeFileEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeWinbidDetailEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeWinbidEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.SignDetailEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.SignEntity;
import com.lorlalio.business.zdssupbusiness.supbid.mapper.NoticeMapper;
import com.lorlalio.business.zdssupbusiness.supbid.service.INoticeFileService;
import com.lorlalio.business.zdssupbusiness.supbid.service.INoticeService;
import com.lorlalio.business.zdssupbusiness.supbid.service.INoticeWinbidService;
import com.lorlalio.business.zdssupbusiness.supbid.service.ISignDetailService;
import com.lorlalio.business.zdssupbusiness.supbid.service.ISignService;
import com.lorlalio.business.zdssupbusiness.supbid.vo.NoticeProjectVO;
import com.lorlalio.business.zdssupbusiness.supbid.vo.NoticeVO;
import com.lorlalio.business.zdssupbusiness.supbid.vo.NoticeWinbidVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.tenant.api.ITenantApi;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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

@Controller
@RequestMapping("notice")
@Api(value = "询价供方-公告", tags = "询价供方-公告")
public class NoticeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PushUtil pushFileUtil;

    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Bill type stamped on each attachment that pushNotice and pushAddSupplier copy. It is set
     * together with the source type "noticeFile", so the file service files the copies under this
     * bill type.
     */
    private static final String BILL_TYPE = "EJCBT202601000001";


    @Autowired
    private INoticeService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ISignService signService;

    @Autowired
    private NoticeMapper noticeMapper;

    @Autowired
    private INoticeWinbidService noticeWinbidService;

    @Autowired
    private IAttachmentApi attachmentApi;


    @Autowired
    private ITenantApi iTenantApi;

    @Autowired
    private ISignDetailService signDetailService;

    @Autowired
    private INoticeFileService noticeFileService;

    @ApiOperation(value = "项目方推送询价公告接口")
    @RequestMapping(value = "/pushNotice", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> pushNotice(@ApiParam(name = "noticeProjectVO", required = true)
                                            @RequestBody NoticeProjectVO noticeProjectVO) {
        boolean flag = false;
        logger.info("项目方推送询价公告接口 - 接收到推送数据：{}", JSONObject.toJSONString(noticeProjectVO));
        // The mapped entity carries the pushed sign list, which the loop below completes before
        // the save.
        NoticeEntity entity = BeanMapper.map(noticeProjectVO, NoticeEntity.class);


        // The notice row takes this fixed tenant id. Its sign rows instead take each supplier's
        // own tenant id, set in the loop below.
        entity.setTenantId(999999L);
        entity.setNewFlag(0);
        entity.setSupStatus(SupStatusEnum.GBZ.getCode());
        // Finds the row currently flagged newFlag 0 for this inviteId, so it can be demoted before
        // the new row is saved as current. Example: a first push of invite 10 saves row A with
        // flag 0; a second push finds A, sets it to 1, then saves row B with flag 0.
        QueryParam param = new QueryParam();
        param.getParams().put("inviteId", new Parameter("eq", noticeProjectVO.getInviteId()));
        param.getParams().put("newFlag", new Parameter("eq", 0));
        List<NoticeEntity> noticeEntityList = service.queryList(param);

        // Only the first match is demoted, so exactly one prior current row is expected per
        // inviteId.
        if(CollectionUtils.isNotEmpty(noticeEntityList)){
            NoticeEntity updateEntity = noticeEntityList.get(0);
            updateEntity.setNewFlag(1);
            service.updateById(updateEntity);
        }


        // Each sign gets the notice's inviteId and the starting DBJ status. Its tenant is the
        // supplier's tenant id, so the row belongs to the supplier rather than to the notice's
        // fixed tenant.
        if (CollectionUtils.isNotEmpty(entity.getSignList())){
            entity.getSignList().forEach(e->{
                e.setInviteId(entity.getInviteId());
                e.setSignStatus(SignStatusEnum.DBJ.getCode());
                e.setTenantId(e.getSupplierTenantId());
            });
        }

        // Bill type and source type are set on every attachment before the batch copy. The copy
        // response is only logged, and the notice is saved whatever it returns.
        if(CollectionUtils.isNotEmpty(noticeProjectVO.getAttachmentList())) {
            for (AttachmentVO file : noticeProjectVO.getAttachmentList()) {
                file.setBillType(BILL_TYPE);
                file.setSourceType("noticeFile");
            }
            logger.info("接收到项目方附件数据：{}", JSONObject.toJSONString(noticeProjectVO.getAttachmentList()));

            CommonResponse<List<AttachmentVO>> response = attachmentApi.copyFileInfoBatch(noticeProjectVO.getAttachmentList(), null, null, null);
            logger.info("附件返回数据：{}", JSONObject.toJSONString(response));
        }

        // The returned flag is the save result of the notice. Demoting the previous row above does
        // not affect it.
        flag = service.saveOrUpdate(entity, false);
        return CommonResponse.success("推送数据成功！", flag);
    }

    @ApiOperation(value = "项目方添加供应商接口")
    @RequestMapping(value = "/pushAddSupplier", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> pushAddSupplier(@ApiParam(name = "noticeProjectVO", required = true)
                                            @RequestBody NoticeProjectVO noticeProjectVO) {
        boolean flag = false;
        logger.info("项目方添加供应商接口 - 接收到推送数据：{}", JSONObject.toJSONString(noticeProjectVO));
        // The pushed id must name an existing notice whose sign and file lists are non-null,
        // because new items are appended to them rather than replacing them.
        NoticeEntity entity = service.selectById(noticeProjectVO.getId());
        if (CollectionUtils.isNotEmpty(noticeProjectVO.getSignList())){
            noticeProjectVO.getSignList().forEach(e->{
                // New signs get the stored notice's inviteId, not a value from the request, along
                // with the DBJ status and the supplier's tenant id, the same as in pushNotice.
                SignEntity signEntity = BeanMapper.map(e, SignEntity.class);
                signEntity.setInviteId(entity.getInviteId());
                signEntity.setSignStatus(SignStatusEnum.DBJ.getCode());
                signEntity.setTenantId(e.getSupplierTenantId());
                entity.getSignList().add(signEntity);
            });
        }

        // Pushed notice files are appended after mapping. The earlier files stay on the entity
        // when it is saved.
        if (CollectionUtils.isNotEmpty(noticeProjectVO.getNoticeFileList())){
            entity.getNoticeFileList().addAll(BeanMapper.mapList(noticeProjectVO.getNoticeFileList(),NoticeFileEntity.class));
        }

        // Attachments are stamped and copied exactly as in pushNotice. The response is logged but
        // does not change the result.
        if(CollectionUtils.isNotEmpty(noticeProjectVO.getAttachmentList())) {
            for (AttachmentVO file : noticeProjectVO.getAttachmentList()) {
                file.setBillType(BILL_TYPE);
                file.setSourceType("noticeFile");
            }
            logger.info("接收到项目方附件数据：{}", JSONObject.toJSONString(noticeProjectVO.getAttachmentList()));

            CommonResponse<List<AttachmentVO>> response = attachmentApi.copyFileInfoBatch(noticeProjectVO.getAttachmentList(), null, null, null);
            logger.info("附件返回数据：{}", JSONObject.toJSONString(response));
        }

        flag = service.saveOrUpdate(entity, false);
        return CommonResponse.success("推送数据成功！", flag);
    }

    @ApiOperation(value = "延长截止时间")
    @RequestMapping(value = "/updateTime", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> updateTime(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody NoticeVO saveorUpdateVO) {

        // Each non-null field among id, inviteId and talkNum adds an equality filter, and the
        // filters are ANDed. Example: id null, inviteId 7, talkNum 2 targets round 2 of invite 7
        // only.
        LambdaUpdateWrapper<NoticeEntity> updateWrapper = new LambdaUpdateWrapper<>();
        if (null != saveorUpdateVO.getId()) {
            updateWrapper.eq(BaseEntity::getId, saveorUpdateVO.getId());
        }
        if (null != saveorUpdateVO.getInviteId()) {
            updateWrapper.eq(NoticeEntity::getInviteId, saveorUpdateVO.getInviteId());
        }
        if (null != saveorUpdateVO.getTalkNum()) {
            updateWrapper.eq(NoticeEntity::getTalkNum, saveorUpdateVO.getTalkNum());
        }
        // Only the end times that are present are written, so a request can extend the offer
        // deadline, the bid deadline, or both.
        if (null != saveorUpdateVO.getOfferEndTime()) {
            updateWrapper.set(NoticeEntity::getOfferEndTime, saveorUpdateVO.getOfferEndTime());
        }
        if (null != saveorUpdateVO.getBidEndTime()) {
            updateWrapper.set(NoticeEntity::getBidEndTime, saveorUpdateVO.getBidEndTime());
        }

        return CommonResponse.success("修改成功！", service.update(updateWrapper));
    }

    @ApiOperation(value = "终止询价")
    @RequestMapping(value = "/updateSupStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> updateSupStatus(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody NoticeVO saveorUpdateVO) {

        // Termination writes supStatus 3 on the notice, then signStatus 0 on every sign row whose
        // noticeId is this id, whatever the sign's current status.
        LambdaUpdateWrapper<NoticeEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, saveorUpdateVO.getId());
        updateWrapper.set(NoticeEntity::getSupStatus, 3);
        // The response reports only the notice update. The result of the sign update is not
        // checked.
        boolean flag = service.update(updateWrapper);
        LambdaUpdateWrapper<SignEntity> updateSignWrapper = new LambdaUpdateWrapper<>();
        updateSignWrapper.eq(SignEntity::getNoticeId, saveorUpdateVO.getId());
        updateSignWrapper.set(SignEntity::getSignStatus, 0);
        signService.update(updateSignWrapper);
        return CommonResponse.success("修改成功！", flag);
    }

    @ApiOperation(value = "报价新增或修改保存")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<NoticeVO> saveOrUpdate(HttpServletRequest request,
                                               @ApiParam(name = "noticeVO", required = true)
                                               @RequestBody NoticeVO noticeVO) {
        // Delegates the whole save to the service, which also receives the servlet request.
        return CommonResponse.success("保存或修改单据成功！", service.saveOrUpdate(noticeVO, request));
    }

    @ApiOperation(value = "报价查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NoticeVO> queryDetail(@RequestParam Long id) {
        NoticeVO vo = service.queryDetails(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "竞价查询详情")
    @RequestMapping(value = "/queryBiddingDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NoticeVO> queryBiddingDetail(@RequestParam Long id) {
        NoticeVO vo = service.queryBiddingDetail(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "竞价查询最新排名")
    @RequestMapping(value = "/queryBiddingRank", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NoticeVO> queryBiddingRank(@RequestParam Long id, @RequestParam Long supplierId, @RequestParam Long supUserId, @RequestParam BigDecimal newMoney) {
        // Only sign details flagged newFlag 0 for this notice are ranked. If there are none,
        // rankNum stays null and only the bid end time is returned.
        NoticeVO vo = new NoticeVO();
        Integer rank = null;
        QueryParam param = new QueryParam();
        param.getParams().put("noticeId", new Parameter("eq", id));
        param.getParams().put("newFlag", new Parameter("eq", 0));
        List<SignDetailEntity> SignDetailEntityList = signDetailService.queryList(param);
        if(CollectionUtils.isNotEmpty(SignDetailEntityList)){
            // The candidate amount newMoney is ranked against the current details for the given
            // supplier and user, without being stored.
            rank = QuoteRankCalculator.calculateRank(SignDetailEntityList, supUserId, supplierId, newMoney);
            vo.setRankNum(rank);
        }
        NoticeEntity noticeEntity = service.selectById(id);
        // The bid end time is always returned with the rank. This requires the notice id to exist.
        vo.setBidEndTime(noticeEntity.getBidEndTime());
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryHomeDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NoticeVO> queryHomeDetail(@RequestParam Long id) {
        NoticeEntity noticeEntity = service.selectById(id);
        NoticeVO vo = BeanMapper.map(noticeEntity, NoticeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryWinBidDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NoticeVO> queryWinBidDetail(@RequestParam Long inviteId) {
        // The header fields come from round 1 (talkNum 1) of the invite. The win-bid rows come
        // from the latest round, found below.
        LambdaQueryWrapper<NoticeEntity> lambdaScheme = Wrappers.lambdaQuery();
        lambdaScheme.eq(NoticeEntity::getInviteId, inviteId);
        lambdaScheme.eq(NoticeEntity::getTalkNum, 1);
        NoticeEntity noticeEntity = service.getOne(lambdaScheme);

        NoticeVO noticeVO = BeanMapper.map(noticeEntity, NoticeVO.class);


        // Sorting by talkNum descending makes the first row the latest round. Example: rounds 1, 2
        // and 3 give round 3's id. With no rows, noticeId stays null.
        LambdaQueryWrapper<NoticeEntity> lambdaSchemels = Wrappers.lambdaQuery();
        lambdaSchemels.eq(NoticeEntity::getInviteId, inviteId);
        lambdaSchemels.orderByDesc(NoticeEntity::getTalkNum);
        List<NoticeEntity> list = service.list(lambdaSchemels);
        Long noticeId = null;
        if(CollectionUtils.isNotEmpty(list)){
            noticeId = list.get(0).getId();
        }

        // Win-bid rows must match both the inviteId and the latest round's noticeId.
        List<NoticeWinbidEntity> winbidEntityList = noticeWinbidService.list(Wrappers.<NoticeWinbidEntity>lambdaQuery()
                .eq(NoticeWinbidEntity::getInviteId, inviteId)
                .eq(NoticeWinbidEntity::getNoticeId, noticeId));

        noticeVO.setWinbidList(BeanMapper.mapList(winbidEntityList, NoticeWinbidVO.class));
        return CommonResponse.success("查询详情数据成功！", noticeVO);
    }

    @ApiOperation(value = "查询待报价")
    @RequestMapping(value = "/queryHomeList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NoticeVO>> queryHomeList(@RequestBody QueryParam param) {
        // packageName and orgTwoName are added to the fuzzy-match fields, and results are ordered
        // by offer_end_time, newest first.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("packageName");
        fuzzyFields.add("orgTwoName");
        param.getOrderMap().put("offer_end_time","desc");
        // The name of the caller's org picks the purchase category. A name containing "-分包"
        // filters category 1, one containing "-物资" filters category 2, and the "-分包" check wins
        // when both appear. Example: "XX-物资" gives category 2.
        OrgVO orgVO = iOrgApi.getOneById(InvocationInfoProxy.getOrgId()).getData();
        String tenantName = orgVO.getName();
        logger.info("tenantName---"+tenantName);
        if(tenantName.contains("-分包")){
            tenantName ="-分包";
            param.getParams().put("purchase_category", new Parameter("eq", 1));
            logger.info("tenantName1---"+tenantName);
        } else if(tenantName.contains("-物资")){
            tenantName ="-物资";
            param.getParams().put("purchase_category", new Parameter("eq", 2));
            logger.info("tenantName2---"+tenantName);
        } else {
            tenantName ="";
        }
        QueryWrapper<NoticeEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        // The page object is handed to the mapper so MyBatis-Plus pagination can fill its total.
        // Its current, size and total are then copied into the VO page.
        IPage<NoticeEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<NoticeVO> noticeVOList =new ArrayList<>();
        if(StringUtils.isNotEmpty(tenantName)){
             // Scopes the pending-quote list to the session tenant and the current employee id.
             noticeVOList = noticeMapper.queryHomeList(wrapper, InvocationInfoProxy.getTenantid(),sessionManager.getUserContext().getEmployeeId(),page);
        }
        IPage<NoticeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(noticeVOList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "门户网站查询采购公告")
    @RequestMapping(value = "/queryHomeNoticeList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NoticeVO>> queryHomeNoticeList(@RequestBody QueryParam param) {
        // Portal notice list: only the caller's filters plus fuzzy packageName apply, with no
        // tenant or user scoping.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("packageName");
        QueryWrapper<NoticeEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        IPage<NoticeEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<NoticeVO> noticeVOList = noticeMapper.queryHomeNoticeList(wrapper,page);
        IPage<NoticeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(noticeVOList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "门户网站查询中标公示")
    @RequestMapping(value = "/queryHomeWinBidList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NoticeVO>> queryHomeWinBidList(@RequestBody QueryParam param) {
        // Portal award list: built the same way as queryHomeNoticeList, but read through the
        // win-bid mapper query.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("packageName");
        QueryWrapper<NoticeEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        IPage<NoticeEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<NoticeVO> noticeVOList = noticeMapper.queryHomeWinBidList(wrapper,page);
        IPage<NoticeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(noticeVOList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "查询已报价/中标/公告列表")
    @RequestMapping(value = "/querySignList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NoticeVO>> querySignList(@RequestBody QueryParam param) {
        // Quoted, awarded and announced list for the current tenant and employee. It uses the same
        // fuzzy fields and ordering as queryHomeList, but no category filter.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("packageName");
        fuzzyFields.add("orgTwoName");
        param.getOrderMap().put("offer_end_time","desc");
        QueryWrapper<NoticeEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        IPage<NoticeEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<NoticeVO> listres = noticeMapper.queryInvitation(wrapper, InvocationInfoProxy.getTenantid(),sessionManager.getUserContext().getEmployeeId(),page);
        IPage<NoticeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(listres);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "询价报名列表")
    @RequestMapping(value = "/querySigns", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NoticeVO>> querySigns(@RequestBody QueryParam param) {
        // Sign-up list, built like querySignList but read through the querySigns mapper query.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("packageName");
        fuzzyFields.add("orgTwoName");
        param.getOrderMap().put("offer_end_time","desc");
        QueryWrapper<NoticeEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        IPage<NoticeEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<NoticeVO> listres = noticeMapper.querySigns(wrapper, InvocationInfoProxy.getTenantid(),sessionManager.getUserContext().getEmployeeId(),page);
        IPage<NoticeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(listres);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "获取系统当前时间")
    @RequestMapping(value = "/queryNowDate", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Date> queryNowDate() {
        // Returns the server's clock, so clients can compare deadlines against server time rather
        // than local time.
        return CommonResponse.success("查询详情数据成功！",new Date());
    }

    @ApiOperation(value = "项目方推送供应商中标接口")
    @RequestMapping(value = "/pushWinBid", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> pushWinBid(@ApiParam(name = "noticeProjectVO", required = true)
                                              @RequestBody NoticeProjectVO noticeProjectVO) {
        boolean flag = false;
        logger.info("接收到推送数据：{}", JSONObject.toJSONString(noticeProjectVO));

        // Locates the notice for the pushed round by inviteId plus talkNum. It then records the
        // transaction and deadline dates and moves the notice to YJS.
        LambdaQueryWrapper<NoticeEntity> lambdaScheme = Wrappers.lambdaQuery();
        lambdaScheme.eq(NoticeEntity::getInviteId, noticeProjectVO.getInviteId());
        lambdaScheme.eq(NoticeEntity::getTalkNum, noticeProjectVO.getTalkNum());
        NoticeEntity noticeEntity = service.getOne(lambdaScheme);
        noticeEntity.setTransactionDate(noticeProjectVO.getTransactionDate());
        noticeEntity.setDeadlineDate(noticeProjectVO.getDeadlineDate());
        noticeEntity.setSupStatus(SupStatusEnum.YJS.getCode());
        // The returned flag reflects only this notice update. The win-bid and sign writes below do
        // not change it.
        flag = service.updateById(noticeEntity);

        List<Long> supplierIdList = new ArrayList<>();
        List<Long> userIdList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(noticeProjectVO.getWinbidList())) {
            List<NoticeWinbidEntity> winbidEntityList = BeanMapper.mapList(noticeProjectVO.getWinbidList(), NoticeWinbidEntity.class);
            List<NoticeWinbidDetailEntity> winbidDetailList = BeanMapper.mapList(noticeProjectVO.getWinbidDetailList(), NoticeWinbidDetailEntity.class);
            // Award detail lines are grouped by supplier tenant id, so each winner gets its own
            // lines. Every winner must have at least one detail line, because the looked-up list
            // is iterated without a check.
            Map<Long, List<NoticeWinbidDetailEntity>> map = winbidDetailList.stream().collect(Collectors.groupingBy(NoticeWinbidDetailEntity::getSupplierTenantId));


            // For each winner, the supplier tenant and user ids are collected, and the notice's id
            // and inviteId are copied onto the win-bid row and its detail lines before saving.
            winbidEntityList.forEach(e -> {
                supplierIdList.add(e.getSupplierTenantId());
                userIdList.add(e.getSupUserId());
                e.setNoticeId(noticeEntity.getId());
                e.setInviteId(noticeEntity.getInviteId());

                List<NoticeWinbidDetailEntity> winbidDetailEntityList = map.get(e.getSupplierTenantId());
                winbidDetailEntityList.forEach(k -> {
                    k.setNoticeId(noticeEntity.getId());
                    k.setInviteId(noticeEntity.getInviteId());
                });
                e.setNoticeWinbidDetailList(winbidDetailEntityList);
                noticeWinbidService.saveOrUpdate(e, false);

                // Marks the winner's own sign row YZB, matched by supplier tenant, user, round and
                // notice.
                LambdaUpdateWrapper<SignEntity> updateWrapper1 = Wrappers.lambdaUpdate();
                updateWrapper1.eq(SignEntity::getSupplierTenantId, e.getSupplierTenantId());
                updateWrapper1.eq(SignEntity::getSupUserId, e.getSupUserId());
                updateWrapper1.eq(SignEntity::getTalkNum, noticeProjectVO.getTalkNum());
                updateWrapper1.eq(SignEntity::getNoticeId, noticeEntity.getId());
                updateWrapper1.set(SignEntity::getSignStatus, SignStatusEnum.YZB.getCode());
                signService.update(updateWrapper1);
            });

            // Two updates mark the remaining quoting signs (BJZ) of this round as WZB. The first
            // covers suppliers that did not win at all. The second covers other users of a winning
            // supplier. Rows in other states are left unchanged.
            if (CollectionUtils.isNotEmpty(supplierIdList)){

                // Example: the winner is (S1,U1). Sign (S2,U3,BJZ) becomes WZB here. Sign
                // (S1,U2,BJZ) becomes WZB in the next update. Sign (S1,U1) is already YZB and
                // matches neither.
                LambdaUpdateWrapper<SignEntity> updateWrapper = Wrappers.lambdaUpdate();
                updateWrapper.notIn(SignEntity::getSupplierTenantId, supplierIdList);
                updateWrapper.eq(SignEntity::getSignStatus, SignStatusEnum.BJZ.getCode());
                updateWrapper.eq(SignEntity::getTalkNum, noticeProjectVO.getTalkNum());
                updateWrapper.eq(SignEntity::getNoticeId, noticeEntity.getId());
                updateWrapper.set(SignEntity::getSignStatus, SignStatusEnum.WZB.getCode());
                signService.update(updateWrapper);

                LambdaUpdateWrapper<SignEntity> updateWrapper2 = Wrappers.lambdaUpdate();
                updateWrapper2.in(SignEntity::getSupplierTenantId, supplierIdList);
                updateWrapper2.notIn(SignEntity::getSupUserId, userIdList);
                updateWrapper2.eq(SignEntity::getSignStatus, SignStatusEnum.BJZ.getCode());
                updateWrapper2.eq(SignEntity::getTalkNum, noticeProjectVO.getTalkNum());
                updateWrapper2.eq(SignEntity::getNoticeId, noticeEntity.getId());
                updateWrapper2.set(SignEntity::getSignStatus, SignStatusEnum.WZB.getCode());
                signService.update(updateWrapper2);
            }
        }
        return CommonResponse.success("推送数据成功！", flag);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<NoticeVO> vos) {

        if (ListUtil.isNotEmpty(vos)) {

            for (NoticeVO vo : vos) {

            }
        }
        // Collects the ids of every posted VO and removes those notices in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NoticeVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Results are always limited to the session tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // 根据主体组织 或 权限组织查询 子组织
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");

        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        /*
            根据orgType判断是否 是普通组织 还是 职能部门
         */
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());

            } else {
                commonOrgIds.add(org.getId());
            }
        });
        /*
            普通组织 和 部门 查询语义不一样
         */
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }


        IPage<NoticeEntity> page = service.queryPage(param, false);
        IPage<NoticeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), NoticeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response. If success is required and the call failed, it throws a
     * BusinessException with errMsg, or with a default message when errMsg is blank. Otherwise it
     * returns the data, which may be null.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc,String errMsg) {
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank( errMsg)?  errMsg: "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Export scope is the session tenant plus the session org's child orgs. Their data is read
        // directly, without the success check that getRespData performs.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);

        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<NoticeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // Fills the "Notice-export.xlsx" template, exposing the whole list under the key
        // "records", and writes the file to the servlet response.
        ExcelExport.getInstance().export("Notice-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refNoticeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<NoticeVO>> refNoticeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                       String searchObject,String searchText) {
        // Builds a reference query from the request parameters: page number, page size, search
        // object and search text.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            Map<String, Object> conditionObj = JSONObject.parseObject(condition);
        }

        // Returns a tenant-scoped page of notices mapped to VOs, in the same shape as queryList.
        IPage<NoticeEntity> page = service.queryPage(param, false);
        IPage<NoticeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), NoticeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);

    }


}
