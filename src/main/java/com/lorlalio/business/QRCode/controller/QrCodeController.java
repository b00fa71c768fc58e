/*
 * Spring MVC controller under "qrCode" that serves JSON endpoints for QR-code application records:
 * save or update, detail lookup, logical batch delete, paged and filtered listing, Excel export,
 * paged reference lookup, a QR validity check and a user lookup by mobile number. Most handlers
 * convert between QrCodeVO and QrCodeEntity with BeanMapper and hand persistence to
 * IQrCodeService. The list, export and reference handlers add tenant conditions to a QueryParam
 * before querying, and the list and export handlers also add organization conditions. Tenant and
 * org ids come from InvocationInfoProxy, and the authorized org ids come from the session's
 * UserContext. getRespData unwraps remote CommonResponse results or turns a failure into a
 * BusinessException.
 */
package com.lorlalio.business.QRCode.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.QRCode.bean.QrCodeEntity;
import com.lorlalio.business.QRCode.service.IQrCodeService;
import com.lorlalio.business.QRCode.vo.QrCodeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.usercenter.vo.UserVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 二维码申请编制接口服务
 */
@Controller
@RequestMapping("qrCode")
public class QrCodeController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * 单据编码-二维码申请单
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IQrCodeService service;

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IUserApi userApi;

    /**
     * 保存或修改
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<QrCodeVO> saveOrUpdate(@RequestBody QrCodeVO saveOrUpdateVO){
        // 将VO数据转换为Entity
        QrCodeEntity entity = BeanMapper.map(saveOrUpdateVO, QrCodeEntity.class);

        // A null or zero id marks a new record, and only then is a bill code generated, so updates
        // keep their existing code. The null check comes first so that unboxing the Long for the
        // zero comparison cannot throw.
        if(entity.getId() == null || entity.getId() == 0){
            // 参数对象
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // 编码获取
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation aborts with a BusinessException before saveOrUpdate runs,
            // so no new record is stored without a bill code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // The code is set on the entity, and the response VO is mapped from that entity after
            // saving, so the caller receives the generated code.
            entity.setBillCode(billCode.getData());
        }
        // 保存或更新
        service.saveOrUpdate(entity, false);

        // 将Entity数据转换为VO
        QrCodeVO vo = BeanMapper.map(entity, QrCodeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<QrCodeVO> queryDetail(Long id){
        // 查询详情
        QrCodeEntity entity = service.selectById(id);
        // Entity转换为VO
        QrCodeVO vo = BeanMapper.map(entity, QrCodeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除数据
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<QrCodeVO> vos){

        if (ListUtil.isNotEmpty(vos)) {
            for (QrCodeVO vo : vos) {
            }
        }

        // 批量逻辑删除， idList中不能为空
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        // 返回操作结果
        return CommonResponse.success("删除成功！");
    }

    /**
     * 根据前端条件动态查询数据列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<QrCodeVO>> queryList(@RequestBody QueryParam param){
        //适配支持模糊查询的字段
        List<String> fuzzyFields = param.getFuzzyFields();

        // The tenant condition is added unconditionally, so listings are confined to the caller's
        // tenant whatever the request params contain.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 根据前端条件动态查询数据列表,分页查询，如果支持模糊查询，需要将param中params的值替换为模糊内容
        //查询当前用户拥有的组织权限集合，多个用“,”隔开，拥有的权限数据阈
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string. For example, "10,20" becomes [10, 20] and the
        // children of both orgs are fetched. A non-numeric token makes Long.parseLong throw
        // NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // With isMustSuc true, a failed org lookup throws a BusinessException carrying this
            // message instead of returning data.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays
                    .stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // With no authorized orgs in the session, scoping falls back to the children of the
            // org from the current invocation context.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();           //通用数据阈
        List<Long> departmentIds = new ArrayList<>();          //部门的数据阈
        orgVOList.stream().forEach(org-> commonOrgIds.add(org.getId()));
        // The query is restricted with an "in" condition on orgId only when the org lookup
        // returned at least one org. When the lookup returns no orgs, no org condition is added
        // here.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<QrCodeEntity> page = service.queryPage(param, false);

        // 将分页查询出来的PO数据转换为VO
        IPage<QrCodeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        // The VO page copies the entity page's current index, size and total, so only the records
        // need converting.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), QrCodeVO.class));

        // 返回操作结果
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取respData
     *
     * @param resp
     * @param isMustSuc
     * @param errMsg
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // When isMustSuc is false, the data is returned even from a failed response. A blank
        // errMsg is replaced by the generic RPC failure message.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //适配支持模糊查询的字段
        List<String> fuzzyFields = param.getFuzzyFields();

        // The export adds its tenant condition under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 构建导出条件，不进行分页查询
        param.setPageIndex(1);
        // Page index 1 together with page size -1 makes queryList return every matching row in one
        // list.
        param.setPageSize(-1);
        // 根据组织id查询组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId())
                .getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The org condition set just above covers only the children of the current invocation org.
        // It does not use the session's authorized org ids, as queryList does.
        List<QrCodeEntity> list = service.queryList(param);
        // ExcelExport receives the full result list under the key records and writes
        // QrCode-export.xlsx to the servlet response. No CommonResponse is returned.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("QrCode-export.xlsx", beans, response);
    }

    /**
     * 获取参照数据
     *
     * @param pageNumber   当前页
     * @param pageSize     每页大小
     * @param condition    条件
     * @param searchObject 前台输入框的文本内容
     * @param searchText   过滤字段。多个字段逗号分割。
     * @return
     */
    @RequestMapping(value = "/refQrCodeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<QrCodeVO>> refQrCodeData(@RequestParam Integer pageNumber,
                                                  @RequestParam Integer pageSize,
                                                  String condition,
                                                  String searchObject,
                                                  String searchText) {
        // The query is built from scratch: paging comes directly from the request, search text and
        // object are copied across, and only a tenant condition is added, with no org scoping.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conObj = JSONObject.parseObject(condition);
        }

        IPage<QrCodeEntity> page = service.queryPage(param, false);

        // 将分页查询出来的PO数据转换为VO
        IPage<QrCodeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(),QrCodeVO.class));
        // 返回操作结果
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 验证二维码
     */
    @RequestMapping(value = "/checkQRCode", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> checkQRCode(Long id){
        // 查询详情
        QrCodeEntity qrCodeEntity = service.selectById(id);
        // A missing record, or an enableStatus other than the string "1", counts as expired. For
        // example, status "0" or a null status returns the error response.
        if(qrCodeEntity == null || !"1".equals(qrCodeEntity.getEnableStatus())){
            return CommonResponse.error("二维码已经失效！请联系管理员！");
        }
        // For an active code, the stored fill URL is returned as the response data.
        String routeUrl = qrCodeEntity.getFillUrl();
        return CommonResponse.success("二维码在生效期间!", routeUrl);
    }

    /**
     * 查询手机是否存在
     */
    @RequestMapping(value = "/getUserInfo", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Long> getUserInfo(String phone){
        // The outcome depends only on whether the response carries data: a found user yields just
        // its id, and a null payload yields the error response.
        CommonResponse<UserVO> response = userApi.findByUserMobile(phone);
        if(response.getData() !=null){
            UserVO userVO =response.getData();
            return CommonResponse.success("查询成功！",userVO.getId());
        }else{
            return CommonResponse.error("该手机号账户系统内不存在！");
        }
    }

}
