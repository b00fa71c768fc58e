/*
 * Serves the HTTP endpoints for supplier sign-up records, each tied to a notice. signPush sends
 * the current supplier's sign-up to an external system at signUpUrl, routed by the notice's
 * systemId. When that call succeeds, it replaces any earlier local record for the same notice,
 * supplier tenant and employee. The external side later calls signApprovePush to approve or reject
 * that record, and updateSupStatus to mark suppliers YTT. The query, export and reference
 * endpoints read records scoped by tenant and, for list and export, by organizations from IOrgApi;
 * supplier identity always comes from InvocationInfoProxy and the session, never from the request
 * body.
 */
package com.lorlalio.business.zdssupbusiness.supbid.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.consts.SignStatusEnum;
import com.lorlalio.business.zdssupbusiness.consts.SupSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.util.CommonUtils;
import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.SignEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.SignFileEntity;
import com.lorlalio.business.zdssupbusiness.supbid.service.INoticeService;
import com.lorlalio.business.zdssupbusiness.supbid.service.ISignService;
import com.lorlalio.business.zdssupbusiness.supbid.vo.NoticeBmVO;
import com.lorlalio.business.zdssupbusiness.supbid.vo.NoticeProjectVO;
import com.lorlalio.business.zdssupbusiness.supbid.vo.SignBmVO;
import com.lorlalio.business.zdssupbusiness.supbid.vo.SignVO;
import com.lorlalio.business.zdssupbusiness.supbid.vo.SupapproveFileVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

/**
 * @ClassName SignController
 * @Desc 报名表
 */
@Controller
@RequestMapping("sign")
@Api(value = "询价供方-供应商报名报价表", tags = "询价供方-供应商报名报价表")
public class SignController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Path handed to exchangeDataWithThirdSystem together with the notice's systemId in signPush.
     */
    private static final String signUpUrl = "/ejc-zdstender-web/openapi/supapprove/signUp";
    @Autowired
    private ISignService service;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private INoticeService noticeService;
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Receives the approval result for a sign-up. The notice is found by invite id with talk
     * number 1. The sign record is matched by that notice id, supplier tenant id and supplier user
     * id, the same key signPush uses when it saves.
     */
    @ApiOperation(value = "项目方报名审核成功")
    @RequestMapping(value = "/signApprovePush", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SignVO> signApprovePush(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody SignBmVO signBmVO) {
        logger.info("项目方报名审核成功--接收到推送数据：{}", JSONObject.toJSONString(signBmVO));
        LambdaQueryWrapper<NoticeEntity> lambdaNotice = Wrappers.lambdaQuery();
        lambdaNotice.eq(NoticeEntity::getInviteId, signBmVO.getInviteId());
        lambdaNotice.eq(NoticeEntity::getTalkNum, 1);
        // The first notice in the list is used, and since the query filters on talk number 1, a
        // later round of the same invite is never chosen here.
        NoticeEntity noticeEntity = noticeService.list(lambdaNotice).get(0);
        // entity carries the pushed fields: on success it becomes the stored record, on rejection
        // only its reject reason is copied.
        SignEntity entity = BeanMapper.map(signBmVO, SignEntity.class);
        // Any flag other than exactly "success", including null, takes the rejection branch.
        if ("success".equals(signBmVO.getSuccessFlag())) {//成功
            //查询原报名记录，删除后以推送数据覆盖
            LambdaQueryWrapper<SignEntity> lambdaSign = Wrappers.lambdaQuery();
            lambdaSign.eq(SignEntity::getNoticeId, noticeEntity.getId());
            lambdaSign.eq(SignEntity::getSupplierTenantId, entity.getSupplierTenantId());
            lambdaSign.eq(SignEntity::getSupUserId, entity.getSupUserId());
            SignEntity signEntity = service.getOne(lambdaSign);
            // The register date is read before deletion so the replacement record keeps the time
            // the supplier signed up in signPush.
            Date registerDate = signEntity.getRegisterDate();
            // Deleting and then saving replaces the row instead of merging it, so the only value
            // carried over from the old row is the register date restored below.
            service.removeById(signEntity.getId(),true);
            //补充数据
            entity.setRegisterDate(registerDate);
            entity.setNoticeId(noticeEntity.getId());
            entity.setSignStatus(SignStatusEnum.DBJ.getCode());
            entity.setSupSignStatus(SupSignStatusEnum.BMTG.getCode());
            // Tenant id is set from the pushed supplier tenant id rather than from
            // InvocationInfoProxy.
            entity.setTenantId(signBmVO.getSupplierTenantId());
            service.saveOrUpdate(entity, false);
        } else {//失败
            LambdaQueryWrapper<SignEntity> lambdaSign = Wrappers.lambdaQuery();
            lambdaSign.eq(SignEntity::getNoticeId, noticeEntity.getId());
            lambdaSign.eq(SignEntity::getSupplierTenantId, entity.getSupplierTenantId());
            lambdaSign.eq(SignEntity::getSupUserId, entity.getSupUserId());
            SignEntity signEntity = service.getOne(lambdaSign);
            // On rejection the existing row is updated in place, keeping its id and register date;
            // only the two statuses and the reject reason change.
            signEntity.setSignStatus(SignStatusEnum.BMBH.getCode());
            signEntity.setSupSignStatus(SupSignStatusEnum.BMBH.getCode());
            signEntity.setRejectReason(entity.getRejectReason());
            service.updateById(signEntity);
        }
        // On the rejection branch entity is never saved, so the statuses returned there come from
        // the push rather than from the updated row.
        SignVO vo = BeanMapper.map(entity, SignVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Submits the current supplier's sign-up for a notice; signVO's id is the notice id. The
     * notice's invite id and category, the caller's tenant and employee id, and any qualification
     * files with their attachment details are sent as JSON to the external system. The local
     * record is written only after that call reports success.
     */
    @ApiOperation(value = "报名推送项目方")
    @RequestMapping(value = "/signPush", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> signPush(@RequestBody SignVO signVO) {
        //关联查询单据id
        NoticeEntity noticeEntity = noticeService.selectById(signVO.getId());
        String systemId = noticeEntity.getSystemId();
        //构建数据
        NoticeBmVO bmVO = new NoticeBmVO();
        bmVO.setInviteId(noticeEntity.getInviteId());
        bmVO.setPurchaseCategory(noticeEntity.getPurchaseCategory());
        // Supplier identity comes from the request context and session, not from signVO, and the
        // same pair is used below to find old records.
        bmVO.setSupplierTenantId(InvocationInfoProxy.getTenantid());
        bmVO.setSupUserId(sessionManager.getUserContext().getEmployeeId());
        //报名资格附件
        if (ListUtil.isNotEmpty(signVO.getSignFileList())) {
            List<SupapproveFileVO> supapproveFileList = BeanMapper.mapList(signVO.getSignFileList(), SupapproveFileVO.class);
            bmVO.setSupapproveFileList(supapproveFileList);
            // Files without a file id stay in the pushed file list but are left out of the
            // attachment lookup; if no file has an id, the attachment list stays unset.
            List<Long> ids = supapproveFileList.stream().filter(e -> e.getFileId() != null).map(SupapproveFileVO::getFileId).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(ids)){
                CommonResponse<List<AttachmentVO>> response = attachmentApi.queryAllByIds(ids);
                bmVO.setSupAttachmentList(response.getData());
            }
        }
        String postDate = JSONObject.toJSONString(bmVO);
        logger.info("-----开始调用私有云----");
        logger.info("参数--->>>url:[{}],systemId:[{}],postDate:【{}】",
                signUpUrl, systemId, postDate);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataWithThirdSystem(signUpUrl, RequestMethod.POST, postDate, systemId);
        logger.info("-----调用私有云结束----调用结果：{}", commonResponse.isSuccess());
        CommonUtils.checkCommonResponse(commonResponse, logger);
        if (commonResponse.isSuccess()) {
            //删除该供应商对本公告的原报名记录
            LambdaQueryWrapper<SignEntity> lambdaSign = Wrappers.lambdaQuery();
            lambdaSign.eq(SignEntity::getNoticeId, signVO.getId());
            lambdaSign.eq(SignEntity::getSupplierTenantId, InvocationInfoProxy.getTenantid());
            lambdaSign.eq(SignEntity::getSupUserId, sessionManager.getUserContext().getEmployeeId());
            // Every earlier row for this notice and supplier is removed, so a repeated sign-up
            // leaves only the record saved by this call.
            List<Long> oldSignIds = service.list(lambdaSign).stream().map(SignEntity::getId).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(oldSignIds)) {
                service.removeByIds(oldSignIds, true);
            }
            SignEntity signEntity = new SignEntity();
            signEntity.setSignStatus(SignStatusEnum.BMZ.getCode());
            signEntity.setSupSignStatus(SupSignStatusEnum.BMZ.getCode());
            signEntity.setNoticeId(signVO.getId());
            // Talk number is fixed at 1, the same round signApprovePush uses when it looks up the
            // notice.
            signEntity.setTalkNum(1);
            signEntity.setSupplierTenantId(InvocationInfoProxy.getTenantid());
            signEntity.setSupUserId(sessionManager.getUserContext().getEmployeeId());
            // This is the date signApprovePush later copies onto the replacement record.
            signEntity.setRegisterDate(new Date());
            if (ListUtil.isNotEmpty(signVO.getSignFileList())) {
                // Qualification files are attached as SignFileEntity copies of the submitted list.
                signEntity.setSignFileList(BeanMapper.mapList(signVO.getSignFileList(), SignFileEntity.class));
            }
            service.saveOrUpdate(signEntity, false);
            return CommonResponse.success("保存或修改单据成功！", true);
        } else {
            // On failure nothing local is changed and the external system's message is returned.
            return CommonResponse.error(commonResponse.getMsg());
        }
    }


    /**
     * Marks the listed suppliers with the YTT sign status for the notice found by invite id and
     * talk number. An empty or null sign list does nothing and still reports success.
     */
    @ApiOperation(value = "供应商淘汰接口")
    @RequestMapping(value = "/updateSupStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> updateSupStatus(@RequestBody NoticeProjectVO noticeProjectVO) {
        if (CollectionUtils.isNotEmpty(noticeProjectVO.getSignList())) {
            //询报价表主键
            LambdaQueryWrapper<NoticeEntity> lambdaScheme = Wrappers.lambdaQuery();
            lambdaScheme.eq(NoticeEntity::getInviteId, noticeProjectVO.getInviteId());
            lambdaScheme.eq(NoticeEntity::getTalkNum, noticeProjectVO.getTalkNum());
            List<NoticeEntity> subSettleTemplateEntityList = noticeService.list(lambdaScheme);
            // The first matching notice's id is used for every update below.
            Long noticeId = subSettleTemplateEntityList.get(0).getId();
            noticeProjectVO.getSignList().forEach(e -> {
                // Each supplier gets its own update matched on tenant id, user id and notice id;
                // only signStatus changes, and supSignStatus is left as it is.
                LambdaUpdateWrapper<SignEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.eq(SignEntity::getSupplierTenantId, e.getSupplierTenantId());
                updateWrapper.eq(SignEntity::getSupUserId, e.getSupUserId());
                updateWrapper.eq(SignEntity::getNoticeId, noticeId);
                updateWrapper.set(SignEntity::getSignStatus, SignStatusEnum.YTT.getCode());
                service.update(updateWrapper);
            });
        }

        return CommonResponse.success("成功！", true);
    }

    /**
     * Loads one sign record by id and maps it to SignVO.
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SignVO> queryDetail(@RequestParam(value = "id") Long id) {
        SignEntity entity = service.selectById(id);
        SignVO vo = BeanMapper.map(entity, SignVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Removes the sign records whose ids are carried by the given VOs, in a single call.
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SignVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SignVO vo : vos) {

            }
        }
        service.removeByIds(vos.stream().map(SignVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * Returns a page of sign records limited to the caller's tenant and to the organizations under
     * the user's authorized orgs, or under the current org when the user has none.
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SignVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();

        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // authOrgIds is a comma-separated id list: "10,20" becomes [10, 20] for a single
            // children lookup. A failed org call throws BusinessException through getRespData.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,
                    "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList();
        List<Long> departmentIds = new ArrayList();
        // Example: an org of type 5 with id 7 and one of type 1 with id 3 give departmentIds [7]
        // and commonOrgIds [3].
        orgVOList.stream().forEach(org -> {
            // 组织类型为5的归入部门
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Only one filter is added: orgId when any non-department org exists, otherwise
        // projectDepartmentId; with neither, no organization filter is applied.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }

        IPage<SignEntity> page = service.queryPage(param, false);
        // Entities are copied into a new page with the same current, size and total, so the VO
        // page keeps the paging numbers.
        IPage<SignVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SignVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. If success is required and the response failed, it throws
     * BusinessException with errMsg, or with a default message when errMsg is blank. When
     * isMustSuc is false, the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Writes the tenant's sign records for the children of the current org to the response as
     * Excel, naming the file Sign-export.xlsx and passing the rows under the "records" key.
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // This filter key is tenant_id, whereas queryList and refSignData use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, authorized org ids are not consulted; only the children of the current
        // org feed the orgId filter.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).
                getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<SignEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("Sign-export.xlsx", beans, response);
    }


    /**
     * Returns a page of sign records for a reference picker, filtered by tenant together with the
     * search text and search object, with paging taken from pageNumber and pageSize.
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refSignData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SignVO>> refSignData(@RequestParam(value = "pageNumber") Integer pageNumber,
                                                     @RequestParam(value = "pageSize") Integer pageSize,
                                                     String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionJson = JSONObject.parseObject(condition);

        }

        // Uses the same page copy as queryList, but without any organization filter.
        IPage<SignEntity> page = service.queryPage(param, false);
        IPage<SignVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SignVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
